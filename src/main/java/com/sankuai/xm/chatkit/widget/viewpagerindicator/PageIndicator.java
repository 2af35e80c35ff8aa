package com.sankuai.xm.chatkit.widget.viewpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * A view that shows which page of a ViewPager is current.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Binds the indicator to the pager: it shows the pager's pages and follows its page changes.
     */
    void setViewPager(ViewPager view);
}
