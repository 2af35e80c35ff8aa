/*
 * Generic supplier that returns a value of type T from get.
 */
package com.meituan.msc.mmpviews.list.sticky;

public interface StickySupplier<T> {
    T get();
}
