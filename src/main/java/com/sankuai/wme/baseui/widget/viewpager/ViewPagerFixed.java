package com.sankuai.wme.baseui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's ViewPagerFixed (a ViewPager that drops a gesture instead of crashing on the base
 * class's IllegalArgumentException) under the base UI package, where screens and layouts name it.
 */
public class ViewPagerFixed extends com.sankuai.meituan.meituanwaimaibusiness.util.widget.ViewPagerFixed {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
