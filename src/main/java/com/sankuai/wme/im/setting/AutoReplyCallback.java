package com.sankuai.wme.im.setting;

/**
 * Receives the saved auto-reply text on success, or a bare error signal.
 */
public interface AutoReplyCallback {
    void onSuccess(String replyContent);

    void onError();
}
