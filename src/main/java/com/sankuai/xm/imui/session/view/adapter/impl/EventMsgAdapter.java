package com.sankuai.xm.imui.session.view.adapter.impl;

import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * Shows event messages (a line of text in the middle of the conversation).
 */
public class EventMsgAdapter extends BaseMsgAdapter {

    /**
     * The text shown for the event.
     */
    public String getShowText(UIMessage<EventMessage> message) {
        return message == null || message.getRawMsg() == null ? "" : message.getRawMsg().getText();
    }
}
