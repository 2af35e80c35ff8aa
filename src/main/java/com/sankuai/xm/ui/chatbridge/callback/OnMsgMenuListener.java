/*
 * Receives a click on a message menu entry, with its menu type, description and the message.
 */
package com.sankuai.xm.ui.chatbridge.callback;

import android.content.Context;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.entity.ChatMsgMenuType;

public interface OnMsgMenuListener {
    void onClick(Context context, ChatMsgMenuType type, String description, IMMessage msg);
}
