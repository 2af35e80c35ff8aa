package com.meituan.msc.common.support.java.util.function;

/**
 * The engine's Predicate: the JDK's java.util.function.Predicate, under the name the engine code uses.
 */
public interface Predicate<T> extends java.util.function.Predicate<T> {
}
