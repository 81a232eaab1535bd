/*
 * Runtime-retained method annotation that EventDispatcher finds by reflection; its thread value
 * names where the handler runs.
 */
package com.fenbevik.idehelperb.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a registered object as an event handler. The method takes one parameter, and
 * EventDispatcher calls it for every posted event that the parameter type accepts.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnEvent {
    /**
     * It has no default, so every use must set it.
     */
    ThreadKind thread();
}
