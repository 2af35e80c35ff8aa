package com.sankuai.meituan.retrofit2;

/**
 * A {@link Callback} under another name.
 */
public interface ResponseCallback<T> extends Callback<T> {
}
