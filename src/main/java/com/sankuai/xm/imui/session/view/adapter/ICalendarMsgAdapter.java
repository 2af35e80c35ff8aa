package com.sankuai.xm.imui.session.view.adapter;

import android.view.View;

import com.sankuai.xm.im.message.bean.CalendarMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * Shows calendar messages and handles their "add to calendar" button.
 */
public interface ICalendarMsgAdapter extends IExtraAdapter {
    void onAddToCalendarBtnClick(View view, UIMessage<CalendarMessage> message);
}
