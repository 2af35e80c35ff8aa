/*
 * Feeds a page transformer from pager scroll callbacks. onPageScrolled walks every child the
 * linear layout manager currently has attached and hands each one its signed distance from the
 * current page. The selection and scroll-state callbacks do nothing. When no transformer is set,
 * scrolling has no effect here.
 */
package com.sankuai.waimai.machpro.component.swiper_v2;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LinearPageScrollListener extends MPViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    static {
        Paladin.record(-6867200533941292948L);
    }

    public MPViewPager.PageTransformer pageTransformer;
    public final LinearLayoutManager layoutManager;

    public LinearPageScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private void setPageTransformer(@Nullable MPViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }

    private MPViewPager.PageTransformer getPageTransformer() {
        return pageTransformer;
    }

    @Override
    public final void onPageSelected(int position) {

    }

    @Override
    public final void onPageScrolled(int currentPosition, float positionOffset, int positionOffsetPx) {
        if (pageTransformer == null){
            return;
        }
        // Negated so the partial progress is subtracted from each child's distance. With
        // currentPosition 2 and positionOffset 0.25, child 3 gets 0.75 and child 2 gets -0.25.
        positionOffset = -positionOffset;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);
            if (view == null) {
                continue;
            }
            // Uses the adapter position, not the loop index, because the first attached child need
            // not be the current page.
            int currPos = layoutManager.getPosition(view);
            float viewOffset = currPos - currentPosition + positionOffset;
            this.pageTransformer.transformPage(view, viewOffset);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int scrollState) {

    }
}
