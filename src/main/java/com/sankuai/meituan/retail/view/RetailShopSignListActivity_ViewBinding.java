/*
 * Wires RetailShopSignListActivity's view fields and click handlers to views found under a root
 * view, and undoes that wiring in unbind. The public constructor looks up each required view and
 * stores it into the activity. It also attaches debounced listeners that forward taps to
 * onUpdateClick or onNiceCaseClick, and keeps the three clickable views on this object. unbind may
 * run once after binding: it clears the activity's fields, detaches the listeners from the kept
 * views and drops its reference to the activity.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailShopSignListActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity being bound; it is null after unbind, which is how a second unbind call is
     * detected.
     */
    public RetailShopSignListActivity target;
    /**
     * Raw clickable views kept only so unbind can remove their listeners; nodataNiceCaseView has
     * no matching field on the activity.
     */
    public View llButtonView;
    public View niceCaseView;
    public View nodataNiceCaseView;

    static {
        Paladin.record(-3454347226934894778L);
    }

    /**
     * Binds against the activity's window decor view, so every id is looked up across the whole
     * window hierarchy.
     */
    @UiThread
    private RetailShopSignListActivity_ViewBinding(RetailShopSignListActivity retailShopSignListActivity) {
        this(retailShopSignListActivity, retailShopSignListActivity.getWindow().getDecorView());
        Object[] objArr = {retailShopSignListActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d40d71fe39b2eca3495eb2f7397f47ab", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d40d71fe39b2eca3495eb2f7397f47ab");
        }
    }

    @UiThread
    public RetailShopSignListActivity_ViewBinding(final RetailShopSignListActivity retailShopSignListActivity, View view) {
        Object[] objArr = {retailShopSignListActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, that runs instead and the
        // return skips all binding, leaving target null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a356d788b3d0a6031cd25a25e48b2c06", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a356d788b3d0a6031cd25a25e48b2c06");
            return;
        }
        this.target = retailShopSignListActivity;
        // Each findRequiredViewAsType throws IllegalStateException naming the quoted field if the
        // id is absent or the view has the wrong type, so a layout mismatch fails at bind time
        // rather than later as a null field.
        retailShopSignListActivity.mShop_background_image = Utils.findRequiredViewAsType(view, R.id.shop_background_image, "field 'mShop_background_image'", ImageView.class);
        retailShopSignListActivity.mShopImg = Utils.findRequiredViewAsType(view, R.id.shop_img, "field 'mShopImg'", ImageView.class);
        retailShopSignListActivity.mShopTitle = Utils.findRequiredViewAsType(view, R.id.shop_title, "field 'mShopTitle'", TextView.class);
        retailShopSignListActivity.mShopSignList = Utils.findRequiredViewAsType(view, R.id.shop_sign_list, "field 'mShopSignList'", RecyclerView.class);
        // Clickable views are found and cast in two steps so the uncast View can be kept for
        // unbind while the activity field still gets a LinearLayout.
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_btn, "field 'mLlButton' and method 'onUpdateClick'");
        retailShopSignListActivity.mLlButton = Utils.castView(findRequiredView, R.id.ll_btn, "field 'mLlButton'", LinearLayout.class);
        this.llButtonView = findRequiredView;
        // DebouncingOnClickListener ignores further debounced clicks until the main thread has run
        // once more, so a fast double tap reaches onUpdateClick only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                retailShopSignListActivity.onUpdateClick();
            }
        });
        retailShopSignListActivity.mTvButton = Utils.findRequiredViewAsType(view, R.id.tv_btn, "field 'mTvButton'", TextView.class);
        retailShopSignListActivity.mIvButton = Utils.findRequiredViewAsType(view, R.id.iv_btn, "field 'mIvButton'", ImageView.class);
        // This bottom text and the empty-state text bound below both call onNiceCaseClick, so the
        // two entry points share one handler.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.text_nice_case, "field 'mTvBottomNiceCase' and method 'onNiceCaseClick'");
        retailShopSignListActivity.mTvBottomNiceCase = Utils.castView(findRequiredView2, R.id.text_nice_case, "field 'mTvBottomNiceCase'", TextView.class);
        this.niceCaseView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                retailShopSignListActivity.onNiceCaseClick();
            }
        });
        retailShopSignListActivity.mLlNodata = Utils.findRequiredViewAsType(view, R.id.ll_nodata_layout, "field 'mLlNodata'", LinearLayout.class);
        retailShopSignListActivity.mClSignList = Utils.findRequiredViewAsType(view, R.id.cl_sign_list, "field 'mClSignList'", ConstraintLayout.class);
        // Only a listener is needed here; the view is kept on this binding but never stored on the
        // activity.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_nodata_nice_case, "method 'onNiceCaseClick'");
        this.nodataNiceCaseView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                retailShopSignListActivity.onNiceCaseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailShopSignListActivity retailShopSignListActivity = this.target;
        if (retailShopSignListActivity != null) {
            // Clearing target first makes any later unbind fall through to the exception below.
            this.target = null;
            retailShopSignListActivity.mShop_background_image = null;
            retailShopSignListActivity.mShopImg = null;
            retailShopSignListActivity.mShopTitle = null;
            retailShopSignListActivity.mShopSignList = null;
            retailShopSignListActivity.mLlButton = null;
            retailShopSignListActivity.mTvButton = null;
            retailShopSignListActivity.mIvButton = null;
            retailShopSignListActivity.mTvBottomNiceCase = null;
            retailShopSignListActivity.mLlNodata = null;
            retailShopSignListActivity.mClSignList = null;
            // Each listener captures the activity, so removing them stops these views from keeping
            // it reachable.
            this.llButtonView.setOnClickListener(null);
            this.llButtonView = null;
            this.niceCaseView.setOnClickListener(null);
            this.niceCaseView = null;
            this.nodataNiceCaseView.setOnClickListener(null);
            this.nodataNiceCaseView = null;
            return;
        }
        // Reached on a second unbind, or when the constructor was redirected by PatchProxy and
        // never set target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
