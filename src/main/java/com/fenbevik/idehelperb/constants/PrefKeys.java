/*
 * Preference key that SettingActivity reads and writes for the service switch.
 */
package com.fenbevik.idehelperb.constants;

public class PrefKeys {
    // IDE连接服务是否开启，默认开启
    public static final String SERVICE_ENABLED = "service_enabled";
}
