package com.meituan.msc.common.support.java.util.function;

/**
 * The engine's Consumer: the JDK's java.util.function.Consumer, under the name the engine code uses.
 */
public interface Consumer<T> extends java.util.function.Consumer<T> {
}
