/*
 * Callback that hands a PikeSession to upper code so it can retry the connection.
 */
package com.dianping.sdk.pike.handler;

import android.support.annotation.NonNull;

import com.dianping.sdk.pike.service.PikeSession;

/**
 * 【消息重连】给上层处理
 */
public interface RetryDelegate {
    void retry(@NonNull PikeSession session);
}
