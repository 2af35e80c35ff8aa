/*
 * Shows a risk notice extracted from an event message in place of its normal text. When no notice
 * is found, it falls back to the parent adapter's text.
 */
package com.sankuai.meituan.retail.im.providers;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.im.content.MsgContentFactory;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.impl.EventMsgAdapter;

public class FansGroupEventMsgProvider extends EventMsgAdapter {
    static {
        Paladin.record(-7174126503900663728L);
    }

    @Override
    public String getShowText(UIMessage<EventMessage> message) {
        String showText = "";
        if ((message != null) && (message.getRawMsg() != null)) {
            showText = MsgContentFactory.extractRiskNotice(message.getRawMsg());
        }

        // Covers both a null message and a message with no extractable notice.
        if (TextUtils.isEmpty(showText)) {
            showText = super.getShowText(message);
        }

        return showText;
    }
}
