/*
 * Supplies a value of type T each time get is called.
 */
package com.meituan.msc.render.interfaces;

public interface Provider2<T> {
    T get();
}
