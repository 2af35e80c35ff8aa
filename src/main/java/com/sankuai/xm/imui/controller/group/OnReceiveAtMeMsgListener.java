package com.sankuai.xm.imui.controller.group;

import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.List;

/**
 * Told of received group messages that mention the current user (or all members).
 */
public interface OnReceiveAtMeMsgListener {
    void onAtMe(List<IMMessage> messages);
}
