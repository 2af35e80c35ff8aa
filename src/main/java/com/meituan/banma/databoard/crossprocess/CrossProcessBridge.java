/*
 * Contract for spreading key changes between processes: initialize sets up receiving through the
 * listener, and notifyChange publishes one change.
 */
package com.meituan.banma.databoard.crossprocess;

import android.content.Context;

/**
 * 跨进程数据更改通知的统一接口
 */
public interface CrossProcessBridge {
    void initialize(Context context, CrossProcessListener crossProcessListener);

    void notifyChange(String key, Object value, boolean changed);
}
