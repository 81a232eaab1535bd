/*
 * Reads protobuf wire data from a byte array for generated parsers. a() reads tags until it
 * returns 0, the typed readers decode each value, and the parser overload reads a nested message
 * inside a pushed length limit.
 */
package com.fenbevik.idehelperb.ir;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Message input: reads protobuf wire values through protobuf-javalite's CodedInputStream.
 */
public final class d {
    private final CodedInputStream input;

    private d(CodedInputStream input) {
        this.input = input;
    }

    /** Returns an input reading bytes. */
    public static d a(byte[] bytes) {
        return new d(CodedInputStream.newInstance(bytes));
    }

    /** Reads a tag, or returns 0 at the end of the input or of the current message. */
    public int a() throws IOException {
        return this.input.readTag();
    }

    /** Reads an int32 value. */
    public int j() throws IOException {
        return this.input.readInt32();
    }

    /** Reads an int64 value. */
    public long e() throws IOException {
        return this.input.readInt64();
    }

    /** Reads a uint32 value. */
    public int g() throws IOException {
        return this.input.readUInt32();
    }

    /** Reads a length-delimited bytes value. */
    public c i() throws IOException {
        return new c(this.input.readBytes());
    }

    /** Reads a length-delimited message with parser, which stops at the end of its length. */
    public <T> T a(o<T> parser, f data) throws IOException {
        // A nested message is laid out as a varint length followed by that many bytes.
        int length = this.input.readRawVarint32();
        // The limit makes the inner parser's tag reads return 0 at the end of the nested message.
        int oldLimit = this.input.pushLimit(length);
        T message = parser.b(this, data);
        // Throws if the inner parser stopped on an end-group tag instead of at the limit.
        this.input.checkLastTagWas(0);
        // Restores the outer limit, so reading continues in the enclosing message.
        this.input.popLimit(oldLimit);
        return message;
    }

    /** Skips the field of tag; returns false for an end-group tag (skipField). */
    boolean b(int tag) throws IOException {
        return this.input.skipField(tag);
    }
}
