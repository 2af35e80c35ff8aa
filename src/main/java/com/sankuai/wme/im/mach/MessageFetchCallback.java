/*
 * Receives one page of messages from IMClient.getMessages. It moves the presenter's cursor to the
 * last message's cts so the next loadMessages call continues from there, then passes the page,
 * even an empty one, to onMessagesLoaded for card preloading.
 */
package com.sankuai.wme.im.mach;

import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.List;

public final class MessageFetchCallback extends IMClient.OperationCallback<List<IMMessage>> {

    private final MachCardPresenter presenter;

    public MessageFetchCallback(MachCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(List<IMMessage> imMessages) {
        if (!CollectionUtils2.isEmpty(imMessages)) {
            IMMessage message = imMessages.get(imMessages.size() - 1);
            if (message != null) {
                presenter.cursor = message.getCts();
            }
        }
        presenter.onMessagesLoaded(imMessages);
    }
}
