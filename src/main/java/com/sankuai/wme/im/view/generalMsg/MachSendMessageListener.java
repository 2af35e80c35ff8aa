/*
 * Handles JS events raised by a rendered card. Only the sendDXMessageFromMach action that carries
 * a content entry has an effect: the content becomes a plain text message sent through the IM UI
 * manager. Any other action, or an event without content, is ignored.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.waimai.mach.Mach;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;

import java.util.Map;

/**
 * 发送消息回调
 */
public final class MachSendMessageListener implements Mach.JsEventCallback {
    private final MachLoadCallback loadCallback;

    public MachSendMessageListener(MachLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public final void onJsEvent(@NonNull String action, @Nullable Map<String, Object> params) {
        if (MachPlatformMessageProvider.SEND_DX_MESSAGE_ACTION.equals(action)) {
            if (params != null && params.containsKey("content")) {
                // The content value is cast to String, so a value of another type throws here.
                TextMessage textMessage = IMKitMessageUtils.createTextMessage((String) params.get("content"));
                IMUIManager.getInstance().sendSimpleMessage(textMessage, false);
            }
        }
    }
}
