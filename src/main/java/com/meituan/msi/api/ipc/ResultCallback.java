/*
 * Receives an invoke result; getType tells Gson which class to decode into.
 */
package com.meituan.msi.api.ipc;

public interface ResultCallback<T> {
    void onSuccess(T data);

    void onError(int code, String msg);

    Class<T> getType();
}
