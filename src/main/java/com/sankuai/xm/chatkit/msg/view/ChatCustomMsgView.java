package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.xm.chatkit.msg.entity.ChatKitCustomInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;

/**
 * A custom (template) message in the chat: its title, its text ({@link #content}, which the
 * caller fills) and the name of its link; a click on the link goes to the
 * {@link OnCustomLinkClickListener}, as do clicks on the template's extra link and buttons.
 * {@link #updateStatus} shows the read state.
 */
public class ChatCustomMsgView extends BaseChatMsgView {

    public interface OnCustomLinkClickListener {
        /** The message's own link (under its link name). */
        void onLinkClick(View view, String link, String title);

        /** The extra link ("clink") of the message's template. */
        void onNewLinkClick(View view, String url);

        /** A button of the message's template, with its action link. */
        void onBtnClick(View view, String link);
    }

    public TextView title;
    public TextView content;
    public TextView linkName;
    private LinearLayout mExtraViews;
    private OnCustomLinkClickListener mOnCustomLinkClickListener;

    public ChatCustomMsgView(Context context, int style) {
        super(context);
        this.style = style;
        initView();
    }

    @Override
    public int getContentLayoutResource() {
        return 0;
    }

    private void initView() {
        super.initBaseView();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(padding, padding, padding, padding);
        title = new TextView(getContext());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        content = new TextView(getContext());
        linkName = new TextView(getContext());
        card.addView(title);
        card.addView(content);
        card.addView(linkName);
        mExtraViews = new LinearLayout(getContext());
        mExtraViews.setOrientation(LinearLayout.VERTICAL);
        card.addView(mExtraViews);
        rlContent.addView(card, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rlContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatKitCustomInfo info = getCustomInfo();
                if (mOnCustomLinkClickListener != null) {
                    mOnCustomLinkClickListener.onLinkClick(ChatCustomMsgView.this, info == null ? null : info.link, info == null ? null : info.contentTitle);
                } else if (onMsgClickListener != null) {
                    onMsgClickListener.onMsgClick(ChatCustomMsgView.this);
                }
            }
        });
        rlContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onMsgLongClickListener != null) {
                    onMsgLongClickListener.onMsgLongClick(ChatCustomMsgView.this);
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnCustomLinkClickListener(OnCustomLinkClickListener listener) {
        mOnCustomLinkClickListener = listener;
    }

    public void setMessage(ChatKitMessage chatKitMessage) {
        if (chatKitMessage == null) {
            return;
        }
        this.message = chatKitMessage;
        dealTime();
        dealVCard();
        dealMessageStatues();
        ChatKitCustomInfo info = getCustomInfo();
        String titleText = info == null ? null : info.contentTitle;
        String linkText = info == null ? null : info.linkName;
        title.setText(titleText);
        title.setVisibility(TextUtils.isEmpty(titleText) ? GONE : VISIBLE);
        content.setText(info == null ? null : info.content);
        linkName.setText(linkText);
        linkName.setVisibility(TextUtils.isEmpty(linkText) ? GONE : VISIBLE);
        mExtraViews.removeAllViews();
        ChatKitCustomInfo.Extention.CustomEntity custom = info == null || info.extentionEntity == null ? null : info.extentionEntity.custom;
        if (custom == null) {
            return;
        }
        if (custom.clink != null && !TextUtils.isEmpty(custom.clink.name)) {
            final String url = custom.clink.link;
            addExtraView(custom.clink.name, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCustomLinkClickListener != null) {
                        mOnCustomLinkClickListener.onNewLinkClick(ChatCustomMsgView.this, url);
                    }
                }
            });
        }
        if (custom.buttons != null) {
            for (ChatKitCustomInfo.Extention.CustomEntity.ButtonsEntity button : custom.buttons) {
                final String action = button.action;
                addExtraView(button.button, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnCustomLinkClickListener != null) {
                            mOnCustomLinkClickListener.onBtnClick(ChatCustomMsgView.this, action);
                        }
                    }
                });
            }
        }
    }

    private void addExtraView(String text, OnClickListener listener) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setOnClickListener(listener);
        mExtraViews.addView(view);
    }

    /**
     * Shows the state of the message: 3 when the user has read (opened) it.
     */
    public void updateStatus(int status) {
        linkName.setAlpha(status == 3 ? 0.5f : 1f);
    }

    private ChatKitCustomInfo getCustomInfo() {
        return message != null && message.body instanceof ChatKitCustomInfo ? (ChatKitCustomInfo) message.body : null;
    }
}
