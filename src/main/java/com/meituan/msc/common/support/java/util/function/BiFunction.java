package com.meituan.msc.common.support.java.util.function;

/**
 * The engine's BiFunction: the JDK's java.util.function.BiFunction, under the name the engine code uses.
 */
public interface BiFunction<T, U, R> extends java.util.function.BiFunction<T, U, R> {
}
