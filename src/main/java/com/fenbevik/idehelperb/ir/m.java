package com.fenbevik.idehelperb.ir;

import java.io.IOException;

/**
 * Message: a value that can write itself to the wire and report its written size.
 */
public interface m extends n {
    /** Writes the present fields to output (writeTo). */
    void a(e output) throws IOException;

    /** Returns the number of bytes a(output) writes (serialized size). */
    int d();
}
