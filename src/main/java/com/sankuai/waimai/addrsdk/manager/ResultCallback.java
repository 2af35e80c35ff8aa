/*
 * Generic result callback: onSuccess receives a value of type T, and onFailure receives an error
 * of type E.
 */
package com.sankuai.waimai.addrsdk.manager;

public interface ResultCallback<T, E> {
    void onSuccess(T t);

    void onFailure(E e);
}
