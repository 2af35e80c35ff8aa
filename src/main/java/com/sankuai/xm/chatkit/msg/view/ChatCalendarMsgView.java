/*
 * Shows a chat message that carries a calendar event, with its title, location, start and end
 * time, optional participants, remark and sender, inside the content area that the base message
 * view provides. The constructors or setStyle pick a style, and initView looks up the child views
 * and attaches the click handlers. setMessage then stores the message and calls dealView, which
 * fills the child views from the ChatKitCalendarInfo body and uses millsec2date and parseMembers
 * to format values. Each method first asks PatchProxy.isSupport whether a replacement is
 * registered. If one is, it forwards the call through accessDispatch and skips its own body.
 */
package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.msg.entity.ChatKitCalendarInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.report.SessionClickStatisticsContext;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;

public class ChatCalendarMsgView extends BaseChatMsgView<BaseChatMsgView.Customizing> {
    /**
     * Static handle that every PatchProxy.isSupport guard in this class checks before running the
     * local method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These child views stay null until initView finds them inside rlContent, and dealView uses
     * them without null checks.
     */
    public TextView tvTitle;
    public TextView tvLocation;
    public TextView tvBegin;
    public TextView tvEnd;
    public TextView tvRemark;
    public TextView tvSenderName;
    public TextView addCalendarView;
    public TextView tvParticipant;
    public TextView tvParticipantTitle;
    public TextView tvRemarkTitle;
    /**
     * The separator and the bottom type view are switched opposite to addCalendarView: style 0
     * shows the add button and the separator, and any other style shows only the type view.
     */
    public View viewSeparator;
    public View bottomTypeView;
    /**
     * May be null, and then a tap on the add button does nothing.
     */
    private OnCalendarAddBtnClickListener onCalendarAddBtnClickListener;

    /**
     * Delegates through the two-argument constructor to the three-argument one, so the view is
     * already built when this constructor's own patch guard runs.
     */
    public ChatCalendarMsgView(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9407b4df94b4eee2fdff6ea1d77f48cd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9407b4df94b4eee2fdff6ea1d77f48cd", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ChatCalendarMsgView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "91f7501134407494b7108e1783f57182", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "91f7501134407494b7108e1783f57182", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * The style field is not assigned here, so initView picks the background from whatever value
     * the base class left in it.
     */
    public ChatCalendarMsgView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Object[] objArr = {context, attributeSet, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6f861a47658a4e609776fc7c3c27330", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6f861a47658a4e609776fc7c3c27330", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            // When a patch handles construction, the field reset and initView below are both
            // skipped.
            return;
        }
        this.tvTitle = null;
        this.tvLocation = null;
        this.tvBegin = null;
        this.tvEnd = null;
        this.tvRemark = null;
        this.tvSenderName = null;
        this.addCalendarView = null;
        this.tvParticipant = null;
        this.tvParticipantTitle = null;
        this.tvRemarkTitle = null;
        this.viewSeparator = null;
        this.bottomTypeView = null;
        initView();
    }

