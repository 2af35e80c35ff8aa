/*
 * Listener told of a start, a typed result, or a failure.
 */
package com.meituan.mmp.main;

public interface Callback2<T> {
    void onStart();
    void onSuccess(T result);
    void onFailure(String msg, Exception e);
}
