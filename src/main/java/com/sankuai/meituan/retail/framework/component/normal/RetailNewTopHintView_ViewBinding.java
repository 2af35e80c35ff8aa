/*
 * Binds the child views of a RetailNewTopHintView into its fields using ButterKnife helpers and
 * wires one click handler. The public constructor looks up each required view in source and stores
 * it on target. The correction-food row also gets a debouncing listener that calls
 * target.onClickTopHint(). unbind() must come after the constructor and reverses it: it clears
 * every bound field, detaches the listener and can run only once.
 */
package com.sankuai.meituan.retail.framework.component.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class RetailNewTopHintView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null between binding and unbind(); unbind() uses null here to detect a second call.
     */
    public RetailNewTopHintView target;
    /**
     * Kept separately so that unbind() can still reach the view and remove its listener.
     */
    public View correctionFoodView;
    static {
        Paladin.record(3001463238390048355L);
    }


    @UiThread
    private RetailNewTopHintView_ViewBinding(RetailNewTopHintView target) {
        // Uses the target itself as the view to search, so the whole binding runs before this
        // constructor's own redirect check.
        this(target, target);
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1b53a46e9dd718e6289f797ac29792d0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1b53a46e9dd718e6289f797ac29792d0");
            return;
        }
    }

    @UiThread
    public RetailNewTopHintView_ViewBinding(final RetailNewTopHintView target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a redirect, binding is skipped entirely and target stays unset, so
        // a later unbind() would throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a535e560111ecb1b535f56f0cc1f1cf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a535e560111ecb1b535f56f0cc1f1cf");
            return;
        }
        this.target = target;
        // findRequiredViewAsType and findRequiredView throw when the id is not found; the quoted
        // text names the field in that error.
        target.mOfflineLongDescription = Utils.findRequiredViewAsType(source, R.id.offline_long_description, "field 'mOfflineLongDescription'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_correction_food, "field 'mLlCorrectionFood' and method 'onClickTopHint'");
        target.mLlCorrectionFood = view;
        this.correctionFoodView = view;
        // The debouncing listener ignores repeated clicks that arrive before the previous click is
        // reset, so a quick double tap calls onClickTopHint once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                target.onClickTopHint();
            }
        });
        target.editPermissionTips = Utils.findRequiredViewAsType(source, R.id.retail_edit_permission_tips, "field 'editPermissionTips'", LinearLayout.class);
        target.mTvCorrectionFood = Utils.findRequiredViewAsType(source, R.id.tv_correction_food, "field 'mTvCorrectionFood'", TextView.class);
        target.mTtvCorrectionAction = Utils.findRequiredViewAsType(source, R.id.tv_correction_action, "field 'mTtvCorrectionAction'", TextView.class);
        target.mImgCorrectionIcon = Utils.findRequiredViewAsType(source, R.id.img_correction_icon, "field 'mImgCorrectionIcon'", ImageView.class);
        target.mTvCategoryError = Utils.findRequiredViewAsType(source, R.id.tv_category_error, "field 'mTvCategoryError'", TextView.class);
        target.mTvPriceSkuWorn = Utils.findRequiredViewAsType(source, R.id.tv_price_sku_worn, "field 'mTvPriceSkuWorn'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailNewTopHintView target = this.target;
        if (target != null) {
            this.target = null;
            target.mOfflineLongDescription = null;
            target.mLlCorrectionFood = null;
            target.editPermissionTips = null;
            target.mTvCorrectionFood = null;
            target.mTtvCorrectionAction = null;
            target.mImgCorrectionIcon = null;
            target.mTvCategoryError = null;
            target.mTvPriceSkuWorn = null;
            // Detaching the listener also drops the anonymous listener's hold on target.
            this.correctionFoodView.setOnClickListener(null);
            this.correctionFoodView = null;
            return;
        }
        // Reached on a second unbind(), or after a redirected constructor left target null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
