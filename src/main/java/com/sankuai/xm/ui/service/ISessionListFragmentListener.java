/*
 * Callbacks for a conversation-list screen: changed or deleted conversation entries, and user info
 * looked up by uid.
 */
package com.sankuai.xm.ui.service;

import com.sankuai.xm.ui.entity.UIChatlistInfo;
import com.sankuai.xm.ui.entity.UIInfo;

import java.util.List;

public interface ISessionListFragmentListener {
    //会话列表变化回调
    void onChatListChange(List<UIChatlistInfo> msgs);

    //查询用户信息
    void onQueryUIInfoRes(long uid, UIInfo info);

    //删除会话回调
    void onChatListDelete(List<UIChatlistInfo> deletes);
}
