/*
 * Displays a calendar (schedule) message inside a chat bubble. getContentLayoutResourceId picks
 * one of two layouts from the message category, initViewExtra caches that layout's child views,
 * and bindView fills them from the CalendarMessage, hiding rows whose data is empty. Participants
 * and the sender name are read from JSON strings, and both dates get a weekday name from a
 * string-array resource. Clicks on the add-to-calendar button go through CalendarAdapterDecorator,
 * which wraps the adapter passed to createExtraAdapter together with a new CalendarMsgAdapter.
 */
package com.sankuai.xm.imui.session.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.xm.im.message.bean.CalendarMessage;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.common.view.ContentRelativeLayout;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICalendarMsgAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.CalendarMsgAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日程消息
 */
public class CalendarMsgView extends BaseCommonView<CalendarMessage, ICalendarMsgAdapter> {

    /**
     * These views are looked up once in initViewExtra and used by bindView without null checks, so
     * every id must resolve in whichever layout was inflated.
     */
    private TextView mTvTitle;
    private TextView mTvLocation;
    private TextView mTvBegin;
    private TextView mTvEnd;
    private TextView mTvRemark;
    private TextView mTvSenderName;
    private TextView mTvParticipantTitle;
    private TextView mTvParticipant;
    private TextView mAddCalendarView;
    private TextView mTvRemarkTitle;
    private View mViewSeparator;

    public CalendarMsgView(Context context) {
        super(context);
    }

    public CalendarMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentLayoutResourceId() {
        // 分类 3 使用公众号样式布局
        return (mMsg != null && mMsg.getRawMsg() != null && mMsg.getRawMsg().getCategory() == 3) ?
                R.layout.xm_sdk_chatmsg_calendar_content_pub : R.layout.xm_sdk_chatmsg_calendar_content;
    }

    @Override
    public void initViewExtra(View mContentView, UIMessage messsage) {
        mTvTitle = (TextView) mContentView.findViewById(R.id.xm_sdk_tv_chat_calendar_title);
        mTvLocation = (TextView) mContentView.findViewById(R.id.xm_sdk_tv_chat_calendar_location);
        mTvBegin = (TextView) mContentView.findViewById(R.id.xm_sdk_tv_chat_calendar_begin);
        mTvEnd = (TextView) mContentView.findViewById(R.id.xm_sdk_tv_chat_calendar_end);
        mTvRemark = (TextView) mContentView.findViewById(R.id.xm_sdk_tv_chat_calendar_remind);
        mTvSenderName = (TextView) mContentView.findViewById(R.id.xm_sdk_tv_chat_calendar_sender);
        mTvParticipant = (TextView) mContentView.findViewById(R.id.xm_sdk_tv_chat_calendar_members);
        mAddCalendarView = (TextView) mContentView.findViewById(R.id.xm_sdk_tv_chat_calendar_extra);
        mTvParticipantTitle = (TextView) mContentView.findViewById(R.id.xm_sdk_tv_chat_calendar_members_label);
        mTvRemarkTitle = (TextView) mContentView.findViewById(R.id.xm_sdk_tv_chat_calendar_remind_label);
        mViewSeparator = mContentView.findViewById(R.id.xm_sdk_view_chat_calendar_bottom_separator);
    }

    public ICalendarMsgAdapter createExtraAdapter(ICalendarMsgAdapter adapter) {
        // The supplied adapter is paired with a new default CalendarMsgAdapter, and the decorator
        // chooses which of the two receives calls.
        return new CalendarAdapterDecorator(adapter, new CalendarMsgAdapter());
    }

