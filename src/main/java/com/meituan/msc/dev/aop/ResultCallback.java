/*
 * Callback receiving a result object together with an int value.
 */
package com.meituan.msc.dev.aop;

public interface ResultCallback {
    void onResult(Object result, int value);
}
