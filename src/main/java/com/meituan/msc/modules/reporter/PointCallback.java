/*
 * Receives a named point together with its long time value.
 */
package com.meituan.msc.modules.reporter;

/**
 * 某一个点回调
 */
public interface PointCallback {
    void onPoint(String name, long time);
}