    @Override
    public void bindView(UIMessage msg) {
        super.bindView(msg);
        if (mContentView instanceof ContentRelativeLayout) {
            // This cast assumes the raw message is a CalendarMessage; another type throws
            // ClassCastException here and in the casts below. Category 3 disables the
            // maximum-width ratio, any other category enables it, and the setting is applied again
            // on each bind.
            boolean enabled = ((CalendarMessage) msg.getRawMsg()).getCategory() != 3;
            ((ContentRelativeLayout) mContentView).enableMaxWidthRate(enabled);
        }
        // 仅样式 1 显示加入日历按钮
        boolean showAddCalendar = mCommonAdapter.getStyle(msg) == 1;
        if (showAddCalendar) {
            mAddCalendarView.setTag(msg);
            // The listener reads mMsg at click time, not the msg captured here, so it acts on
            // whichever message the view holds when tapped.
            mAddCalendarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mExtraAdapter.onAddToCalendarBtnClick(v, mMsg);
                }
            });
            mAddCalendarView.setVisibility(VISIBLE);
            mViewSeparator.setVisibility(VISIBLE);
        } else {
            mAddCalendarView.setVisibility(GONE);
            // The separator is hidden together with the button, so no divider is left without its
            // button.
            mViewSeparator.setVisibility(GONE);
        }
        mTvTitle.setText(((CalendarMessage) msg.getRawMsg()).getSummary());
        mTvLocation.setText(((CalendarMessage) msg.getRawMsg()).getLocation());
        mTvBegin.setText(milliSec2Date(((CalendarMessage) msg.getRawMsg()).getDateStart()));
        mTvEnd.setText(milliSec2Date(((CalendarMessage) msg.getRawMsg()).getDateEnd()));

        // The remark label is re-anchored on each bind: below the participant text when
        // participants exist, otherwise below the end-time label, so it never sits under a hidden
        // row. addRule with BELOW replaces the earlier anchor, which matters when the view is
        // bound again with different data.
        if (!TextUtils.isEmpty(((CalendarMessage) msg.getRawMsg()).getParticipant())) {
            mTvParticipant.setText(parseMembers(((CalendarMessage) msg.getRawMsg()).getParticipant()));
            mTvParticipant.setVisibility(VISIBLE);
            mTvParticipantTitle.setVisibility(VISIBLE);
            ((RelativeLayout.LayoutParams) mTvRemarkTitle.getLayoutParams()).addRule(RelativeLayout.BELOW,
                    R.id.xm_sdk_tv_chat_calendar_members);
        } else {
            mTvParticipant.setVisibility(GONE);
            mTvParticipantTitle.setVisibility(GONE);
            ((RelativeLayout.LayoutParams) mTvRemarkTitle.getLayoutParams()).addRule(RelativeLayout.BELOW,
                    R.id.xm_sdk_tv_chat_calendar_end_label);
        }

        if (!TextUtils.isEmpty(((CalendarMessage) msg.getRawMsg()).getRemark())) {
            mTvRemark.setText(((CalendarMessage) msg.getRawMsg()).getRemark());
            mTvRemark.setVisibility(VISIBLE);
            mTvRemarkTitle.setVisibility(VISIBLE);
        } else {
            mTvRemarkTitle.setVisibility(GONE);
            mTvRemark.setVisibility(GONE);
        }

        String senderName;
        // The sender name comes from the name field of the extension JSON. A missing field, an
        // empty extension or malformed JSON all leave it null, which hides the sender row.
        if (!TextUtils.isEmpty(((CalendarMessage) msg.getRawMsg()).getExtension())) {
            try {
                JSONObject jsonObject = new JSONObject(((CalendarMessage) msg.getRawMsg()).getExtension());
                senderName = jsonObject.optString("name", null);
            } catch (Exception e) {
                senderName = null;
                e.printStackTrace();
            }
        } else {
            senderName = null;
        }

        if (!TextUtils.isEmpty(senderName)) {
            mTvSenderName.setVisibility(VISIBLE);
            mTvSenderName.setText(senderName);
            // Unlike the other views, the sender label is looked up on every bind rather than
            // cached.
            findViewById(R.id.xm_sdk_tv_chat_calendar_sender_label).setVisibility(VISIBLE);
        } else {
            mTvSenderName.setVisibility(GONE);
            findViewById(R.id.xm_sdk_tv_chat_calendar_sender_label).setVisibility(GONE);
        }
    }

    /**
     * The result is yyyy/MM/dd HH:mm in the default time zone, then a space and a weekday name.
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a Monday gives day 2 and
     * takes weeks[1].
     */
    private String milliSec2Date(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String date = sdf.format(new Date(time));
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        String[] weeks = mContext.getResources().getStringArray(R.array.xm_sdk_calendar_msg_weeks);
        // If the resource array has fewer entries than day, the weekday suffix is empty but the
        // trailing space is kept.
        String remindMsg = date + " " + ((weeks == null || day > weeks.length || day <= 0) ? "" : weeks[day - 1]);
        return remindMsg;
    }

    /**
     * The input is read as a JSON array and its entries are joined with single spaces, so
     * ["A","B","C"] becomes "A B C".
     */
    private String parseMembers(String members) {
        if (TextUtils.isEmpty(members)) {
            return "";
        }
        String data = "";
        try {
            StringBuilder builder = new StringBuilder("");
            JSONArray jsonArray = new JSONArray(members);
            for (int i = 0; i < jsonArray.length(); i++) {
                builder.append(jsonArray.getString(i));
                if (i != jsonArray.length() - 1) {
                    builder.append(" ");
                }
            }
            // data is assigned only after the whole array is read, so a parse error partway
            // through returns an empty string rather than a partial list.
            data = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    private final class CalendarAdapterDecorator extends ExtraMsgAdapterDecorator<ICalendarMsgAdapter> implements ICalendarMsgAdapter {
        public CalendarAdapterDecorator(ICalendarMsgAdapter originalAdapter, @NonNull ICalendarMsgAdapter customerAdapter) {
            super(originalAdapter, customerAdapter);
        }

        @Override
        public final void onAddToCalendarBtnClick(View view, UIMessage<CalendarMessage> msg) {
            // The click is forwarded to whichever of the two wrapped adapters getNonNullAdapter
            // returns.
            getNonNullAdapter().onAddToCalendarBtnClick(view, msg);
        }
    }
}
