/*
 * Renders chat messages whose type has no dedicated provider as a bubble that always shows the
 * fixed "unsupported message type" string, whatever the message holds. computeCustomStyle returns
 * a style, newView builds and styles the bubble for that style and keeps its TextView in a holder
 * set as the view's tag, and bindView reads that tag back to set the text. The constructor and the
 * three non-empty methods first ask PatchProxy whether a replacement is registered through
 * changeQuickRedirect; if so, they return its dispatched result instead of running their own body.
 */
package com.sankuai.xm.ui.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;
import com.sankuai.xm.chatkit.provider.IMessageProvider;
import com.sankuai.xm.ui.util.UiUtils;

import pnf.this_.object.does.not.Exist;

/**
 * 功能特性：此类为未知消息类型的消息内容展示界面。
 *
 */
public class GeneralMsgProvider implements IMessageProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder stored as the view tag so bindView reaches the TextView without another findViewById.
     */
    class TextMsgViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView mShowTxt;
    }

    public GeneralMsgProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ae86e6b8ee1e27c94b59a7d7b7fa126", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ae86e6b8ee1e27c94b59a7d7b7fa126", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int computeCustomStyle(ChatKitMessage message, long uid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{message, new Long(uid)}, this, changeQuickRedirect, false, "2e99e330e23e0e9ea65dfb80432f8536", 4611686018427387904L, new Class[]{ChatKitMessage.class, Long.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{message, new Long(uid)}, this, changeQuickRedirect, false, "2e99e330e23e0e9ea65dfb80432f8536", new Class[]{ChatKitMessage.class, Long.TYPE}, Integer.TYPE)).intValue();
        }
        // Style 4 marks the current user's own messages and 0 all others; for example sender 42
        // with uid 42 gives 4, and sender 7 with uid 42 gives 0.
        if (message.sender == uid) {
            return 4;
        }
        return 0;
    }

    @Override
    public View newView(Context context, ViewGroup cursor, int style) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, cursor, new Integer(style)}, this, changeQuickRedirect, false, "69de5ea16824f53fabfc90e542d7064a", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, cursor, new Integer(style)}, this, changeQuickRedirect, false, "69de5ea16824f53fabfc90e542d7064a", new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, View.class);
        }
        // With a non-null root, LayoutInflater.inflate attaches the layout and returns the root,
        // so msgView is cursor itself and the tag and background below are set on it.
        View msgView = LayoutInflater.from(context).inflate(R.layout.xmui_chatmsg_general_content, cursor);
        TextMsgViewHolder viewHolder = new TextMsgViewHolder();
        viewHolder.mShowTxt = (TextView) msgView.findViewById(R.id.xmui_tv_chat_general_msg);
        msgView.setTag(viewHolder);

        int padSize = context.getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_content_padding);
        int padSize2 = context.getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_text_padding_top);
        // Only style 0 gets the left-hand bubble; any other value, including the 4 from
        // computeCustomStyle, gets the right-hand one. Both branches use the same padding and
        // black text.
        switch (style) {
            case 0:

                msgView.setBackgroundDrawable(UiUtils.getDrawableResId(msgView.getContext(), R.drawable.xmui_selector_chat_text_msg_bg_left, R.drawable.xmui_chat_msg_bg_left_normal_default));

                viewHolder.mShowTxt.setPadding(padSize, padSize2, padSize, padSize2);
                viewHolder.mShowTxt.setTextColor(context.getResources().getColor(R.color.xmui_text_color_black));
                break;
            default:

                msgView.setBackgroundDrawable(UiUtils.getDrawableResId(msgView.getContext(), R.drawable.xmui_selector_chat_text_msg_bg_right, R.drawable.xmui_chat_msg_bg_right_normal_default));

                viewHolder.mShowTxt.setPadding(padSize, padSize2, padSize, padSize2);
                viewHolder.mShowTxt.setTextColor(context.getResources().getColor(R.color.xmui_text_color_black));
                break;
        }
        return msgView;
    }

    @Override
    public void bindView(View view, int position, ChatKitMessage item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), item}, this, changeQuickRedirect, false, "dca9323c3eaccbf6c7365747757fc35d", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, ChatKitMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), item}, this, changeQuickRedirect, false, "dca9323c3eaccbf6c7365747757fc35d", new Class[]{View.class, Integer.TYPE, ChatKitMessage.class}, Void.TYPE);
            return;
        }
        // The tag must be the holder set in newView, so bindView needs a view that newView
        // produced.
        TextMsgViewHolder viewHolder = (TextMsgViewHolder) view.getTag();
        // The message content in item is not read; every message gets the same resource string.
        viewHolder.mShowTxt.setText(R.string.sdkchat_send_message_error_unsupport_msg_type);
    }

    /**
     * Clicks on this bubble do nothing.
     */
    @Override
    public void onMsgClick(View buttonView, ChatKitMessage item) {

    }

    /**
     * Long presses do nothing either, so no menu is offered for unknown messages.
     */
    @Override
    public void onMsgLongClick(View buttonView, ChatKitMessage item) {

    }

}
