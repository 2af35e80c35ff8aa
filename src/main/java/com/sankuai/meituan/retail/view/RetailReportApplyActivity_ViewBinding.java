/*
 * Wires the activity's views. The constructor finds each required view in source, stores it in the
 * matching activity field, and gives the three image views debouncing click listeners that forward
 * to activity.onClick. unbind reverses this by nulling those fields and detaching the listeners,
 * and it uses the cleared activity reference to reject a second call.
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

public class RetailReportApplyActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
     */
    public RetailReportApplyActivity activity;
    /**
     * Kept only so that unbind can remove the click listeners.
     */
    public View productImgView;
    public View productBackImgView;
    public View packPicImgView;

    static {
        Paladin.record(-8743266721969911985L);
    }

    @UiThread
    private RetailReportApplyActivity_ViewBinding(RetailReportApplyActivity activity) {
        // Delegation must come first in a Java constructor, so here the patch check runs after
        // binding is done and cannot skip it.
        this(activity, activity.getWindow().getDecorView());
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "4abe91d0e22d365f5160d0107a0533e0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "4abe91d0e22d365f5160d0107a0533e0");
        }
    }

    @UiThread
    public RetailReportApplyActivity_ViewBinding(final RetailReportApplyActivity activity, View source) {
        // When a patch takes this call, it returns before any view is looked up, leaving the
        // activity fields unset.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{activity, source}, this, changeQuickRedirect, false, "9ca70e0cea1220c94ad4e37048770df4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{activity, source}, this, changeQuickRedirect, false, "9ca70e0cea1220c94ad4e37048770df4");
            return;
        }
        this.activity = activity;
        View view;
        // The description string names the field and the method and appears in the failure raised
        // when the view is absent from source.
        view = Utils.findRequiredView(source, R.id.product_img, "field 'mIvProductImg' and method 'onClick'");
        // castView checks that the found view is an ImageView before it is assigned to the
        // activity.
        activity.mIvProductImg = Utils.castView(view, R.id.product_img, "field 'mIvProductImg'", ImageView.class);
        productImgView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks; the remaining clicks reach
        // onClick with the tapped view, whose id picks the slot.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.productBack_img, "field 'mIvProductBackImg' and method 'onClick'");
        activity.mIvProductBackImg = Utils.castView(view, R.id.productBack_img, "field 'mIvProductBackImg'", ImageView.class);
        productBackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.packPic_img, "field 'mIvPackPicImg' and method 'onClick'");
        activity.mIvPackPicImg = Utils.castView(view, R.id.packPic_img, "field 'mIvPackPicImg'", ImageView.class);
        packPicImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        // The text views get no listeners here; the activity attaches its length watchers in
        // initListener.
        activity.mEtAttrName = Utils.findRequiredViewAsType(source, R.id.et_attr_name, "field 'mEtAttrName'", EditText.class);
        activity.mTvAttrNameError = Utils.findRequiredViewAsType(source, R.id.tv_attr_name_error, "field 'mTvAttrNameError'", TextView.class);
        activity.mEtAttrValue = Utils.findRequiredViewAsType(source, R.id.et_attr_value, "field 'mEtAttrValue'", EditText.class);
        activity.mTvAttrValueError = Utils.findRequiredViewAsType(source, R.id.tv_attr_value_error, "field 'mTvAttrValueError'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        RetailReportApplyActivity activity = this.activity;
        // A second unbind finds the reference already null and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Clearing the fields stops the activity from holding views after unbinding.
        activity.mIvProductImg = null;
        activity.mIvProductBackImg = null;
        activity.mIvPackPicImg = null;
        activity.mEtAttrName = null;
        activity.mTvAttrNameError = null;
        activity.mEtAttrValue = null;
        activity.mTvAttrValueError = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the activity.
        productImgView.setOnClickListener(null);
        productImgView = null;
        productBackImgView.setOnClickListener(null);
        productBackImgView = null;
        packPicImgView.setOnClickListener(null);
        packPicImgView = null;
    }
}
