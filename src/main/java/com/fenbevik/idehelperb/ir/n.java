package com.fenbevik.idehelperb.ir;

/**
 * Message or builder: anything that can say whether its required fields are present.
 */
public interface n {
    /** Returns true when every required field is present (isInitialized). */
    boolean c();
}
