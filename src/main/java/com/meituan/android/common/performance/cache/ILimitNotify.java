/*
 * Callback a cache calls once its stored count passes its limit.
 */
package com.meituan.android.common.performance.cache;

public interface ILimitNotify {
    void limitNotify();
}
