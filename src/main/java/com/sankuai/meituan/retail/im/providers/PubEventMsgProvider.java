/*
 * Returns the recall text when the recall helper builds a non-empty one, and otherwise the event
 * message's own text, bypassing the parent adapter's display text.
 */
package com.sankuai.meituan.retail.im.providers;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.message.recall.manager.RecallManager;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.impl.EventMsgAdapter;

public class PubEventMsgProvider extends EventMsgAdapter {
    static {
        Paladin.record(-8546865887009670481L);
    }

    @Override
    public String getShowText(UIMessage<EventMessage> message) {

        String showText = RecallManager.buildRecallText(getContext(), message);

        if (!TextUtils.isEmpty(showText)) {
            return showText;
        }

        // Reached only when the recall text is null or empty, and the raw text is returned as is.
        return message.getRawMsg().getText();
    }
}
