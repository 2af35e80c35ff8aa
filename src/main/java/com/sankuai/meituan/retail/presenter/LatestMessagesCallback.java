/*
 * Receives the latest own message and the latest other message for the current session, as queried
 * in initSession. An array of exactly two sets the presenter's owner message from index 0 and its
 * other message from index 1; any other result, or a failure, is only logged and leaves both
 * untouched.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.message.bean.IMMessage;

public final class LatestMessagesCallback implements Callback<IMMessage[]> {
    private final IMChatPresenter presenter;

    public LatestMessagesCallback(IMChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(IMMessage[] imMessages) {
        if (imMessages != null && imMessages.length == 2) {
            presenter.setOwnerMessage(imMessages[0]);
            presenter.setOtherMessage(imMessages[1]);
        } else {
            AppLogger.logInfo(IMChatPresenter.LOG_TAG, "queryOwnerOrOtherLatestMessage get imMessages " +
                    "size:" + (imMessages == null ? "null" : String.valueOf(imMessages.length)));
        }
    }

    @Override
    public void onFailure(int i, String s) {
        AppLogger.logInfo(IMChatPresenter.LOG_TAG, "queryOwnerOrOtherLatestMessage onFailure:" + s);
    }
}
