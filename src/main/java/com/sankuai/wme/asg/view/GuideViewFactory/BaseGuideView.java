/*
 * Common RelativeLayout base type for guide cards, which lets the factory return any card through
 * one type that callers can add to a view hierarchy. Its four constructors only pass their
 * arguments on to the matching RelativeLayout constructors.
 */
package com.sankuai.wme.asg.view.GuideViewFactory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;

public class BaseGuideView extends RelativeLayout {
    static {
        Paladin.record(-4571349838930765548L);
    }

    public BaseGuideView(Context context) {
        super(context);
    }

    public BaseGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseGuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseGuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
