/*
 * Binds FoodPreviewActivity's image pager, page indicator and multi-select bar to views found by
 * id under a root view. It wires the delete icon to onClickMultiDelete() and the upload text to
 * onClickMultiUpload(). The public constructor does all lookups and listener setup, and unbind()
 * undoes them. unbind must follow construction and may run once, because target is null afterwards
 * and a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;

import pnf.this_.object.does.not.Exist;

public class FoodPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Static hot-patch hook. When PatchProxy reports support through it, the guarded method runs
     * the patched dispatch instead of its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields are set. It is nulled on unbind so a repeat call can be detected.
     */
    private FoodPreviewActivity target;
    /**
     * Holds the delete icon's view so its click listener can be removed on unbind.
     */
    private View deleteClickView;
    /**
     * Holds the upload text's view so its click listener can be removed on unbind.
     */
    private View uploadClickView;

    @UiThread
    private FoodPreviewActivity_ViewBinding(FoodPreviewActivity foodPreviewActivity) {
        this(foodPreviewActivity, foodPreviewActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{foodPreviewActivity}, this, changeQuickRedirect, false, "5a342c533fe4db99e14ec2a430165ec8", 6917529027641081856L, new Class[]{FoodPreviewActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodPreviewActivity}, this, changeQuickRedirect, false, "5a342c533fe4db99e14ec2a430165ec8", new Class[]{FoodPreviewActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodPreviewActivity_ViewBinding(final FoodPreviewActivity foodPreviewActivity, View view) {
        // If a patch handles the constructor, it returns here and no view is bound.
        if (PatchProxy.isSupport(new Object[]{foodPreviewActivity, view}, this, changeQuickRedirect, false, "4f3a78b3fe003ccb14feec21493a0aed", 6917529027641081856L, new Class[]{FoodPreviewActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodPreviewActivity, view}, this, changeQuickRedirect, false, "4f3a78b3fe003ccb14feec21493a0aed", new Class[]{FoodPreviewActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = foodPreviewActivity;
        // viewPager must be a ViewPagerFixed. A missing id or another class makes the lookup
        // throw.
        foodPreviewActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.vp_images, "field 'viewPager'", ViewPagerFixed.class);
        foodPreviewActivity.mLlIndicate = Utils.findRequiredViewAsType(view, R.id.ll_indicate, "field 'mLlIndicate'", LinearLayout.class);
        // Found once and used for both the mIvMultiDelete field and the delete click target. The
        // description names both uses for the error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_multi_delete, "field 'mIvMultiDelete' and method 'onClickMultiDelete'");
        foodPreviewActivity.mIvMultiDelete = Utils.castView(findRequiredView, R.id.iv_multi_delete, "field 'mIvMultiDelete'", ImageView.class);
        this.deleteClickView = findRequiredView;
        // The debounced listener ignores rapid repeat taps, so one double tap does not trigger the
        // delete twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "ebd9984074ae61def7977903532d5be2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "ebd9984074ae61def7977903532d5be2", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The listener captures the activity. unbind clears it so the view does not
                    // keep the activity alive.
                    foodPreviewActivity.onClickMultiDelete();
                }
            }
        });
        // Same pattern for upload: the view becomes mTvMultiUpload and the trigger for
        // onClickMultiUpload().
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_multi_upload, "field 'mTvMultiUpload' and method 'onClickMultiUpload'");
        foodPreviewActivity.mTvMultiUpload = Utils.castView(findRequiredView2, R.id.tv_multi_upload, "field 'mTvMultiUpload'", TextView.class);
        this.uploadClickView = findRequiredView2;
        // Debounced too, so a fast double tap runs a single upload call.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "293261d8c990e83adbb43680d5d8d3eb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "293261d8c990e83adbb43680d5d8d3eb", new Class[]{View.class}, Void.TYPE);
                } else {
                    foodPreviewActivity.onClickMultiUpload();
                }
            }
        });
        // Last lookup. mRlFoodMultiLayout must be a RelativeLayout or binding fails.
        foodPreviewActivity.mRlFoodMultiLayout = Utils.findRequiredViewAsType(view, R.id.rl_food_multi_layout, "field 'mRlFoodMultiLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6ff9ec3d5d012443b4fd9db92d353c3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6ff9ec3d5d012443b4fd9db92d353c3", new Class[0], Void.TYPE);
            return;
        }
        FoodPreviewActivity foodPreviewActivity = this.target;
        // A repeat unbind, or one after a patched constructor skipped binding, throws here.
        if (foodPreviewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        foodPreviewActivity.viewPager = null;
        foodPreviewActivity.mLlIndicate = null;
        foodPreviewActivity.mIvMultiDelete = null;
        foodPreviewActivity.mTvMultiUpload = null;
        foodPreviewActivity.mRlFoodMultiLayout = null;
        // Detaching the listener stops the delete view from holding the activity through the
        // captured reference.
        this.deleteClickView.setOnClickListener(null);
        this.deleteClickView = null;
        // The upload view is detached the same way. Both listeners capture the activity.
        this.uploadClickView.setOnClickListener(null);
        this.uploadClickView = null;
    }
}
