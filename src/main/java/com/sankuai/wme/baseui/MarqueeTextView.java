/*
 * A single-line TextView whose marquee scrolls endlessly without needing real focus. It does this
 * by always reporting itself as focused and by ignoring focus-loss callbacks.
 */
package com.sankuai.wme.baseui;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;

/**
 * 可以跑马灯的textView
 */
public class MarqueeTextView extends AppCompatTextView {
    static {
        Paladin.record(3685333890826753022L);
    }

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setFocusable(true);
        // A limit of -1 repeats the marquee indefinitely.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // 只有当isFocused返回true的时候，才会滚动
        return true;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Passing on only focus gains keeps the superclass from stopping the marquee when focus
        // moves elsewhere.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Losing window focus is likewise not passed on, so scrolling continues.
        if (hasWindowFocus) {

            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

}
