package com.sankuai.xm.imui.session.view.adapter;

import com.sankuai.xm.im.message.bean.GPSMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * Shows location messages.
 */
public interface ILocationMsgAdapter extends IExtraAdapter {
    int getAddressTextColor(UIMessage<GPSMessage> message);
}
