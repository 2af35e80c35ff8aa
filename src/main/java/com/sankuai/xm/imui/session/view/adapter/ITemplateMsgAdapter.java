package com.sankuai.xm.imui.session.view.adapter;

import android.view.View;

import com.sankuai.xm.im.message.bean.TemplateMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * Shows template messages and handles clicks on their link and custom parts.
 */
public interface ITemplateMsgAdapter extends IExtraAdapter {
    void onLinkClick(View view, UIMessage<TemplateMessage> message);

    void onCustomLinkClick(View view, UIMessage<TemplateMessage> message, String link);

    void onCustomButtonClick(View view, UIMessage<TemplateMessage> message, String link);
}
