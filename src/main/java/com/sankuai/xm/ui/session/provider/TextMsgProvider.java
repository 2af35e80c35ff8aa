/*
 * Renders chat text messages as bubbles with tappable links. getMessageLayoutConfig picks the
 * content layout and a position value by comparing the sender with the given uid. newView inflates
 * the bubble, styles it by the style argument and tags it with a holder that also keeps that
 * style. bindView reads the holder back, sets the text through the shared markupParser and
 * installs link, link long-press and plain long-press listeners. newView must run before bindView
 * on a view, since both the tag and markupParser come from it.
 */
package com.sankuai.xm.ui.session.provider;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.chatkit.widget.LinkTextView;
import com.sankuai.xm.chatkit.widget.QuoteLinkTextView;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.common.activity.WebViewActivity;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.action.ActionManager;
import com.sankuai.xm.ui.action.actionInterface.OnTextLinkClickListener;
import com.sankuai.xm.ui.processors.MarkupParser;

/**
 * 文本消息Provider
 */
public class TextMsgProvider extends BaseMsgProvider {
    /**
     * Links with this prefix never fall back to the in-app web page, even when no channel listener
     * handles them.
     */
    private static final String LINK_DX_SCHEME = "mtdaxiang://";

    class TextMsgViewHolder {
        public QuoteLinkTextView mLinkTv;
        public int mStyle;
    }

    /**
     * Shared by all views of this provider and reassigned from the context of each newView call;
     * it stays null until newView has run once.
     */
    private MarkupParser markupParser;

    public TextMsgProvider() {
    }

    @Override
    public MessageLayoutConfig getMessageLayoutConfig(Object entity, long uid) {
        MessageLayoutConfig messageLayoutConfig;
        messageLayoutConfig = new MessageLayoutConfig();
        messageLayoutConfig.setContentResId(R.layout.xmui_chatmsg_text_content);
        // Own messages get position 4 and others 0, e.g. uid 100 with fromUid 100 gives 4, while
        // fromUid 7 gives 0.
        if (((IMMessage) entity).getFromUid() == uid) {
            messageLayoutConfig.setPosition(4);
        } else {
            messageLayoutConfig.setPosition(0);
        }
        return messageLayoutConfig;
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup, int style) {
        markupParser = MarkupParser.getInstance(context);
        // With a non-null viewGroup this inflates into it and returns viewGroup itself, so the tag
        // and the lookup below apply to the parent.
        View contentView = LayoutInflater.from(context).inflate(R.layout.xmui_chatmsg_text_content, viewGroup);
        TextMsgViewHolder textMsgViewHolder = new TextMsgViewHolder();
        textMsgViewHolder.mLinkTv = contentView.findViewById(R.id.xmui_tv_chat_txt_msg);
        contentView.setTag(textMsgViewHolder);
        // The holder keeps the style of the view it belongs to, and setLinkText picks the link
        // colour from it.
        textMsgViewHolder.mStyle = style;
        int padding = context.getResources().getDimensionPixelOffset(com.sankuai.xm.chatkit.R.dimen.xmui_chat_msg_content_padding);
        int paddingTop = context.getResources().getDimensionPixelOffset(com.sankuai.xm.chatkit.R.dimen.xmui_chat_msg_text_padding_top);

        // Style 0 gets the left bubble and left text colour; every other value, negatives
        // included, gets the right ones.
        switch (style) {
            case 0:
                textMsgViewHolder.mLinkTv.setBackgroundResource(R.drawable.xmui_selector_chat_text_msg_bg_left);
                textMsgViewHolder.mLinkTv.setPadding(padding, paddingTop, padding, paddingTop);
                textMsgViewHolder.mLinkTv.setTextColor(context.getResources().getColor(R.color.xmui_chat_msg_text_color_left));
                break;
            default:
                textMsgViewHolder.mLinkTv.setBackgroundResource(R.drawable.xmui_selector_chat_text_msg_bg_right);
                textMsgViewHolder.mLinkTv.setPadding(padding, paddingTop, padding, paddingTop);
                textMsgViewHolder.mLinkTv.setTextColor(context.getResources().getColor(R.color.xmui_chat_msg_text_color_right));
        }
        return contentView;
    }

    @Override
    public void bindView(View view, int position, Object entity) {
        final TextMsgViewHolder holder = (TextMsgViewHolder) view.getTag();
        final CharSequence linkText = ((TextMessage) entity).getText();

        // The text is set from the tag's holder first; the listeners below are installed only when
        // a tag holder exists.
        setLinkText(view, holder, linkText);
        if (holder != null) {
            holder.mLinkTv.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() {

                @Override
                public boolean onLinkClick(String link) {
                    boolean recognition = true;
                    // Phone links go only to the channel listener's onNumberClick; with no
                    // listener registered the tap does nothing.
                    if (link.startsWith("tel:")) {
                        //号码
                        OnTextLinkClickListener listener = ActionManager.getInstance().getOnTextLinkClickListener(((TextMessage) entity).getChannel());
                        if (listener != null) {
                            listener.onNumberClick(view.getContext(), link);
                        }
                    } else {
                        //链接
                        boolean handled = false;
                        OnTextLinkClickListener listener = ActionManager.getInstance().getOnTextLinkClickListener(((TextMessage) entity).getChannel());
                        if (listener != null) {
                            handled = listener.onLinkClick(view.getContext(), link);
                        }
                        if (!link.startsWith(LINK_DX_SCHEME) && !handled) {
                            Intent intent = new Intent(view.getContext(), WebViewActivity.class);
                            intent.putExtra("link_url", link);
                            view.getContext().startActivity(intent);
                        }
                    }

                    // Always true, reporting every link tap as recognised whether or not anything
                    // was opened.
                    return recognition;
                }
            });

            holder.mLinkTv.setOnLongLinkClickListener(new LinkTextView.OnLinkLongClickListener() {

                @Override
                public boolean onLinkLongClick(Object object) {
                    // A long press on a link is routed to this provider's onMsgLongClick for text
                    // messages, and false is returned in every case.
                    boolean recognition = false;
                    if (entity instanceof TextMessage) {
                        onMsgLongClick(view, entity);
                    }
                    return recognition;
                }
            });

            //当长按文本之外的空间，默认消耗掉点击事件
            holder.mLinkTv.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }

    }

    /**
     * 根据MarkupParser 解析 linkText,并设置text
     */
    private void setLinkText(View view, TextMsgViewHolder holder, CharSequence linkText) {
        // Without a parser (no newView yet on this instance) the raw text is shown without link
        // colour or underline.
        if (markupParser != null) {
            // Style 0 takes the out-link colour, other styles the in-link colour; underlining
            // comes from a boolean resource.
            if (holder.mStyle == 0) {
                markupParser.setLinkColor(view.getContext().getResources().getColor(R.color.xmui_chat_out_link_message_color));
            } else {
                markupParser.setLinkColor(view.getContext().getResources().getColor(R.color.xmui_chat_in_link_message_color));
            }
            boolean isLinkUnderline = view.getContext().getResources().getBoolean(R.bool.xmui_chat_msg_link_underline);
            markupParser.setHasUnderLine(isLinkUnderline);
            holder.mLinkTv.setText(markupParser.parse(linkText));
        } else {
            holder.mLinkTv.setText(linkText);
        }
    }

}
