/*
 * Generic callback with success and failure methods, each given a string and a value of type T.
 */
package com.sankuai.meituan.retail.domain.usecase;

public interface DataCallback<T> {
    void onFailure(String str, T t);

    void onSuccess(String str, T t);
}
