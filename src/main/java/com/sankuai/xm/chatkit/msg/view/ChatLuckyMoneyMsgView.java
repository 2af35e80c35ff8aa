/*
 * Shows one chat message that carries a greeting, inside a bubble whose background depends on an
 * inherited style value. Every constructor ends in initView, which builds the base view and picks
 * the bubble background. It also looks up the greeting text view and attaches click and long-click
 * handlers that forward to the inherited message listeners. setMessage stores the message and
 * refreshes time, card, status and greeting through dealView. setStyle accepts only styles 0 and 4
 * and rebuilds the view in place. Each method first offers its call to PatchProxy and skips its
 * own body when that call is dispatched.
 */
package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMoneyInfo;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.monitor.ui.SessionClick;

import pnf.this_.object.does.not.Exist;

/**
 * style, message, rlContent, TAG and the two message listeners used below are inherited fields.
 */
public class ChatLuckyMoneyMsgView extends BaseChatMsgView<ChatLuckyMoneyMsgView.Customizing> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Adds no settings beyond the base Customizing type and exists to serve as this view's type
     * argument.
     */
    public static class Customizing extends BaseChatMsgView.Customizing {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Set again by every initView call, so after setStyle it points at the view found in the
     * rebuilt layout.
     */
    private TextView greetingsText;

    /**
     * Delegates through the AttributeSet constructor with attrs null and defStyle 0, so initView
     * runs once in that chain.
     */
    public ChatLuckyMoneyMsgView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "24c3a1255a1bd22f539ec87df28a050d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "24c3a1255a1bd22f539ec87df28a050d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * The style is assigned before initView so that the background switch below reads the caller's
     * value.
     */
    public ChatLuckyMoneyMsgView(Context context, int style) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(style)}, this, changeQuickRedirect, false, "547b22cbcc2db8250c45681ed713bbb4", 6917529027641081856L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(style)}, this, changeQuickRedirect, false, "547b22cbcc2db8250c45681ed713bbb4", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.style = style;
            initView();
        }
    }

    public ChatLuckyMoneyMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3b42c1526e18c4a26ea952f91242ba06", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "3b42c1526e18c4a26ea952f91242ba06", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * This path does not assign style, so the background follows whatever value the inherited
     * field already holds.
     */
    public ChatLuckyMoneyMsgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "9d23f4b69dfa1b1805401168e3c7f9f2", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "9d23f4b69dfa1b1805401168e3c7f9f2", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initView();
        }
    }

    /**
     * The order is time, card, status, then greeting; the first three are inherited steps.
     */
    private void dealView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aab6846b932c817de9a758f692e69bae", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aab6846b932c817de9a758f692e69bae", new Class[0], Void.TYPE);
            return;
        }
        dealTime();
        dealVCard();
        dealMessageStatues();
        dealMoneyInfo();
    }

    private void dealMoneyInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "684a7a2dcf520c4bf3b3595794f0a5d6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "684a7a2dcf520c4bf3b3595794f0a5d6", new Class[0], Void.TYPE);
            return;
        }
        // When the body is not a ChatKitMoneyInfo, setText is skipped and the greeting keeps
        // whatever text it showed before.
        if (message.body instanceof ChatKitMoneyInfo) {
            ChatKitMoneyInfo msgZanInfo = (ChatKitMoneyInfo) message.body;
            greetingsText.setText(msgZanInfo.greetings);
        }
    }

    @Override
    public int getContentLayoutResource() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.xmui_chatmsg_lucky_money_content;
    }

    private void initView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "946d9fec531828ea46785c0de7345d8f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "946d9fec531828ea46785c0de7345d8f", new Class[0], Void.TYPE);
            return;
        }
        // The base view is built first because rlContent is used by every step below.
        super.initBaseView();
        // Style 0 selects the left bubble; any other value, for example 4, selects the right
        // bubble.
        switch (style) {
            case 0:
                rlContent.setBackgroundResource(R.drawable.xmui_selector_lucky_money_bg_left_default);
                break;
            default:
                rlContent.setBackgroundResource(R.drawable.xmui_selector_lucky_money_bg_right_default);
                break;
        }
        greetingsText = (TextView) rlContent.findViewById(R.id.xmui_tv_chat_lucky_money_greetings);
        rlContent.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ba3573da081f585e29b67c24675fd270", 6917529027641081858L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ba3573da081f585e29b67c24675fd270", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The same code 15 goes both to the click report and to the log line, along with
                // the message type label.
                SessionClick.reportMsg(15);
                MLog.i("session_click", "%s::onClick::%s %s", TAG, 15, "MSG_RED_PACKET");
                // Without a listener the click is still reported and logged but reaches nothing
                // else.
                if (onMsgClickListener != null) {
                    onMsgClickListener.onMsgClick(ChatLuckyMoneyMsgView.this);
                }
            }
        });
        rlContent.setOnLongClickListener(new OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1bb4fbb131ed8c6421075b6eb855a8cc", 6917529027641081856L, new Class[]{View.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1bb4fbb131ed8c6421075b6eb855a8cc", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                }
                // Both branches return false, so the long press is never marked as consumed, and
                // the framework may still deliver a click when the finger lifts.
                if (onMsgLongClickListener != null) {
                    onMsgLongClickListener.onMsgLongClick(ChatLuckyMoneyMsgView.this);
                    return false;
                }
                return false;
            }
        });
    }

    public void setStyle(int style) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, "fe29aebe236b5c8e2ce8ee23234a9a01", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(style)}, this, changeQuickRedirect, false, "fe29aebe236b5c8e2ce8ee23234a9a01", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Any other value is ignored; setStyle(2), for example, keeps the current style and layout
        // untouched.
        if (style != 0 && style != 4) {
            return;
        }
        this.style = style;
        // The old children are removed before initView rebuilds them. dealView is not called here,
        // so message content is applied again only by the next setMessage.
        removeAllViewsInLayout();
        initView();
    }

    public void setMessage(ChatKitMessage msg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "a10f0c08115bc9fb8854af9d88f7f9a6", 6917529027641081856L, new Class[]{ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "a10f0c08115bc9fb8854af9d88f7f9a6", new Class[]{ChatKitMessage.class}, Void.TYPE);
        } else if (msg != null) {
            message = msg;
            dealView();
        }
    }
}
