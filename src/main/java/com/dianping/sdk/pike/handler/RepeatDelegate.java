/*
 * Callback that hands a down-sent message of type S back to upper code so it can be pushed again.
 */
package com.dianping.sdk.pike.handler;

import android.support.annotation.NonNull;

import com.dianping.sdk.pike.packet.MessageDownSendBean;

/**
 * 消息【重新推送】给上层处理
 */
public interface RepeatDelegate<S extends MessageDownSendBean> {
    void repeat(@NonNull S message);
}
