/*
 * Keeps a BannerView's indicator row and show callback in step with its ViewPager. When a page is
 * selected, it maps the pager position onto the real item index, checks the indicator button at
 * that index and reports that item to the banner's callback.
 */
package com.meituan.android.paybase.widgets.banner;

import android.support.v4.view.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BannerView bannerView;

    public BannerPageChangeListener(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int position) {
        Object[] args = {new Integer(position)};
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // accessDispatch and the body below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                "1b1b428fbe99f780b05fa1b1f484d3bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1b1b428fbe99f780b05fa1b1f484d3bf");
            return;
        }
        // The pager position can exceed the number of items, so it is reduced modulo getDataCount;
        // with 3 items, page 121 gives index 1. The indicator lookup relies on updateIndicators
        // having added one button per item.
        int realPosition = position % BannerView.getAdapter(this.bannerView).getDataCount();
        BannerView.getIndicatorGroup(this.bannerView).check(BannerView.getIndicatorGroup(this.bannerView).getChildAt(realPosition).getId());
        if (BannerView.getCallback(this.bannerView) != null) {
            BannerView.getCallback(this.bannerView).onItemShow(BannerView.getItems(this.bannerView).get(realPosition), realPosition);
        }
    }
}
