/*
 * Immutable record of one script file: its name, path, size and LUA or XSP kind, all set in the
 * constructor and only read afterwards.
 */
package com.fenbevik.idehelperb.model;

/**
 * 本地脚本文件
 */
public class ScriptInfo {

    public enum Type {
        LUA, XSP
    }

    private final String name;
    private final String path;
    /**
     * Size in bytes as given by the caller; ScriptLoader passes File.length().
     */
    private final long size;
    private final Type type;

    public ScriptInfo(String name, String path, long size, Type type) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public long getSize() {
        return this.size;
    }

    public Type getType() {
        return this.type;
    }
}
