/*
 * Intent extra key that EditActivity reads to choose the file to edit.
 */
package com.fenbevik.idehelperb.constants;

public class IntentKeys {
    // 要编辑的脚本文件名（/sdcard/xsp/下）
    public static final String SCRIPT_NAME = "script_name";
}
