package com.fenbevik.idehelperb.ir;

import java.io.IOException;

/**
 * Abstract message: the base of every message, with the base of every builder nested in it.
 */
public abstract class a implements m {
    /**
     * Abstract builder: merges fields from input, copies itself and builds a message.
     */
    public abstract static class a_2 {
        /** Merges the fields read from input over this builder's current ones (mergeFrom). */
        public abstract a_2 b(d input, f data) throws IOException;

        /** Returns an independent copy of this builder (clone). */
        public abstract a_2 f();

        /** Builds a message without checking required fields (buildPartial). */
        public abstract m g();
    }
}
