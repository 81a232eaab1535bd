/*
 * Writes protobuf wire data to a stream and computes the byte size of the same writes. Each write
 * method pairs with a static size method for the same field kind. Message fields use the message's
 * d() size to write the length prefix, then the message writes itself through a(e). Output is
 * buffered, so a() must be called after the last write or bytes stay unwritten.
 */
package com.fenbevik.idehelperb.ir;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Message output: writes protobuf wire values through protobuf-javalite's CodedOutputStream,
 * with the matching static size computations.
 */
public final class e {
    private final CodedOutputStream output;

    private e(CodedOutputStream output) {
        this.output = output;
    }

    /** Returns a buffered output writing to out; a() flushes it. */
    public static e a(OutputStream out) {
        return new e(CodedOutputStream.newInstance(out));
    }

    /** Flushes buffered bytes to the underlying stream. */
    public void a() throws IOException {
        this.output.flush();
    }

    /** Writes an int32 field. */
    public void b(int field, int value) throws IOException {
        // int32 encodes a negative value as ten bytes on the wire.
        this.output.writeInt32(field, value);
    }

    /** Writes an int64 field. */
    public void a(int field, long value) throws IOException {
        this.output.writeInt64(field, value);
    }

    /** Writes a uint32 field. */
    public void a(int field, int value) throws IOException {
        this.output.writeUInt32(field, value);
    }

    /** Writes a bytes field. */
    public void a(int field, c value) throws IOException {
        this.output.writeBytes(field, value.bytes);
    }

    /** Writes a message field: the tag, the length value.d(), then the message itself. */
    public void a(int field, m value) throws IOException {
        this.output.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        // The prefix must equal the number of bytes value.a(this) then writes; otherwise a reader
        // misframes the following fields.
        this.output.writeUInt32NoTag(value.d());
        value.a(this);
    }

    /** Size of b(field, value). */
    public static int e(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    /** Size of a(field, long value). */
    public static int c(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    /** Size of a(field, int value). */
    public static int d(int field, int value) {
        return CodedOutputStream.computeUInt32Size(field, value);
    }

    /** Size of a(field, c value). */
    public static int b(int field, c value) {
        return CodedOutputStream.computeBytesSize(field, value.bytes);
    }

    /** Size of a(field, m value). */
    public static int b(int field, m value) {
        int size = value.d();
        // Example: field 3 with a 10-byte message gives 1 tag byte, 1 length byte and 10 body
        // bytes, so 12.
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }
}
