/*
 * Scroll listener that, for a single vertical scroll step of at least 10 pixels either way (dy of
 * 12 or -12 passes, smaller steps are not added up), reports the current tab through the block and
 * starts its view timer.
 */
package com.sankuai.meituan.retail.activity.viewblock.right;

import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;

public final class ProductScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ProductExposureBlock block;

    public ProductScrollListener(ProductExposureBlock block) {
        this.block = block;
    }


    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int offsetCount = Math.abs(dy);
        if (offsetCount >= 10) {
            ProductExposureBlock.reportCurrentTab(block);
            block.startViewTimer();
        }
    }
}
