package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's ViewPagerFixed (a ViewPager that drops a gesture instead of crashing on the base
 * class's IllegalArgumentException) under the retail product package, where the retail picture
 * preview screen and its layout name it.
 */
public class ViewPagerFixed extends com.sankuai.meituan.meituanwaimaibusiness.util.widget.ViewPagerFixed {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
