/*
 * Immutable event carrying one boolean flag, fixed when the event is built.
 */
package com.fenbevik.idehelperb.model;

/**
 * 设置按钮红点显示/隐藏
 */
public class SettingRedDotEvent {
    private final boolean show;

    public SettingRedDotEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return this.show;
    }
}
