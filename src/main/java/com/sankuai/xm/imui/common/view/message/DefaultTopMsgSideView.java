/*
 * Top side view that shows the sender's nickname and refreshes it on bind and on vcard change
 * through dealNickName. Visibility comes from the session's common adapter and is GONE when no
 * adapter is found. When the name is visible, the text is set to the sender name or cleared. The
 * first time a name is set, a negative top margin derived from font metrics shifts the text, and a
 * tag makes that happen once.
 */
package com.sankuai.xm.imui.common.view.message;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.common.util.ViewUtils;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;

/**
 * 默认实现：顶部视图，展示发送方名字
 */
public class DefaultTopMsgSideView extends AbstractMsgSideView {
    static {
        Paladin.record(8439121868368035104L);
    }

    public TextView mTextView;

    public DefaultTopMsgSideView(Context context) {
        this(context, null);
    }

    public DefaultTopMsgSideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultTopMsgSideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, Paladin.trace(R.layout.xm_sdk_msg_default_top_side_layout), this);
        mTextView = (TextView) findViewById(R.id.xm_sdk_msg_nick_name);

        // With clipping off, text raised by the negative top margin can draw outside this view's
        // bounds instead of being cut at the top.
        setClipChildren(false);
        setClipToPadding(false);
    }

    @Override
    public void onBindMsg(UIMessage message) {
        super.onBindMsg(message);
        dealNickName(message);
    }

    @Override
    public void onVCardInfoChange(UIMessage message) {
        super.onVCardInfoChange(message);
        dealNickName(message);
    }

    private void dealNickName(UIMessage message) {
        ICommonAdapter adapter = SessionContext.obtainCommonAdapter(this);
        int visibility = adapter == null ? GONE : adapter.getNickNameVisibility(message);
        ViewUtils.setViewVisibility(visibility, mTextView);
        if (visibility != VISIBLE) {
            return;
        }
        if (message == null || TextUtils.isEmpty(message.getSenderName())) {
            mTextView.setText("");
        } else {
            mTextView.setText(message.getSenderName());
            // The Boolean.TRUE tag guards the one-time margin adjustment; an empty name leaves the
            // tag unset, so a later name still triggers the adjustment.
            if (!Boolean.TRUE.equals(mTextView.getTag()) && mTextView.getPaint() != null) {
                RelativeLayout.LayoutParams params = (LayoutParams) mTextView.getLayoutParams();
                Paint.FontMetrics fontMetrics = mTextView.getPaint().getFontMetrics();
                // Half the gap between the font's ascent-to-descent height and its text size,
                // negated: ascent -20, descent 6 and text size 22 give -(26 - 22) / 2 = -2.
                params.topMargin = (int) (-(Math.abs(fontMetrics.descent - fontMetrics.ascent) - mTextView.getPaint().getTextSize()) / 2);
                mTextView.setTag(Boolean.TRUE);
            }
        }
    }
}
