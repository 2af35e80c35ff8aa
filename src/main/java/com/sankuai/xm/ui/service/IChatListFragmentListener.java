/*
 * Callbacks a chat list screen receives when its conversation list changes or user info arrives.
 */
package com.sankuai.xm.ui.service;

import com.sankuai.xm.ui.entity.UIChatlistInfo;
import com.sankuai.xm.ui.entity.UIInfo;

import java.util.List;

public interface IChatListFragmentListener {
    void onChatListChange(List<UIChatlistInfo> list);

    void onQueryUIInfoRes(long j, UIInfo uIInfo);
}
