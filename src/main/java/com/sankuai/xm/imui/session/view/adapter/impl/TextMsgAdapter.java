package com.sankuai.xm.imui.session.view.adapter.impl;

import android.view.View;
import android.widget.TextView;

import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * Shows text messages: the text in the text view, in the text color of the message.
 */
public class TextMsgAdapter extends BaseMsgAdapter {

    public void bindView(View view, UIMessage<TextMessage> message) {
        if (view instanceof TextView && message != null && message.getRawMsg() != null) {
            TextView textView = (TextView) view;
            textView.setText(message.getRawMsg().getText());
            textView.setTextColor(getTextColor(message));
        }
    }
}
