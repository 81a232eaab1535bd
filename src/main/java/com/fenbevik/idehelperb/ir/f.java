package com.fenbevik.idehelperb.ir;

/**
 * Extension registry: passed through parsing; no extensions are registered.
 */
public final class f {
}
