/*
 * Binds RetailBrandApplyActivity's four view fields to views in its layout, forwards clicks on the
 * two image views to the activity's onClick, and undoes all of this in unbind. The activity
 * creates it through ButterKnife.bind after setContentView, so the required ids can be found;
 * ButterKnife's required lookups throw if an id is missing. brandImgView and brandLinkImgView keep
 * the clickable views so unbind can detach their listeners.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailBrandApplyActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailBrandApplyActivity target;
    public View brandImgView;
    public View brandLinkImgView;
    static {
        Paladin.record(8459991567782527033L);
    }
    @UiThread
    private RetailBrandApplyActivity_ViewBinding(RetailBrandApplyActivity target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{ target }, this, RetailBrandApplyActivity_ViewBinding.changeQuickRedirect, false, "9eb18e8dc64421bfd96f16d35bb07e78", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{ target }, this, RetailBrandApplyActivity_ViewBinding.changeQuickRedirect, false, "9eb18e8dc64421bfd96f16d35bb07e78");
            return;
        }
    }

    @UiThread
    public RetailBrandApplyActivity_ViewBinding(final RetailBrandApplyActivity target, final View source) {
        // Same PatchProxy early return as in the activity; when a replacement exists, no fields
        // are bound here.
        if (PatchProxy.isSupport(new Object[]{ target, source }, this, RetailBrandApplyActivity_ViewBinding.changeQuickRedirect, false, "8c992e1d3acc9018359c69e4c7426f90", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{ target, source }, this, RetailBrandApplyActivity_ViewBinding.changeQuickRedirect, false, "8c992e1d3acc9018359c69e4c7426f90");
            return;
        }
        this.target = target;
        View view;
        target.mEtBrandName = Utils.findRequiredViewAsType(source, R.id.et_brand_name, "field 'mEtBrandName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_brand_img, "field 'mIvBrandImg' and method 'onClick'");
        target.mIvBrandImg = Utils.castView(view, R.id.iv_brand_img, "field 'mIvBrandImg'", ImageView.class);
        brandImgView = view;
        // ButterKnife's DebouncingOnClickListener ignores repeated clicks in quick succession, so
        // a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(final View clickedView) {
                // The clicked view is passed through so onClick can tell the two images apart by
                // id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_brand_link_img, "field 'mIvBrandLinkImg' and method 'onClick'");
        target.mIvBrandLinkImg = Utils.castView(view, R.id.iv_brand_link_img, "field 'mIvBrandLinkImg'", ImageView.class);
        brandLinkImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(final View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvBrandNameError = Utils.findRequiredViewAsType(source, R.id.tv_brand_name_error, "field 'mTvBrandNameError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final RetailBrandApplyActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mEtBrandName = null;
        target.mIvBrandImg = null;
        target.mIvBrandLinkImg = null;
        target.mTvBrandNameError = null;
        // Removing the listeners stops the views from holding the anonymous listeners, which refer
        // to the activity.
        this.brandImgView.setOnClickListener(null);
        this.brandImgView = null;
        this.brandLinkImgView.setOnClickListener(null);
        this.brandLinkImgView = null;
    }
}
