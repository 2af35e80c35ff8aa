/*
 * Binds the six view fields of a PoiHeaderView to views looked up by id in a source object, and
 * clears them again. inject resolves each id through the ButterKnife Finder and casts the result
 * to the field's declared type, while reset nulls the same six fields. The constructor and both
 * static methods first ask PatchProxy whether a redirect is registered in changeQuickRedirect;
 * when it is, accessDispatch handles the call and the method's own body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.OvalImageView;

public class PoiHeaderView$$ViewInjector {
    /**
     * Redirect target that the constructor and both static methods pass to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PoiHeaderView$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d92fb726c07a3ac9b00710b711e24f72", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d92fb726c07a3ac9b00710b711e24f72", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, final PoiHeaderView target, Object source) {
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "c413e8e5ed66d5afdb051733c4c78d6d", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, PoiHeaderView.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "c413e8e5ed66d5afdb051733c4c78d6d", new Class[]{ButterKnife.Finder.class, PoiHeaderView.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails when the id is absent rather than leaving the field null, and the
        // quoted field name is used to describe that failure.
        target.mIvLogo = (OvalImageView) finder.findRequiredView(source, R.id.iv_poi_logo, "field 'mIvLogo'");
        target.mTvName = (TextView) finder.findRequiredView(source, R.id.tv_poi_name, "field 'mTvName'");
        // mRlRestaurant and mLLPoiQr are declared as plain View, so their results need no cast.
        target.mRlRestaurant = finder.findRequiredView(source, R.id.poi_info, "field 'mRlRestaurant'");
        target.mLLPoiQr = finder.findRequiredView(source, R.id.scan_qr, "field 'mLLPoiQr'");
        target.mTvStatus = (TextView) finder.findRequiredView(source, R.id.operate_status, "field 'mTvStatus'");
        target.operateStatusLayout = (LinearLayout) finder.findRequiredView(source, R.id.operate_status_layout, "field 'operateStatusLayout'");
    }

    public static void reset(PoiHeaderView target) {
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "4e8f894f0854b45ed646809d7cc73b6c", 4611686018427387904L, new Class[]{PoiHeaderView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "4e8f894f0854b45ed646809d7cc73b6c", new Class[]{PoiHeaderView.class}, Void.TYPE);
            return;
        }
        // Undoes inject on exactly the fields it set, so the target keeps no references to the
        // views after reset.
        target.mIvLogo = null;
        target.mTvName = null;
        target.mRlRestaurant = null;
        target.mLLPoiQr = null;
        target.mTvStatus = null;
        target.operateStatusLayout = null;
    }
}
