/*
 * Binds the ViewHolder's view fields to views found by id in its item layout, and clears them
 * again on unbind. The constructor fills each field from the source view. unbind nulls the same
 * fields and drops the target, so it can succeed only once per binding.
 */
package com.sankuai.meituan.retail.card.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Typed on the holder, so the assignments below reach its public fields directly; each instance is
 * built for one target holder.
 */
public class RetailOrderFoodInfoViewBinder$ViewHolder_ViewBinding<T extends RetailOrderFoodInfoViewBinder.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    protected T target;

    @UiThread
    public RetailOrderFoodInfoViewBinder$ViewHolder_ViewBinding(T target, View source) {
        // When PatchProxy reports a redirect for this constructor, the call is handed to it and no
        // field is bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, quickRedirect, false, "0412e2dbbcd0e1190f15fa9172abbcbd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, quickRedirect, false, "0412e2dbbcd0e1190f15fa9172abbcbd");
            return;
        }
        // Kept so unbind can reach the same holder later. A null here is how unbind tells that the
        // bindings were already cleared.
        this.target = target;
        // Each required lookup must find a view of the given type under this id in source.
        // ButterKnife throws, naming the field from the quoted text, if the view is absent or of
        // another type.
        target.tvFolder = Utils.findRequiredViewAsType(source, R.id.tv_folder, "field 'tvFolder'", TextView.class);
        target.tvFoodTitle = Utils.findRequiredViewAsType(source, R.id.food_title, "field 'tvFoodTitle'", TextView.class);
        target.tvRevenueAmount = Utils.findRequiredViewAsType(source, R.id.tv_revenue_amount, "field 'tvRevenueAmount'", TextView.class);
        target.tvOnlinePay = Utils.findRequiredViewAsType(source, R.id.tv_online_pay, "field 'tvOnlinePay'", TextView.class);
        target.tvRevenueType = Utils.findRequiredViewAsType(source, R.id.tv_revenue_type, "field 'tvRevenueType'", TextView.class);
        target.tvPlatformType = Utils.findRequiredViewAsType(source, R.id.tv_platform_type, "field 'tvPlatformType'", TextView.class);
        target.tvPlatformAmount = Utils.findRequiredViewAsType(source, R.id.tv_platform_amount, "field 'tvPlatformAmount'", TextView.class);
        target.ivPricePayInfo = Utils.findRequiredViewAsType(source, R.id.iv_price_pay_info, "field 'ivPricePayInfo'", ImageView.class);
        target.tvFoodSubLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_food_sub_label, "field 'tvFoodSubLabel'", TextView.class);
        // The stub itself is bound, not its inflated content; the holder builds its folder wrapper
        // from it.
        target.orderFolderViewStub = Utils.findRequiredViewAsType(source, R.id.ll_order_folder_view_stub, "field 'orderFolderViewStub'", ViewStub.class);
        target.llReleaPay = Utils.findRequiredViewAsType(source, R.id.ll_real_pay, "field 'llReleaPay'", LinearLayout.class);
        target.tvReleaPay = Utils.findRequiredViewAsType(source, R.id.tv_relea_pay, "field 'tvReleaPay'", TextView.class);
        target.tvRealPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_amount, "field 'tvRealPayAmount'", TextView.class);
        target.orderProductDetailTV = Utils.findRequiredViewAsType(source, R.id.tv_order_food_detail, "field 'orderProductDetailTV'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9c940a90cd7cbab321b438fdb9dc94cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9c940a90cd7cbab321b438fdb9dc94cb");
            return;
        }
        // Read into a local so the null check and the clearing act on one value.
        T target = this.target;
        // Nulls every field the constructor set, so the holder stops referring to the layout's
        // views.
        if (target != null) {
            target.tvFolder = null;
            target.tvFoodTitle = null;
            target.tvRevenueAmount = null;
            target.tvOnlinePay = null;
            target.tvRevenueType = null;
            target.tvPlatformType = null;
            target.tvPlatformAmount = null;
            target.ivPricePayInfo = null;
            target.tvFoodSubLabel = null;
            target.orderFolderViewStub = null;
            target.llReleaPay = null;
            target.tvReleaPay = null;
            target.tvRealPayAmount = null;
            target.orderProductDetailTV = null;
            this.target = null;
            return;
        }
        // Reached on a second unbind, after target has already been nulled.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
