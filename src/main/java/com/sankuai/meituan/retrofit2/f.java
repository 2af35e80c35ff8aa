package com.sankuai.meituan.retrofit2;

/**
 * A {@link Callback} under its other name.
 */
public interface f<T> extends Callback<T> {
}
