/*
 * Shows a fixed unsupported-message-type string in a text bubble, whatever the message holds.
 * getMessageLayoutConfig places the bubble by comparing the sender with the given uid, newView
 * inflates and tags it with a holder, and bindView sets the string and installs link and
 * long-press listeners. The context saved by newView is reused by bindView and by link taps, so
 * newView must run first. Message taps and long presses are overridden to do nothing.
 */
package com.sankuai.xm.ui.session.provider;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.chatkit.widget.LinkTextView;
import com.sankuai.xm.chatkit.widget.QuoteLinkTextView;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.UNKnownMessage;
import com.sankuai.xm.imui.common.activity.WebViewActivity;
import com.sankuai.xm.ui.action.ActionManager;
import com.sankuai.xm.ui.action.actionInterface.OnTextLinkClickListener;

/**
 * 未知消息Provider
 */

public class UnknownMsgProvider extends BaseMsgProvider {

    public UnknownMsgProvider() {

    }

    /**
     * Context of the latest newView call; bindView reads the string from it and link taps start
     * activities with it, so it must be set before bindView runs.
     */
    private Context mContext;

    @Override
    public MessageLayoutConfig getMessageLayoutConfig(Object entity, long uid) {
        MessageLayoutConfig messageLayoutConfig = new MessageLayoutConfig();
        messageLayoutConfig.setContentResId(R.layout.xmui_chatmsg_text_content);
        // Same rule as text messages: own messages get position 4, others 0.
        if (((IMMessage) entity).getFromUid() == uid) {
            messageLayoutConfig.setPosition(4);
        } else {
            messageLayoutConfig.setPosition(0);
        }
        return messageLayoutConfig;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup, int style) {
        mContext = context;
        // A non-null viewGroup makes inflate attach the layout and return viewGroup itself, which
        // then carries the tag.
        View contentView = LayoutInflater.from(context).inflate(R.layout.xmui_chatmsg_text_content, viewGroup);
        TextMsgViewHolder textMsgViewHolder = new TextMsgViewHolder();
        textMsgViewHolder.mLinkTv = contentView.findViewById(R.id.xmui_tv_chat_txt_msg);
        contentView.setTag(textMsgViewHolder);
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_content_padding);
        int paddingTop = context.getResources().getDimensionPixelOffset(R.dimen.xmui_chat_msg_text_padding_top);
        // Here the background goes on contentView, and both branches use the same black text
        // colour, so style only changes the bubble drawable.
        switch (style) {
            case 0:
                contentView.setBackgroundResource(R.drawable.xmui_selector_chat_text_msg_bg_left);
                textMsgViewHolder.mLinkTv.setPadding(padding, paddingTop, padding, paddingTop);
                textMsgViewHolder.mLinkTv.setTextColor(context.getResources().getColor(R.color.xmui_text_color_black));
                break;
            default:
                contentView.setBackgroundResource(R.drawable.xmui_selector_chat_text_msg_bg_right);
                textMsgViewHolder.mLinkTv.setPadding(padding, paddingTop, padding, paddingTop);
                textMsgViewHolder.mLinkTv.setTextColor(context.getResources().getColor(R.color.xmui_text_color_black));
        }

        return contentView;
    }

    @Override
    public void bindView(final View view, int position, Object entity) {
        final TextMsgViewHolder holder = (TextMsgViewHolder) view.getTag();
        if (holder != null) {
            // The message's own content is never read; every unknown message shows this one
            // resource string.
            final String text = mContext.getString(R.string.sdkchat_send_message_error_unsupport_msg_type);
            setLinkText(holder, text);

            holder.mLinkTv.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() {

                @Override
                public boolean onLinkClick(String link) {
                    boolean handled = false;
                    // The entity is cast to UNKnownMessage only when a link is tapped, to look up
                    // the channel's listener.
                    OnTextLinkClickListener listener = ActionManager.getInstance().getOnTextLinkClickListener(((UNKnownMessage) entity).getChannel());
                    if(listener != null){
                        handled = listener.onLinkClick(mContext, link);
                    }
                    // Any link the listener does not handle, whatever its scheme, opens in
                    // WebViewActivity as the "link_url" extra.
                    if (!handled) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("link_url", link);
                        mContext.startActivity(intent);
                    }
                    return true;
                }
            });

            holder.mLinkTv.setOnLongLinkClickListener(new LinkTextView.OnLinkLongClickListener() {

                @Override
                public boolean onLinkLongClick(Object object) {
                    // Link long presses trigger nothing and report false.
                    return false;
                }
            });

            holder.mLinkTv.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    //当长按文本之外的空间，默认消耗掉点击事件
                    return true;
                }
            });
        }
    }

    /**
     * Empty body, so a tap on an unknown message does nothing through this provider.
     */
    @Override
    public void onMsgClick(View view, Object entity) {
    }


    /**
     * Empty body, so a long press on the message does nothing through this provider.
     */
    @Override
    public void onMsgLongClick(View view, Object entity) {
    }

    /**
     * Holder for this provider only; unlike the text provider's it keeps no style.
     */
    class TextMsgViewHolder {
        public QuoteLinkTextView mLinkTv;
    }

    /**
     * 直接设置text，不做解析
     */
    private void setLinkText(TextMsgViewHolder holder, CharSequence linkText) {
        // Sets the text as given, with no markup parsing, link colouring or underline.
        holder.mLinkTv.setText(linkText);
    }

}
