package com.fenbevik.idehelperb.ir;

/**
 * Parser: reads one message of type T from input.
 */
public interface o<T> {
    /** Parses a message; on failure the thrown i carries the fields read so far. */
    T b(d input, f data) throws i;
}
