/*
 * Bridges IPC notifications into the app's event bus. The single instance, created lazily,
 * registers one IPC callback that snapshots the connection flag and current mode into a new event
 * and posts it through EventDispatcher. isOk and getMode read IPCManager on every call and keep no
 * state of their own.
 */
package com.fenbevik.engine;

import com.fenbevik.idehelperb.events.EventDispatcher;
import com.flamingo.ipc.IPCManager;

/**
 * 引擎状态：IPC每次通知时发出EngineEnvironmentStateChangeEvent
 */
public class XModEngineStateManager {

    private static XModEngineStateManager instance;

    private XModEngineStateManager() {
        IPCManager.addCallback(new IPCManager.Callback() {
            @Override
            public void onNotify() {
                EngineEnvironmentStateChangeEvent event = new EngineEnvironmentStateChangeEvent();
                event.isOk = isOk();
                event.mode = getMode();
                EventDispatcher.getInstance().post(event);
            }
        });
    }

    /**
     * Synchronized so two threads cannot both construct it and register the IPC callback twice.
     */
    public static synchronized XModEngineStateManager getInstance() {
        if (instance == null) {
            instance = new XModEngineStateManager();
        }
        return instance;
    }

    public boolean isOk() {
        return IPCManager.isConnected();
    }

    public IPCManager.Mode getMode() {
        return IPCManager.getMode();
    }
}
