package com.sankuai.wme.baseui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's NoScrollViewPager (pages change only through setCurrentItem, never by a swipe) under
 * the base UI package, where screens and layouts name it.
 */
public class NoScrollViewPager extends com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.widget.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
