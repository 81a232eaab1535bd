/*
 * Immutable event pairing a listen address string with a port number, both set once in the
 * constructor.
 */
package com.fenbevik.idehelperb.model;

/**
 * IDE socket的监听地址与端口
 */
public class ServerAddressEvent {
    private final String address;
    private final int port;

    public ServerAddressEvent(String address, int port) {
        this.address = address;
        this.port = port;
    }

    public String getAddress() {
        return this.address;
    }

    public int getPort() {
        return this.port;
    }
}
