package com.sankuai.xm.imui.sessionlist.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.session.entity.UISession;

/**
 * One row of the session list: the session's name (its card's), its summary and its unread
 * count (hidden when none).
 */
public class SessionItemView extends LinearLayout {
    private final TextView mNameView;
    private final TextView mSummaryView;
    private final TextView mUnreadView;

    public SessionItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        mNameView = new TextView(context);
        mNameView.setId(R.id.tv_session_item_name);
        mNameView.setSingleLine(true);
        mSummaryView = new TextView(context);
        mSummaryView.setSingleLine(true);
        mSummaryView.setEllipsize(TextUtils.TruncateAt.END);
        mUnreadView = new TextView(context);
        addView(mNameView);
        addView(mSummaryView);
        addView(mUnreadView);
    }

    public void bindSession(UISession session) {
        mNameView.setText(session.getVCardInfo() == null ? null : session.getVCardInfo().name);
        mSummaryView.setText(session.getSummary());
        int unread = session.getUnRead();
        mUnreadView.setText(String.valueOf(unread));
        mUnreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
