package com.meituan.msc.common.support.java.util.function;

/**
 * The engine's BiConsumer: the JDK's java.util.function.BiConsumer, under the name the engine code uses.
 */
public interface BiConsumer<T, U> extends java.util.function.BiConsumer<T, U> {
}
