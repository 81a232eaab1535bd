/*
 * Base for generated messages. Unknown fields are skipped while parsing, there is nothing to
 * freeze at the end, and Java serialization stores a message as its class name plus wire bytes.
 * writeReplace sizes a buffer with d(), writes the message through e and flushes it. On reading,
 * SerializedForm looks up the class's public static PARSER field and parses the bytes back, so a
 * subclass needs that field to be deserialized.
 */
package com.fenbevik.idehelperb.ir;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Generated message base: skips unknown fields while parsing and serializes a message as its
 * class name and wire bytes. Inside this class the simple name a means the nested builder g.a.
 */
public abstract class g extends com.fenbevik.idehelperb.ir.a implements Serializable {
    private static final long serialVersionUID = 0L;

    protected g() {
    }

    protected g(a builder) {
    }

    /** Skips the unknown field of tag; returns false for an end-group tag (parseUnknownField). */
    protected boolean a(d input, f data, int tag) throws IOException {
        // skipField discards the field, so unknown fields are not kept and a re-serialized message
        // lacks them.
        return input.b(tag);
    }

    /** Called when parsing ends; there are no extensions to freeze (makeExtensionsImmutable). */
    protected void bb() {
    }

    /** Replaces this message in Java serialization by its class name and wire bytes. */
    protected Object writeReplace() {
        // d() is the exact message size, used as the buffer's initial capacity.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(d());
        try {
            e output = e.a(bytes);
            a(output);
            // The flush is needed because e buffers; without it the byte array could come out
            // short.
            output.a();
        } catch (IOException error) {
            throw new IllegalStateException(error);
        }
        // The stream stores only the class name and the bytes, not the message object itself.
        return new SerializedForm(getClass().getName(), bytes.toByteArray());
    }

    /**
     * Generated builder base.
     */
    public abstract static class a extends com.fenbevik.idehelperb.ir.a.a_2 {
        /** Returns an independent copy of this builder (clone). */
        public abstract a e();
    }

    /**
     * Serialized message: read back through the public static PARSER field of its class.
     */
    private static final class SerializedForm implements Serializable {
        private static final long serialVersionUID = 0L;
        private final String className;
        private final byte[] bytes;

        SerializedForm(String className, byte[] bytes) {
            this.className = className;
            this.bytes = bytes;
        }

        private Object readResolve() throws ObjectStreamException {
            try {
                // The field is static, so get takes null. A missing field throws
                // NoSuchFieldException, and a field of another type throws ClassCastException.
                o<?> parser = (o<?>) Class.forName(this.className).getField("PARSER").get(null);
                return parser.b(d.a(this.bytes), new f());
            } catch (ReflectiveOperationException | IOException | ClassCastException error) {
                InvalidObjectException failure = new InvalidObjectException("Cannot read " + this.className);
                // InvalidObjectException has no cause constructor, so the real error is attached
                // here.
                failure.initCause(error);
                throw failure;
            }
        }
    }
}
