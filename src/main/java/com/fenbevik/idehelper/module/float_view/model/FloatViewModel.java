/*
 * Process-wide holder for the IDE socket port; the single eagerly created instance is shared by
 * all callers.
 */
package com.fenbevik.idehelper.module.float_view.model;

/**
 * 悬浮窗数据：当前IDE socket端口
 */
public class FloatViewModel {

    private static final FloatViewModel INSTANCE = new FloatViewModel();

    /**
     * Holds 0 until setPort is called.
     */
    private int port;

    public static FloatViewModel getInstance() {
        return INSTANCE;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
