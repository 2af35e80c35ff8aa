/*
 * Contract for an adapter that hands the chat UI its IM send-panel adapter and its message-view
 * adapter.
 */
package com.sankuai.wme.imapi;

import com.sankuai.wme.adapter.Adapter;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;

public interface IRetailIM extends Adapter {

    DefaultSendPanelAdapter getSendPanelAdapter();

    MsgViewAdapter getMsgViewAdapter();

}
