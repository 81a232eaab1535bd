/*
 * Shared string key constant for the path of the script to run.
 */
package com.fenbevik.idehelperb.config;

public class ScriptKeys {
    // 要运行的脚本路径，启动服务从这里读取
    public static final String RUN_SCRIPT_PATH = "run_script_path";
}
