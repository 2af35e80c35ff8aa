package com.sankuai.xm.imui.session.view.adapter;

import android.view.View;

import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.Map;

/**
 * The common adapter that also shows the long-press menu of a message.
 */
public interface ICommonClickAdapter extends ICommonAdapter {
    void showMsgLongClickMenu(View view, UIMessage message, Map<Integer, String> menus);
}
