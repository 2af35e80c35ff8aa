/*
 * Answers the refresh layout's question of whether the page's content can still scroll up by
 * asking the page view, ignoring the motion event.
 */
package com.meituan.msc.modules.page;

import android.view.MotionEvent;

import com.meituan.msc.modules.page.widget.SwipeRefreshLayout;

final class SwipeRefreshChildCheck implements SwipeRefreshLayout.ChildScrollChecker {
    private final Page page;

    public SwipeRefreshChildCheck(Page page) {
        this.page = page;
    }

    @Override
    public final boolean canChildScrollUp(MotionEvent ev) {
        return page.pageView.canChildScrollUp();
    }
}
