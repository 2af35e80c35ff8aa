/*
 * Returns an array element by index, falling back to a default supplied by the subclass when the
 * array is null or empty.
 */
package com.meituan.msc.mmpviews.csstypes;

import android.support.annotation.NonNull;

/**
 * 按下标取值的数组
 * 下标越界时回退到第一个元素，数组为空时回退到默认值
 */
public abstract class IndexedFallbackArray<T> {
    public T[] elements;

    @NonNull
    public final T getElement(int index) {
        if (elements == null || elements.length == 0) {
            return getDefault();
        }

        //元素个数不足时，使用第一个元素
        if (elements.length <= index) {
            return elements[0];
        }

        return elements[index];
    }

    private int size() {
        return elements.length;
    }

    public abstract T getDefault();

}
