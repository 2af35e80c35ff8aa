/*
 * Bottom side view that inflates a tip text. On each status update it shows itself and the text
 * when the raw message status is 1000, and hides itself otherwise.
 */
package com.sankuai.xm.imui.common.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.common.util.ViewUtils;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * 默认实现：底部视图，显示发送失败提示
 */
public class DefaultBottomMsgSideView extends AbstractMsgSideView {
    static {
        Paladin.record(-8286920504671286386L);
    }

    public TextView mTextView;

    public DefaultBottomMsgSideView(Context context) {
        this(context, null);
    }

    public DefaultBottomMsgSideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultBottomMsgSideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, Paladin.trace(R.layout.xm_sdk_chat_msg_status_below), this);
        mTextView = (TextView) findViewById(R.id.xm_sdk_chat_message_fail_tip_text);
    }

    @Override
    public void onUpdateMsgStatus(UIMessage message) {
        // A null message or null raw message leaves the current visibility untouched.
        if (message == null || message.getRawMsg() == null) {
            return;
        }
        if (message.getRawMsg().getMsgStatus() == 1000) {
            ViewUtils.setViewVisibility(VISIBLE, this, mTextView);
        } else {
            // Only this container is hidden; the text keeps its own state and disappears along
            // with its parent.
            ViewUtils.setViewVisibility(GONE, this);
        }
    }
}
