package com.meituan.msc.common.support.java.util.function;

/**
 * A two-argument callback, in the form of BiConsumer.
 */
public interface Callback2<T, U> {
    void accept(T t, U u);
}
