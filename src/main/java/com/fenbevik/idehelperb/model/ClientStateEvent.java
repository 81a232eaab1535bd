/*
 * Immutable event holding one int state code, fixed at construction and read through getState.
 */
package com.fenbevik.idehelperb.model;

/**
 * IDE客户端连接状态：0成功，其他失败
 */
public class ClientStateEvent {
    private final int state;

    public ClientStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return this.state;
    }
}
