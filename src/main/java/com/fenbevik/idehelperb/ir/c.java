/*
 * Wraps a protobuf ByteString as the bytes value type that the message input and output classes
 * use; instances compare by content.
 */
package com.fenbevik.idehelperb.ir;

import com.google.protobuf.ByteString;

/**
 * Bytes: an immutable byte string held in protobuf-javalite's ByteString.
 */
public final class c {
    /**
     * Package-private so d and e can reach the wrapped ByteString directly.
     */
    final ByteString bytes;

    c(ByteString bytes) {
        this.bytes = bytes;
    }

    /** Returns the UTF-8 bytes of text (copyFromUtf8). */
    public static c a(String text) {
        return new c(ByteString.copyFromUtf8(text));
    }

    /** Returns the bytes decoded as UTF-8. */
    @Override
    public String toString() {
        return this.bytes.toStringUtf8();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash follow the byte content, so two instances holding the same bytes are
        // equal map keys.
        return other instanceof c && this.bytes.equals(((c) other).bytes);
    }

    @Override
    public int hashCode() {
        return this.bytes.hashCode();
    }
}
