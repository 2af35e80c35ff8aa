package com.meituan.msc.common.support.java.util.function;

/**
 * The engine's Function: the JDK's java.util.function.Function, under the name the engine code uses.
 */
public interface Function<T, R> extends java.util.function.Function<T, R> {
}
