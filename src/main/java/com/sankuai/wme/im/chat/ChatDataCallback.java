package com.sankuai.wme.im.chat;

import com.sankuai.xm.ui.entity.UIChatlistInfo;

import java.util.List;

/**
 * Receives the chat sessions a chat list page shows, picked by its fetchChatList.
 */
public interface ChatDataCallback {

    void onResult(List<UIChatlistInfo> chatInfos);
}
