package com.sankuai.xm.chatkit.msg.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.xm.chatkit.msg.entity.ChatKitAudioInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMessage;

/**
 * A voice message in the chat: its length in seconds (e.g. 12"), marked while it plays; a click
 * (to play it) goes to the message click listener.
 */
public class ChatVoiceMsgView extends BaseChatMsgView {

    private TextView mDurationView;
    /**
     * Whether the voice is playing (its mark is shown).
     */
    public boolean isPlaying;

    public ChatVoiceMsgView(Context context, int style) {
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
        mDurationView = new TextView(getContext());
        mDurationView.setGravity(style == 0 ? Gravity.LEFT | Gravity.CENTER_VERTICAL : Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mDurationView.setPadding(padding, padding, padding, padding);
        rlContent.addView(mDurationView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rlContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMsgClickListener != null) {
                    onMsgClickListener.onMsgClick(ChatVoiceMsgView.this);
                }
            }
        });
        rlContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onMsgLongClickListener != null) {
                    onMsgLongClickListener.onMsgLongClick(ChatVoiceMsgView.this);
                }
                return false;
            }
        });
    }

    public void setMessage(ChatKitMessage chatKitMessage) {
        if (chatKitMessage == null) {
            return;
        }
        this.message = chatKitMessage;
        dealTime();
        dealVCard();
        dealMessageStatues();
        int seconds = 0;
        if (chatKitMessage.body instanceof ChatKitAudioInfo) {
            // the duration is kept in seconds
            seconds = Math.max(1, ((ChatKitAudioInfo) chatKitMessage.body).duration);
        }
        mDurationView.setText(seconds + "\"");
    }

    public void startPlayAnim() {
        isPlaying = true;
        mDurationView.setAlpha(0.5f);
    }

    public void stopPlayAnim() {
        isPlaying = false;
        mDurationView.setAlpha(1f);
    }

    public boolean isPlaying() {
        return isPlaying;
    }
}
