package com.fenbevik.idehelperb.scriptmode;

/**
 * 脚本模式已切换
 */
public class ScriptModeChangeEvent {
}
