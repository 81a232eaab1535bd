/*
 * Keeps the application Context for code that has none, and looks up running processes by name.
 * init must run before getContext or getAppPackageName, which otherwise see a null context;
 * IDEHelperApp calls it in onCreate.
 */
package com.fenbevik.idehelperb.app;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用级Context与进程信息
 */
public class AppUtils {

    private static Context context;

    static void init(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppPackageName() {
        return context.getPackageName();
    }

    public static boolean isProcessRunning(Context context, String processName) {
        return findProcess(context, processName) != null;
    }

    /**
     * Returns the first entry whose name matches exactly, or null when none matches or the system
     * returns no list.
     */
    static ActivityManager.RunningAppProcessInfo findProcess(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // processName is the receiver here, so a null name throws instead of matching.
                if (processName.equals(process.processName)) {
                    return process;
                }
            }
        }
        return null;
    }
}
