/*
 * Immutable event holding one port number, set in the constructor and never changed.
 */
package com.fenbevik.idehelperb.model;

/**
 * IDE socket端口，不大于0表示未开启
 */
public class SocketPortEvent {
    private final int port;

    public SocketPortEvent(int port) {
        this.port = port;
    }

    public int getPort() {
        return this.port;
    }
}
