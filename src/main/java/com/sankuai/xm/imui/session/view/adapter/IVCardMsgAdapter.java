package com.sankuai.xm.imui.session.view.adapter;

import com.sankuai.xm.im.message.bean.VCardMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * Shows card messages.
 */
public interface IVCardMsgAdapter extends IExtraAdapter {
    int getVCardAvatarCornerRadius(UIMessage<VCardMessage> message);
}
