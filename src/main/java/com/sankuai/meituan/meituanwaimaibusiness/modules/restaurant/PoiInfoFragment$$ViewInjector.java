/*
 * Binds the seven view fields of PoiInfoFragment to views found by id in a given source, and
 * clears them again. ButterKnife.inject reaches inject after the layout is inflated, and
 * ButterKnife.reset reaches reset when the view is destroyed, so the fields are non-null only
 * between those two calls. Both methods are static and keep no state of their own.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.phoneview.BannerView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.phoneview.GridEntryView;

import pnf.this_.object.does.not.Exist;

public class PoiInfoFragment$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Looks up each id in source with findRequiredView and casts the result to the field's type.
     * The quoted field name is what ButterKnife puts in its error when an id is not found. If
     * PatchProxy.isSupport reports true, accessDispatch handles the whole lookup instead.
     */
    public static void inject(ButterKnife.Finder finder, PoiInfoFragment target, Object source) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, 17226, new Class[]{ButterKnife.Finder.class, PoiInfoFragment.class, Object.class},
                Void.TYPE)) {
            target.mTvOrderAmount = (TextView) finder.findRequiredView(source, R.id.tv_order_amount, "field 'mTvOrderAmount'");
            target.mLlOrderCount = (RelativeLayout) finder.findRequiredView(source, R.id.ll_order_count, "field 'mLlOrderCount'");
            target.mSalesRemark = (ImageView) finder.findRequiredView(source, R.id.sales_remark, "field 'mSalesRemark'");
            target.mTvOrderCount = (TextView) finder.findRequiredView(source, R.id.tv_order_count, "field 'mTvOrderCount'");
            target.mLlOrderAmount = (LinearLayout) finder.findRequiredView(source, R.id.ll_order_amount, "field 'mLlOrderAmount'");
            target.mGridEntryView = (GridEntryView) finder.findRequiredView(source, R.id.tl_entry, "field 'mGridEntryView'");
            target.mBanner = (BannerView) finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
        } else {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, 17226, new Class[]{ButterKnife.Finder.class, PoiInfoFragment.class, Object.class},
                    Void.TYPE);
        }
    }

    /**
     * Nulls the same seven fields that inject sets, so the fragment holds no views once its layout
     * is gone; unlike inject, it does not consult PatchProxy.
     */
    public static void reset(PoiInfoFragment target) {
        Exist.mark(Exist.check() ? 1 : 0);
        target.mTvOrderAmount = null;
        target.mLlOrderCount = null;
        target.mSalesRemark = null;
        target.mTvOrderCount = null;
        target.mLlOrderAmount = null;
        target.mGridEntryView = null;
        target.mBanner = null;
    }
}
