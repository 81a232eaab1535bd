/*
 * Exception for a failed parse that can hold the partial message; a(m) stores it and returns the
 * same exception, so it can be thrown in one expression.
 */
package com.fenbevik.idehelperb.ir;

import java.io.IOException;

/**
 * Parse failure: an IOException that can carry the partly parsed message.
 */
public class i extends IOException {
    private static final long serialVersionUID = 0L;
    private m unfinished;

    public i(String message) {
        super(message);
    }

    /** Keeps the partly parsed message and returns this exception (setUnfinishedMessage). */
    public i a(m unfinished) {
        this.unfinished = unfinished;
        // Returning this lets a caller build, attach and throw in one statement.
        return this;
    }

    /** Returns the partly parsed message, or null (getUnfinishedMessage). */
    public m a() {
        return this.unfinished;
    }
}
