/*
 * Lets the acknowledgement of a received batch run later on another thread: it keeps the listener
 * and the list it was built with, and run hands that same list back to
 * DataMsgListener.ackMessages.
 */
package com.sankuai.meituan.retail.common.im.message;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class AckRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DataMsgListener listener;
    private final List messages;

    AckRunnable(DataMsgListener listener, List messages) {
        this.listener = listener;
        this.messages = messages;
    }

    @Override
    public void run() {
        listener.ackMessages(messages);
    }
}
