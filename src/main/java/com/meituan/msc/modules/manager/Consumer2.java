/*
 * Generic single-argument callback that takes a value and returns nothing.
 */
package com.meituan.msc.modules.manager;

public interface Consumer2<T> {
    void accept(T value);
}
