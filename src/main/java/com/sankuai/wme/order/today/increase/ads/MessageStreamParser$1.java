package com.sankuai.wme.order.today.increase.ads;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils2;

import java.util.ArrayList;

/**
 * Background part of MessageStreamParser.parse: parses the text, then hands the result to the
 * callback on the UI thread.
 */
public final class MessageStreamParser$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MessageStreamParser parser;
    public final String data;
    public final MessageStreamParser.ParseCallback callback;

    public MessageStreamParser$1(MessageStreamParser parser, String data, MessageStreamParser.ParseCallback callback) {
        this.parser = parser;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ArrayList<Object> items = null;
        try {
            items = parser.parseItems(data);
        } catch (Exception e) {
            LogUtils2.debug("business stream parse failed: " + e);
        }
        final ArrayList<Object> result = items;
        ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    callback.onParsed(result);
                } else {
                    callback.onParseFailed();
                }
            }
        });
    }
}
