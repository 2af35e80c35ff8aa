package com.sankuai.xm.imui.session.view.adapter.impl;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import com.sankuai.xm.im.message.bean.CalendarMessage;
import com.sankuai.xm.imui.common.util.IMUILog;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICalendarMsgAdapter;

/**
 * Default adapter of calendar messages: "add to calendar" opens the system calendar's new-event
 * screen filled with the message's start, end, summary, location and remark.
 */
public class CalendarMsgAdapter extends BaseMsgAdapter implements ICalendarMsgAdapter {

    @Override
    public void onAddToCalendarBtnClick(View view, UIMessage<CalendarMessage> message) {
        if (view == null || message == null || message.getRawMsg() == null) {
            return;
        }
        CalendarMessage calendar = message.getRawMsg();
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendar.getDateStart())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendar.getDateEnd())
                .putExtra(CalendarContract.Events.TITLE, calendar.getSummary())
                .putExtra(CalendarContract.Events.EVENT_LOCATION, calendar.getLocation())
                .putExtra(CalendarContract.Events.DESCRIPTION, calendar.getRemark());
        try {
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            IMUILog.e("CalendarMsgAdapter::onAddToCalendarBtnClick %s", e.toString());
        }
    }
}
