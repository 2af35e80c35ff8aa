/*
 * Callbacks a chat-session screen implements to receive message history, pushed and sent messages,
 * user info and deletion results, plus changes to the title and send-panel state; it also exposes
 * the messages it currently holds.
 */
package com.sankuai.xm.ui.service;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.entity.UIInfo;

import java.util.List;

public interface ISessionFragmentListener {

    void onQueryMessageUIRes(int code, String sessionId, List<IMMessage> messageUIBeanList, boolean isFromCache);//查询消息记录回调

    void onRcvMessageUIRes(List<IMMessage> messageUIBean);//接收消息推送回调

    void onSendMessageUIRes(IMMessage messageUIBean);//发送消息恢复

    void onQueryUInfoRes(long uid, UIInfo userInfo);//查询用户信息

    void onDeleteMessageRes(int code, String sessionID);//删除消息回调

    void onChatTitleChange(CharSequence title);

    void onSendPanelAvailable(boolean groupExist, String groupName);

    List<IMMessage> getMsgLists();//获取当前Session中的消息
}
