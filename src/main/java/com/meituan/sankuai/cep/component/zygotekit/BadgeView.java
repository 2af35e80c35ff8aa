package com.meituan.sankuai.cep.component.zygotekit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Red badge on a tab indicator: shows the count, and hides while it has no text (a count of 0,
 * or setText(null) when the tab is opened).
 */
public class BadgeView extends TextView {
    private static final int MAX_COUNT = 99;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.RED);
        setBackgroundDrawable(background);
        setVisibility(GONE);
    }

    /**
     * Text size of the count, in dp.
     */
    public void setTodoBadgeSize(float sizeDp) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    /**
     * 0 or less clears the badge; above 99 shows "99+".
     */
    public void setBadgeCount(int count) {
        if (count <= 0) {
            setText(null);
        } else {
            setText(count > MAX_COUNT ? MAX_COUNT + "+" : String.valueOf(count));
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }
}
