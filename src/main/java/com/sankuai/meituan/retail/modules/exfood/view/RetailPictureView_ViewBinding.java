/*
 * Binds the four views RetailPictureView needs from a layout and releases them again. The public
 * constructor looks each one up in source and stores it on the target; unbind, which may run once,
 * sets them all back to null.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;

public class RetailPictureView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RetailPictureView target;

    @UiThread
    private RetailPictureView_ViewBinding(RetailPictureView target) {
        // Uses the target view itself as the root to search for the child views.
        this(target, target);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "cd36542a7d18f18fba2c40fec9e7001f", 6917529027641081856L, new Class[]{RetailPictureView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "cd36542a7d18f18fba2c40fec9e7001f", new Class[]{RetailPictureView.class}, Void.TYPE);
        }
    }

    @UiThread
    public RetailPictureView_ViewBinding(RetailPictureView target, View source) {
        // When PatchProxy.isSupport reports a replacement, accessDispatch runs it and no views are
        // bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "be870a1f95e6071d372e1558fe24aeba", 6917529027641081856L, new Class[]{RetailPictureView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "be870a1f95e6071d372e1558fe24aeba", new Class[]{RetailPictureView.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Each lookup throws if its id is missing from source, so the layout must contain all four
        // views.
        target.mTvTipImg = Utils.findRequiredViewAsType(source, R.id.tv_tip_img, "field 'mTvTipImg'", TextView.class);
        target.mIvPic = Utils.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
        target.retailPicTip = Utils.findRequiredViewAsType(source, R.id.retail_pic_tip, "field 'retailPicTip'",
                TextView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rvPhoto, "field 'rvPhoto'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66803ca3ab889772720a5c9c5add9dbd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66803ca3ab889772720a5c9c5add9dbd", new Class[0], Void.TYPE);
            return;
        }
        RetailPictureView target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // No listeners were attached, so clearing the fields is all unbinding needs.
        target.mTvTipImg = null;
        target.mIvPic = null;
        target.retailPicTip = null;
        target.rvPhoto = null;
    }
}
