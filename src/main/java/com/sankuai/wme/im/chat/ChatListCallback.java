package com.sankuai.wme.im.chat;

import com.sankuai.xm.ui.entity.UIChatlistInfo;

import java.util.List;

/**
 * Told of the sessions the need-reply list shows after each successful fetch.
 */
public interface ChatListCallback {

    void onChatListChanged(List<UIChatlistInfo> chatInfos);
}
