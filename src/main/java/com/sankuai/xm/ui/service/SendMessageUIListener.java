/*
 * UI-side observer of outgoing messages: a preparation hook that returns a boolean, completion,
 * failure with an error code, media progress, and status changes.
 */
package com.sankuai.xm.ui.service;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MediaMessage;

public interface SendMessageUIListener {

    boolean onPrepare(IMMessage message);//发送消息准备时回调

    /**
     * 消息发送完成
     */
    void onSuccess(IMMessage message);

    /**
     * 消息发送失败
     */
    void onFailure(IMMessage message, int code);

    void onProgress(MediaMessage message, double progress, double total);

    void onStatusChanged(IMMessage message, int mediaStatus);
}
