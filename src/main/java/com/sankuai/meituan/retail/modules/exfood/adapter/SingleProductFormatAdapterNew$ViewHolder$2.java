/*
 * A Runnable that waits for a ScrollView to stop moving and then smooth-scrolls it vertically by a
 * fixed amount. Until two consecutive reads of scrollY match, it re-posts itself on the anchor
 * view every 5 ms.
 */
package com.sankuai.meituan.retail.modules.exfood.adapter;

import android.view.View;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;

public final class SingleProductFormatAdapterNew$ViewHolder$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at 0, so a view already at scrollY 0 scrolls on the first run. For scrollY 120, the
     * first run stores 120 and re-posts, and the next run, still at 120, scrolls.
     */
    public int lastScrollY;
    public final View val$anchor;
    /**
     * Vertical distance passed to smoothScrollBy. Its sign sets the direction.
     */
    public final int val$up;
    public final ScrollView val$which;
    public final SingleProductFormatAdapterNew.ViewHolder viewHolder;

    public SingleProductFormatAdapterNew$ViewHolder$2(SingleProductFormatAdapterNew.ViewHolder viewHolder, ScrollView scrollView, int i, View view) {
        this.viewHolder = viewHolder;
        this.val$which = scrollView;
        this.val$up = i;
        this.val$anchor = view;
        this.lastScrollY = 0;
    }

    @Override
    public final void run() {
        // Scroll only once the view has stopped scrolling; otherwise check again shortly.
        if (this.lastScrollY == this.val$which.getScrollY()) {
            this.val$which.smoothScrollBy(0, this.val$up);
            return;
        }
        this.lastScrollY = this.val$which.getScrollY();
        this.val$anchor.postDelayed(this, 5L);
    }
}
