/*
 * Holds a connection flag and IPC mode for one posted engine notification.
 */
package com.fenbevik.engine;

import com.flamingo.ipc.IPCManager;

/**
 * 引擎环境状态变化：是否可用与当前模式
 */
public class EngineEnvironmentStateChangeEvent {
    public boolean isOk;
    public IPCManager.Mode mode;
}
