/*
 * Detects emulator hardware by the Build.HARDWARE names that the Android emulator reports.
 */
package com.fenbevik.idehelperb.common;

import android.os.Build;

public class DeviceUtil {

    /**
     * 模拟器上IDE经adb端口转发连接127.0.0.1
     */
    public static boolean isLoopbackMode() {
        return Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }
}
