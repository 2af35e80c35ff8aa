/*
 * Adapts the IM client's media-send callback into UI notifications: success, failure, status and
 * progress events are each forwarded unchanged to every listener registered with the
 * MessageTransferManager singleton. Attachment-upload and media-status events are received but not
 * forwarded.
 */
package com.sankuai.xm.ui.service;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.MediaMessage;

public class ImKitSendMessageCallBack implements IMClient.SendMediaMessageCallback {

    public ImKitSendMessageCallBack() {
    }

    /**
     * 媒体信息上传附件成功
     */
    @Override
    public void onAttached(IMMessage message) {
    }

    @Override
    public void onSuccess(IMMessage message) {
        // The listener collection is looked up anew for each event rather than cached; if the
        // collection is empty, the event is a no-op.
        for (SendMessageUIListener listener : MessageTransferManager.getInstance().getSendMessageListeners()) {
            listener.onSuccess(message);
        }
    }

    @Override
    public void onFailure(IMMessage message, int code) {
        for (SendMessageUIListener listener : MessageTransferManager.getInstance().getSendMessageListeners()) {
            listener.onFailure(message, code);
        }
    }

    @Override
    public void onStatusChanged(IMMessage message, int status) {
        for (SendMessageUIListener listener : MessageTransferManager.getInstance().getSendMessageListeners()) {
            listener.onStatusChanged(message, status);
        }
    }

    @Override
    public void onProgress(MediaMessage message, double progress, double total) {
        for (SendMessageUIListener listener : MessageTransferManager.getInstance().getSendMessageListeners()) {
            listener.onProgress(message, progress, total);
        }
    }

    @Override
    public void onMediaStatusChanged(MediaMessage message, int mediaStatus) {

    }
}
