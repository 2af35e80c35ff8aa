package com.sankuai.xm.ui.messagefragment;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.BaseAdapter;

import com.sankuai.xm.base.util.ActivityUtils;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.view.ChatCalendarMsgView;
import com.sankuai.xm.im.message.bean.CalendarMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.adapter.SessionAdapter;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.util.ChatKitTransfer;

/**
 * Draws the calendar messages (type 5) of the session list; the add button puts the event into
 * the device's calendar app.
 */
public class CalendarMessageFragment extends MessageFragment implements MessageInterface {
    public static int TYPE = 5;

    @Override
    public int getMessageTypeCode() {
        return TYPE;
    }

    @Override
    public View getContentView(BaseAdapter adapter, View convertView, int position, final IMMessage message) {
        ChatKitMessage chatKitMessage = ChatKitTransfer.uiMessageToChatKitMessage(message, null);
        boolean isSelf = message.getFromUid() == MessageTransferManager.getInstance().getCurrentUid();
        // own messages use style 4, the others' style 0
        int style = isSelf ? 4 : 0;
        ChatCalendarMsgView calendarView;
        if (convertView instanceof ChatCalendarMsgView && ((ChatCalendarMsgView) convertView).style == style) {
            calendarView = (ChatCalendarMsgView) convertView;
        } else {
            calendarView = new ChatCalendarMsgView(getActivity(), style);
        }
        calendarView.setMessage(chatKitMessage);
        calendarView.setOnCalendarAddBtnClickListener(new ChatCalendarMsgView.OnCalendarAddBtnClickListener() {
            @Override
            public void onAddBtnClick(View view) {
                addToCalendar(message);
            }
        });
        dealMessageBase(calendarView, isSelf);
        dealTime(calendarView, message, position, adapter);

        SessionAdapter.CalendarView tagInfo = new SessionAdapter.CalendarView();
        tagInfo.chatCalendarMsgView = calendarView;
        tagInfo.imMessage = message;
        tagInfo.type = TYPE;
        calendarView.setTag(tagInfo);
        dealSenderView(calendarView, message);
        return calendarView;
    }

    private void addToCalendar(IMMessage message) {
        if (!(message instanceof CalendarMessage) || getActivity() == null) {
            return;
        }
        CalendarMessage calendar = (CalendarMessage) message;
        Intent intent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendar.getDateStart())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendar.getDateEnd())
                .putExtra(CalendarContract.Events.TITLE, calendar.getSummary())
                .putExtra(CalendarContract.Events.EVENT_LOCATION, calendar.getLocation())
                .putExtra(CalendarContract.Events.DESCRIPTION, calendar.getRemark());
        if (ActivityUtils.isResolvable(getActivity(), intent)) {
            startActivity(intent);
        }
    }
}
