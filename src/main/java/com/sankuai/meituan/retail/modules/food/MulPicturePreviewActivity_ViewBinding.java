/*
 * Binds MulPicturePreviewActivity's pager, indicator row, delete icon, upload text and layout
 * container to their layout views, and routes taps on the delete and upload views to
 * onClickMultiDelete and onClickMultiUpload. The two clickable views are kept in fields so unbind
 * can detach their listeners after clearing the activity's references. The one-argument
 * constructor uses the activity window's decor view as the lookup root. Every lookup uses a
 * required-view helper, so a missing view stops binding with an exception.
 */
package com.sankuai.meituan.retail.modules.food;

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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.modules.exfood.view.ViewPagerFixed;

public class MulPicturePreviewActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MulPicturePreviewActivity activity;
    /**
     * Holds the delete view after binding so unbind can remove its click listener.
     */
    public View multiDeleteView;
    /**
     * Holds the upload view after binding so unbind can remove its click listener.
     */
    public View multiUploadView;

    @UiThread
    private MulPicturePreviewActivity_ViewBinding(MulPicturePreviewActivity mulPicturePreviewActivity) {
        this(mulPicturePreviewActivity, mulPicturePreviewActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{mulPicturePreviewActivity}, this, changeQuickRedirect, false, "a9021c72eeef7bc0a04085cc7e1a1f54", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mulPicturePreviewActivity}, this, changeQuickRedirect, false, "a9021c72eeef7bc0a04085cc7e1a1f54");
        }
    }

    @UiThread
    public MulPicturePreviewActivity_ViewBinding(MulPicturePreviewActivity activity, View source) {
        if (PatchProxy.isSupport(new Object[]{activity, source}, this, changeQuickRedirect, false, "c747489fffe0fa9f3e0f313bafbe7bad", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, source}, this, changeQuickRedirect, false, "c747489fffe0fa9f3e0f313bafbe7bad");
            return;
        }
        this.activity = activity;

        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'viewPager'", ViewPagerFixed.class);
        activity.mLlIndicate = Utils.findRequiredViewAsType(source, R.id.ll_indicate, "field 'mLlIndicate'", LinearLayout.class);
        // The same local variable holds the delete view first and the upload view afterwards; the
        // field assignments keep each one.
        View btnViewPager = Utils.findRequiredView(source, R.id.iv_multi_delete, "field 'mIvMultiDelete' and method 'onClickMultiDelete'");
        activity.mIvMultiDelete = Utils.castView(btnViewPager, R.id.iv_multi_delete, "field 'mIvMultiDelete'", ImageView.class);
        this.multiDeleteView = btnViewPager;

        // DebouncingOnClickListener blocks repeat clicks until the current one has been handled,
        // so a rapid double tap runs onClickMultiDelete only once.
        btnViewPager.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activity.onClickMultiDelete();
            }
        });

        btnViewPager = Utils.findRequiredView(source, R.id.tv_multi_upload, "field 'mTvMultiUpload' and method 'onClickMultiUpload'");
        activity.mTvMultiUpload = Utils.castView(btnViewPager, R.id.tv_multi_upload, "field 'mTvMultiUpload'", TextView.class);
        this.multiUploadView = btnViewPager;

        // The same debouncing applies to uploads, so one quick double tap starts a single
        // onClickMultiUpload call.
        btnViewPager.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activity.onClickMultiUpload();
            }
        });

        activity.mRlFoodMultiLayout = Utils.findRequiredViewAsType(source, R.id.rl_food_multi_layout, "field 'mRlFoodMultiLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MulPicturePreviewActivity mulPicturePreviewActivity = this.activity;
        // A second unbind finds activity null and throws rather than clearing twice.
        if (mulPicturePreviewActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        mulPicturePreviewActivity.viewPager = null;
        mulPicturePreviewActivity.mLlIndicate = null;
        mulPicturePreviewActivity.mIvMultiDelete = null;
        mulPicturePreviewActivity.mTvMultiUpload = null;
        mulPicturePreviewActivity.mRlFoodMultiLayout = null;
        // Removing the listeners drops the clicks' link to the activity, so a tap after unbind
        // does nothing.
        multiDeleteView.setOnClickListener(null);
        this.multiDeleteView = null;
        multiUploadView.setOnClickListener(null);
        this.multiUploadView = null;
    }

    static {
        Paladin.record(-8899934436101376474L);
    }
}
