/*
 * Callbacks a chat screen implements to get message query, send, receive and delete results, user
 * info lookups, title changes and send-panel state, and to supply its current message list.
 */
package com.sankuai.xm.ui.service;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.entity.UIInfo;

import java.util.List;

public interface IChatFragmentListener {
    List<IMMessage> getMsgLists();

    void onChatTitleChange(CharSequence charSequence);

    void onDeleteMessageRes(int i, String str);

    void onNotifyPubMenuChanges(boolean z);

    void onQueryMessageUIRes(int i, List<IMMessage> list);

    void onQueryUInfoRes(long j, UIInfo uIInfo);

    void onRecvMessageUIRes(List<IMMessage> list);

    void onSendMessageUIRes(IMMessage iMMessage);

    void onSendPanelAvailable(boolean z, String str);
}
