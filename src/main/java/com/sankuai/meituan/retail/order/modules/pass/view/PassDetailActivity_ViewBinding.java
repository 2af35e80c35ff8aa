/*
 * Looks up fourteen child views of a PassDetailActivity by resource id and stores them in that
 * activity's fields, then clears them all again in unbind. The two-argument constructor searches
 * the given root view, and the one-argument constructor passes the activity's window decor view as
 * that root. Each constructor first asks PatchProxy whether a patch redirect takes over its body.
 * After a binding, unbind may be called once; a second call throws.
 */
package com.sankuai.meituan.retail.order.modules.pass.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Binds the views of {@link PassDetailActivity}.
 */
public class PassDetailActivity_ViewBinding implements Unbinder {
    /**
     * Shared by all instances; each constructor hands it to PatchProxy.isSupport to decide whether
     * a patched body runs instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by a completed binding and reset to null by unbind, which uses that null to detect a
     * repeated call.
     */
    public PassDetailActivity activity;

    static {
        // Runs once when the class loads, recording it with Paladin under a fixed key.
        Paladin.record(-3524909983776910146L);
    }

    @UiThread
    private PassDetailActivity_ViewBinding(PassDetailActivity activity) {
        // Delegation runs first, so every view is already bound before the check below; a dispatch
        // here adds to that binding rather than replacing it.
        this(activity, activity.getWindow().getDecorView());
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0319452ab174c272858bb99913ac8785", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0319452ab174c272858bb99913ac8785");
        }
    }

    @UiThread
    public PassDetailActivity_ViewBinding(PassDetailActivity activity, View source) {
        Object[] objArr = {activity, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch handles this constructor, its body runs and the method returns before any
        // lookup, leaving the activity's view fields untouched.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c4befe1ee2c82ad8e5840ef7179de8b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4c4befe1ee2c82ad8e5840ef7179de8b");
            return;
        }
        this.activity = activity;
        // Each lookup throws IllegalStateException if the id is not found under source or the view
        // is not of the given class; the quoted field name goes into that message.
        activity.mOrderNumTV = Utils.findRequiredViewAsType(source, R.id.retail_pass_num, "field 'mOrderNumTV'", TextView.class);
        activity.mCurrentTV = Utils.findRequiredViewAsType(source, R.id.retail_pass_current_index, "field 'mCurrentTV'", TextView.class);
        activity.mTotalCountTV = Utils.findRequiredViewAsType(source, R.id.retail_pass_total_count, "field 'mTotalCountTV'", TextView.class);
        activity.mNameTV = Utils.findRequiredViewAsType(source, R.id.retail_pass_name, "field 'mNameTV'", TextView.class);
        activity.mBarcodeIV = Utils.findRequiredViewAsType(source, R.id.retail_pass_barcode, "field 'mBarcodeIV'", ImageView.class);
        activity.mProductCountTV = Utils.findRequiredViewAsType(source, R.id.retail_pass_product_count, "field 'mProductCountTV'", TextView.class);
        activity.mPriceTV = Utils.findRequiredViewAsType(source, R.id.retail_pass_price, "field 'mPriceTV'", TextView.class);
        activity.mTipTV = Utils.findRequiredViewAsType(source, R.id.retail_pass_tip, "field 'mTipTV'", TextView.class);
        activity.mNextBtn = Utils.findRequiredViewAsType(source, R.id.retail_pass_next, "field 'mNextBtn'", Button.class);
        activity.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.retail_pass_finish, "field 'mFinishBtn'", Button.class);
        activity.mPreviousBtn = Utils.findRequiredViewAsType(source, R.id.retail_pass_previous, "field 'mPreviousBtn'", TextView.class);
        activity.mUpcTV = Utils.findRequiredViewAsType(source, R.id.retail_upc_code, "field 'mUpcTV'", TextView.class);
        // Only a plain View is stored here, so the lookup makes no type check.
        activity.mDividerView = Utils.findRequiredView(source, R.id.retail_pass_divider_3, "field 'mDividerView'");
        activity.mEmptyBarcodeTV = Utils.findRequiredViewAsType(source, R.id.retail_pass_barcode_empty, "field 'mEmptyBarcodeTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassDetailActivity passDetailActivity = this.activity;
        if (passDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields, so any later unbind call reaches the null check above
        // and throws.
        this.activity = null;
        passDetailActivity.mOrderNumTV = null;
        passDetailActivity.mCurrentTV = null;
        passDetailActivity.mTotalCountTV = null;
        passDetailActivity.mNameTV = null;
        passDetailActivity.mBarcodeIV = null;
        passDetailActivity.mProductCountTV = null;
        passDetailActivity.mPriceTV = null;
        passDetailActivity.mTipTV = null;
        passDetailActivity.mNextBtn = null;
        passDetailActivity.mFinishBtn = null;
        passDetailActivity.mPreviousBtn = null;
        passDetailActivity.mUpcTV = null;
        passDetailActivity.mDividerView = null;
        passDetailActivity.mEmptyBarcodeTV = null;
    }
}
