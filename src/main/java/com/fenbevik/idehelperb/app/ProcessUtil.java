/*
 * Kills one of this app's running processes by name; does nothing when no running process has that
 * name.
 */
package com.fenbevik.idehelperb.app;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class ProcessUtil {

    /**
     * 结束本应用的指定进程（如 包名:float）
     */
    public static void killProcess(Context context, String processName) {
        ActivityManager.RunningAppProcessInfo process = AppUtils.findProcess(context, processName);
        if (process != null) {
            // The pid comes from the running-process entry that AppUtils.findProcess matched by
            // exact name.
            Process.killProcess(process.pid);
        }
    }
}
