package com.sankuai.xm.ui.session.provider;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.xm.chatkit.provider.MessageLayoutConfig;
import com.sankuai.xm.chatkit.widget.LinkTextView;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.imui.common.activity.WebViewActivity;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.action.ActionManager;
import com.sankuai.xm.ui.action.actionInterface.OnTextLinkClickListener;
import com.sankuai.xm.ui.processors.MarkupParser;

public class EventMsgProvider extends BaseMsgProvider {
    private static final String LINK_DX_SCHEME = "mtdaxiang://";
    private Context mContext;
    private MarkupParser markupParser;

    @Override
    public MessageLayoutConfig getMessageLayoutConfig(Object message, long myUid) {
        MessageLayoutConfig config = new MessageLayoutConfig();
        config.setContentResId(R.layout.xmui_chatmsg_event_content);
        config.setPosition(8);
        return config;
    }

    @Override
    public View newView(Context context, ViewGroup parent, int which) {
        // These are kept in fields because the click handler and setLinkText need them later. A
        // later newView call with another context replaces the context for every view this
        // provider already bound.
        mContext = context;
        markupParser = MarkupParser.getInstance(context);
        View view = LayoutInflater.from(context).inflate(R.layout.xmui_chatmsg_event_content, parent);

        EventMsgViewHolder holder = new EventMsgViewHolder();
        holder.mLinkTv = (LinkTextView) view.findViewById(R.id.xmui_tv_chat_event_text);
        // This must run after mContext is set above, since the helper returns early while mContext
        // is null.
        correctPaddingAndLineSpace(view);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View contentView, int pos, final Object message) {
        EventMsgViewHolder holder = (EventMsgViewHolder) contentView.getTag();
        if (holder == null) {
            return;
        }

        holder.mLinkTv.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() {
            @Override
            public boolean onLinkClick(String url) {
                // The channel listener runs first and may act on the link itself. A scheme match
                // then forces true even if the listener returned false, so such links never reach
                // the web view. When both say no, for an ordinary web address, WebViewActivity
                // starts with the url under the "link_url" extra and the handler returns false.
                boolean validLink = false;
                OnTextLinkClickListener listener = ActionManager.getInstance().getOnTextLinkClickListener(
                        ((EventMessage)message).getChannel());
                if (listener != null) {
                    validLink = listener.onLinkClick(mContext, url);
                }
                if (url != null && url.startsWith(LINK_DX_SCHEME)) {
                    validLink = true;
                }

                if (!validLink) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("link_url", url);
                    mContext.startActivity(intent);
                }
                return validLink;
            }
        });

        setLinkText(holder, ((EventMessage)message).getText());
    }

    private class EventMsgViewHolder {
        public LinkTextView mLinkTv;
    }

    //对ParseText进行解析，对其中的文字样式进行识别
    private void setLinkText(EventMsgViewHolder holder, CharSequence parseText) {
        if (markupParser != null) {
            // The underline flag and link color are read from resources and applied to the shared
            // parser on every bind, just before parsing.
            markupParser.setHasUnderLine(mContext.getResources().getBoolean(R.bool.xmui_chat_msg_link_underline));
            markupParser.setLinkColor(mContext.getResources().getColor(R.color.xmui_chat_in_link_message_color));
            holder.mLinkTv.setText(markupParser.parse(parseText));
        } else {
            holder.mLinkTv.setText(parseText);
        }
    }

    // OPPO、vivo 机型在 Android 5.x 上单独设置内边距
    private void correctPaddingAndLineSpace(View providerView) {
        if (providerView == null || mContext == null) {
            return;
        }
        // Manufacturer names are matched case-sensitively, and only API levels 21 and 22 qualify
        // (above KITKAT_WATCH, below M). There the top and side padding come from the dimension
        // and the bottom padding is set to zero.
        if ((Build.MANUFACTURER.contains("OPPO") || Build.MANUFACTURER.contains("vivo")) && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            int padding = (int) mContext.getResources().getDimension(R.dimen.xmui_chat_msg_event_text_padding);
            providerView.setPadding(padding, padding, padding, 0);
        }
    }
}
