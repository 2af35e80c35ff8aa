/*
 * Declares a generic no-argument source of values, read through get.
 */
package com.meituan.android.msc.csslib;

public interface Supplier<T> {

    T get();
}
