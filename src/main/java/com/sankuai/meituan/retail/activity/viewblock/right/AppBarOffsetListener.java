/*
 * Reacts to app bar movement by checking item exposure on every callback and, when the bar has
 * moved at least 10 pixels, reporting the current tab and starting the block's view timer.
 */
package com.sankuai.meituan.retail.activity.viewblock.right;

import android.support.design.widget.AppBarLayout;

import com.meituan.robust.ChangeQuickRedirect;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ProductExposureBlock block;

    public AppBarOffsetListener(ProductExposureBlock block) {
        this.block = block;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ProductExposureBlock.getExposureHelper(block).reportVisibleItems();
        int offset = verticalOffset;
        // This repeat check comes after the exposure check above. lastOffset starts at 0, so a
        // first callback at offset 0 stops here.
        if (ProductExposureBlock.getLastOffset(block) == offset) {
            return;
        }
        ProductExposureBlock.setLastOffset(block, offset);
        int offsetCount = Math.abs(offset);

        // Uses the absolute offset, so -15 and 15 both pass and -9 does not.
        if (offsetCount >= 10) {
            ProductExposureBlock.reportCurrentTab(block);
            block.startViewTimer();
        }
    }
}
