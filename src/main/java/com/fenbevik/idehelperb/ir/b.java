package com.fenbevik.idehelperb.ir;

/**
 * Abstract parser: the base the generated PARSER fields extend.
 */
public abstract class b<T> implements o<T> {
}
