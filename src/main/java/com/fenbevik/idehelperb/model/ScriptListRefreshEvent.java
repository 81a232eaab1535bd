package com.fenbevik.idehelperb.model;

/**
 * 脚本文件有变化，列表需重新加载
 */
public class ScriptListRefreshEvent {
}
