/*
 * Contract each message-type handler implements to supply the list-row view for one chat message.
 */
package com.sankuai.xm.ui.messagefragment;

import android.view.View;
import android.widget.BaseAdapter;

import com.sankuai.xm.im.message.bean.IMMessage;

/**
 * Function: 提供不同消息类型展示所需的View
 */
public interface MessageInterface {
    View getContentView(BaseAdapter adapter, View convertView, int position, IMMessage message);
}