    /**
     * The style must be stored before initView, because initView picks the bubble background from
     * it. For example, i = 0 gives the left background and i = 4 gives the right one.
     */
    public ChatCalendarMsgView(Context context, int i) {
        super(context);
        Object[] objArr = {context, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9bae920c202fa31cb5e2668a9cfb7cac", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9bae920c202fa31cb5e2668a9cfb7cac", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.tvTitle = null;
        this.tvLocation = null;
        this.tvBegin = null;
        this.tvEnd = null;
        this.tvRemark = null;
        this.tvSenderName = null;
        this.addCalendarView = null;
        this.tvParticipant = null;
        this.tvParticipantTitle = null;
        this.tvRemarkTitle = null;
        this.viewSeparator = null;
        this.bottomTypeView = null;
        this.style = i;
        initView();
    }

    /**
     * Fills every child view from the current message. The calls to setMessage and the
     * constructors must have run first, so that message and the child views are set.
     */
    private void dealView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "454b9098af333f3aeff6bb233e6c6f28", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "454b9098af333f3aeff6bb233e6c6f28", new Class[0], Void.TYPE);
            return;
        }
        // The inherited time, contact card and status parts are refreshed for any message, even
        // one whose body is not calendar info.
        dealTime();
        dealVCard();
        dealMessageStatues();
        // For a null message or a body of another type, the calendar fields keep whatever text
        // they showed before.
        if (this.message != null && (this.message.body instanceof ChatKitCalendarInfo)) {
            ChatKitCalendarInfo chatKitCalendarInfo = (ChatKitCalendarInfo) this.message.body;
            if (this.style == 0) {
                // The info is stored as the button's tag. The listener itself receives this whole
                // message view, not the button.
                this.addCalendarView.setTag(chatKitCalendarInfo);
                // A new listener is attached on each bind and replaces the one from the previous
                // message.
                this.addCalendarView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e566e9a8ae334b2ba1b0e4cdc852a7af", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e566e9a8ae334b2ba1b0e4cdc852a7af", new Class[]{View.class}, Void.TYPE);
                        } else if (ChatCalendarMsgView.this.onCalendarAddBtnClickListener != null) {
                            ChatCalendarMsgView.this.onCalendarAddBtnClickListener.onAddBtnClick(ChatCalendarMsgView.this);
                        }
                    }
                });
                this.addCalendarView.setVisibility(View.VISIBLE);
                this.viewSeparator.setVisibility(View.VISIBLE);
                this.bottomTypeView.setVisibility(View.GONE);
            } else {
                this.addCalendarView.setVisibility(View.GONE);
                this.viewSeparator.setVisibility(View.GONE);
                this.bottomTypeView.setVisibility(View.VISIBLE);
            }
            this.tvTitle.setText(chatKitCalendarInfo.summary);
            this.tvLocation.setText(chatKitCalendarInfo.location);
            // Both times are epoch milliseconds, turned into text such as "2024/03/06 14:30"
            // followed by a weekday label.
            this.tvBegin.setText(millsec2date(chatKitCalendarInfo.dtstart));
            this.tvEnd.setText(millsec2date(chatKitCalendarInfo.dtend));
            // Rule 3 is RelativeLayout.BELOW. The remark label is placed below the members text
            // when participants are shown, and below the end label otherwise, so it always follows
            // a row that is shown.
            if (!TextUtils.isEmpty(chatKitCalendarInfo.participant)) {
                this.tvParticipant.setText(parseMembers(chatKitCalendarInfo.participant));
                this.tvParticipant.setVisibility(View.VISIBLE);
                this.tvParticipantTitle.setVisibility(View.VISIBLE);
                ((RelativeLayout.LayoutParams) this.tvRemarkTitle.getLayoutParams()).addRule(3, R.id.xmui_tv_chat_calendar_members);
            } else {
                this.tvParticipant.setVisibility(View.GONE);
                this.tvParticipantTitle.setVisibility(View.GONE);
                ((RelativeLayout.LayoutParams) this.tvRemarkTitle.getLayoutParams()).addRule(3, R.id.xmui_tv_chat_calendar_end_label);
            }
            // An empty remark hides both the remark and its label.
            if (!TextUtils.isEmpty(chatKitCalendarInfo.remark)) {
                this.tvRemark.setText(chatKitCalendarInfo.remark);
                this.tvRemark.setVisibility(View.VISIBLE);
                this.tvRemarkTitle.setVisibility(View.VISIBLE);
            } else {
                this.tvRemarkTitle.setVisibility(View.GONE);
                this.tvRemark.setVisibility(View.GONE);
            }
            // The sender label is found on the whole view, not on rlContent. The return only ends
            // the method early, because nothing else follows.
            if (!TextUtils.isEmpty(chatKitCalendarInfo.senderName)) {
                this.tvSenderName.setVisibility(View.VISIBLE);
                this.tvSenderName.setText(chatKitCalendarInfo.senderName);
                findViewById(R.id.xmui_tv_chat_calendar_sender_label).setVisibility(View.VISIBLE);
                return;
            }
            this.tvSenderName.setVisibility(View.GONE);
            findViewById(R.id.xmui_tv_chat_calendar_sender_label).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the date text with the default time zone and locale from both Calendar and
     * SimpleDateFormat. A new formatter is created on each call.
     */
    private String millsec2date(long j) {
        String str;
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "1f8271e8089742c39b169248c3e05d99", 6917529027641081856L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "1f8271e8089742c39b169248c3e05d99", new Class[]{Long.TYPE}, String.class);
        }
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        String format = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(j));
        // Field 7 is Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, so
        // Wednesday gives 4 and selects stringArray[3].
        int i = instance.get(7);
        String[] stringArray = getResources().getStringArray(R.array.xmui_calendar_msg_weeks);
        // If the resource array has fewer entries than the day number, the suffix becomes empty
        // and the result ends with a trailing space.
        if (stringArray == null || i > stringArray.length || i <= 0) {
            str = "";
        } else {
            str = stringArray[i - 1];
        }
        return format + " " + str;
    }

    /**
     * Turns a JSON array text of names into one string separated by spaces. It returns "" for
     * empty input or for text it cannot parse.
     */
    private String parseMembers(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d883591caf787ad43426908cc1e3961d", 6917529027641081856L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d883591caf787ad43426908cc1e3961d", new Class[]{String.class}, String.class);
        } else if (TextUtils.isEmpty(str)) {
            return "";
        } else {
            try {
                StringBuilder sb = new StringBuilder();
                // Input such as ["Ann","Bo"] gives "Ann Bo". A JSON object or malformed text
                // throws and is caught below.
                JSONArray jSONArray = new JSONArray(str);
                for (int i = 0; i < jSONArray.length(); i++) {
                    sb.append(jSONArray.getString(i));
                    // The separator is added only between items, so a one-item array has no
                    // trailing space and an empty array gives "".
                    if (i != jSONArray.length() - 1) {
                        sb.append(" ");
                    }
                }
                return sb.toString();
            } catch (Exception e) {
                // After the report, "" is returned. dealView checks only the raw string, so the
                // participant row is still shown, with empty text.
                ExceptionStatisticsContext.reportDaily("chatkit", "ChatCalendarMsgView::parseMembers", e);
                return "";
            }
        }
    }

    /**
     * Supplies the layout resource used for the message's content area.
     */
    @Override // com.sankuai.xm.chatkit.msg.view.BaseChatMsgView
    public int getContentLayoutResource() {
        return R.layout.xmui_chatmsg_calendar_content;
    }

    /**
     * Builds the view after the base views are set up: it sets the background from the style,
     * looks up each child view in rlContent and attaches the click and long-press handlers.
     */
    private void initView() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad836a18fe05303b515958650b5a0dab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            super.initBaseView();
            // Style 0 gets the left bubble background, and every other value, including 4, gets
            // the right one.
            switch (this.style) {
                case 0:
                    this.rlContent.setBackgroundResource(R.drawable.xmui_selector_chat_calendar_msg_bg_left);
                    break;
                default:
                    this.rlContent.setBackgroundResource(R.drawable.xmui_selector_chat_calendar_msg_bg_right);
                    break;
            }
            // Each id must exist in the content layout, because the lookup returns null otherwise
            // and dealView would then fail on the first use.
            this.tvTitle = (TextView) this.rlContent.findViewById(R.id.xmui_tv_chat_calendar_title);
            this.tvLocation = (TextView) this.rlContent.findViewById(R.id.xmui_tv_chat_calendar_location);
            this.tvBegin = (TextView) this.rlContent.findViewById(R.id.xmui_tv_chat_calendar_begin);
            this.tvEnd = (TextView) this.rlContent.findViewById(R.id.xmui_tv_chat_calendar_end);
            this.tvRemark = (TextView) this.rlContent.findViewById(R.id.xmui_tv_chat_calendar_remind);
            this.tvSenderName = (TextView) this.rlContent.findViewById(R.id.xmui_tv_chat_calendar_sender);
            this.tvParticipant = (TextView) this.rlContent.findViewById(R.id.xmui_tv_chat_calendar_members);
            this.addCalendarView = (TextView) this.rlContent.findViewById(R.id.xmui_tv_chat_calendar_extra);
            this.tvParticipantTitle = (TextView) this.rlContent.findViewById(R.id.xmui_tv_chat_calendar_members_label);
            this.tvRemarkTitle = (TextView) this.rlContent.findViewById(R.id.xmui_tv_chat_calendar_remind_label);
            this.viewSeparator = this.rlContent.findViewById(R.id.xmui_view_chat_calendar_bottom_separator);
            this.bottomTypeView = this.rlContent.findViewById(R.id.xmui_chat_msg_calendar_typeView);
            // A tap records a statistic and a log entry with code 4, then forwards to
            // onMsgClickListener if one is set.
            this.rlContent.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "feb972dcc7de859e1aacfe23bc6f0607", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "feb972dcc7de859e1aacfe23bc6f0607", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    SessionClickStatisticsContext.reportMsg(4);
                    MLog.i("session_click", "%s::onClick::%s %s", ChatCalendarMsgView.this.TAG, 4, "MSG_CALENDAR");
                    if (ChatCalendarMsgView.this.onMsgClickListener != null) {
                        ChatCalendarMsgView.this.onMsgClickListener.onMsgClick(ChatCalendarMsgView.this);
                    }
                }
            });
            this.rlContent.setOnLongClickListener(new View.OnLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnLongClickListener
                public boolean onLongClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "11b9a5d41729b3c3bf6141d88247e843", 6917529027641081856L, new Class[]{View.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "11b9a5d41729b3c3bf6141d88247e843", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                    }
                    if (ChatCalendarMsgView.this.onMsgLongClickListener != null) {
                        ChatCalendarMsgView.this.onMsgLongClickListener.onMsgLongClick(ChatCalendarMsgView.this);
                        // Returning true consumes the long press, so no normal click follows when
                        // the finger is released.
                        return true;
                    }
                    // With no listener set, returning false leaves the long press unconsumed, so
                    // the platform may also deliver a normal click when the finger is released.
                    return false;
                }
            });
        }
    }

    /**
     * Sets the content padding. Style 0 places the corner padding on the left, and other styles
     * place it on the right. The bottom always gets the full content padding.
     */
    public void setContentPaddings() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e6d6f540bc355103f9e984ff0d178e9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_content_padding);
            int dimensionPixelOffset2 = getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_full_content_padding);
            int dimensionPixelOffset3 = getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_content_padding_corner);
            switch (this.style) {
                case 0:
                    // The arguments are left, top, right, bottom. For example, with padding P,
                    // corner C and full F, style 0 gives (C, P, P, F) and style 4 gives (P, P, C,
                    // F).
                    this.rlContent.setPadding(dimensionPixelOffset3, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset2);
                    return;
                default:
                    this.rlContent.setPadding(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset3, dimensionPixelOffset2);
                    return;
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e6d6f540bc355103f9e984ff0d178e9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Accepts only 0 and 4. Any other value is ignored and leaves the current style and views
     * unchanged.
     */
    public void setStyle(int i) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "a7e1d73a7d8d6703bb3b0eb41f00d6f7", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            switch (i) {
                case 0:
                case 4:
                    this.style = i;
                    // Removes the child views without asking for a new layout, then builds them
                    // again. initView does not call dealView, so setMessage must be called again
                    // to fill the new views.
                    removeAllViewsInLayout();
                    initView();
                    return;
                default:
                    return;
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "a7e1d73a7d8d6703bb3b0eb41f00d6f7", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * A null message is ignored, and the view keeps showing the previous message.
     */
    public void setMessage(ChatKitMessage chatKitMessage) {
        if (!PatchProxy.isSupport(new Object[]{chatKitMessage}, this, changeQuickRedirect, false, "f93e05f756f89da9831d9b8e2c7654ee", 6917529027641081856L, new Class[]{ChatKitMessage.class}, Void.TYPE)) {
            if (chatKitMessage != null) {
                this.message = chatKitMessage;
                dealView();
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{chatKitMessage}, this, changeQuickRedirect, false, "f93e05f756f89da9831d9b8e2c7654ee", new Class[]{ChatKitMessage.class}, Void.TYPE);
        }
    }

    /**
     * Passing null clears the listener, so the add button then does nothing.
     */
    public void setOnCalendarAddBtnClickListener(OnCalendarAddBtnClickListener onCalendarAddBtnClickListener) {
        this.onCalendarAddBtnClickListener = onCalendarAddBtnClickListener;
    }

    /**
     * Called when the add button is tapped, with the whole calendar message view as the argument.
     * The event info is on the button's tag.
     */
    public interface OnCalendarAddBtnClickListener {
        void onAddBtnClick(View view);
    }
}
