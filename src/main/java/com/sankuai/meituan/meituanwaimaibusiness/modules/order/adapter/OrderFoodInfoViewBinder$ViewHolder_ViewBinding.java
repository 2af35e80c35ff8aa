/*
 * Butter Knife view binding for OrderFoodInfoViewBinder.ViewHolder. ButterKnife.bind in the
 * holder's constructor creates it, and the constructor looks up each always-visible item view by
 * resource id and stores it in the matching holder field. unbind() later clears those same fields
 * and must run only once, because target doubles as the "still bound" marker. Both methods first
 * ask PatchProxy whether a runtime patch is registered; if so, the call is handed to it and the
 * body here is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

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
import com.sankuai.wme.order.R;

public class OrderFoodInfoViewBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Patch hook that PatchProxy.isSupport checks on entry to each method; while it carries no
     * patch for a method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. It is set by the constructor and reset to null by unbind(), and that
     * null is how a second unbind() is detected.
     */
    private OrderFoodInfoViewBinder.ViewHolder target;

    @UiThread
    public OrderFoodInfoViewBinder$ViewHolder_ViewBinding(OrderFoodInfoViewBinder.ViewHolder target, View source) {
        // When a patch answers for this constructor, the patched code does the binding and none of
        // the lookups below run.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "985e05004584829b36393d7c4fc732d6",
                6917529027641081856L, new Class[]{OrderFoodInfoViewBinder.ViewHolder.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "985e05004584829b36393d7c4fc732d6",
                    new Class[]{OrderFoodInfoViewBinder.ViewHolder.class, View.class},
                    void.class);
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // class; the quoted field name only feeds that error message.
        target.tvFolder = Utils.findRequiredViewAsType(source, R.id.tv_folder, "field 'tvFolder'", TextView.class);
        target.tvFoodTitle = Utils.findRequiredViewAsType(source, R.id.food_title, "field 'tvFoodTitle'", TextView.class);
        target.tvRevenueAmount = Utils.findRequiredViewAsType(source, R.id.tv_revenue_amount, "field 'tvRevenueAmount'", TextView.class);
        target.tvOnlinePay = Utils.findRequiredViewAsType(source, R.id.tv_online_pay, "field 'tvOnlinePay'", TextView.class);
        target.tvRevenueType = Utils.findRequiredViewAsType(source, R.id.tv_revenue_type, "field 'tvRevenueType'", TextView.class);
        target.tvPlatformType = Utils.findRequiredViewAsType(source, R.id.tv_platform_type, "field 'tvPlatformType'", TextView.class);
        target.tvPlatformAmount = Utils.findRequiredViewAsType(source, R.id.tv_platform_amount, "field 'tvPlatformAmount'", TextView.class);
        target.ivPricePayInfo = Utils.findRequiredViewAsType(source, R.id.iv_price_pay_info, "field 'ivPricePayInfo'", ImageView.class);
        target.tvFoodSubLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_food_sub_label, "field 'tvFoodSubLabel'", TextView.class);
        // The stub is bound unexpanded; the views inside it are not looked up here but reached
        // later through OrderFoodFolderWrapper.
        target.orderFolderViewStub = Utils.findRequiredViewAsType(source, R.id.ll_order_folder_view_stub, "field 'orderFolderViewStub'", ViewStub.class);
        target.llReleaPay = Utils.findRequiredViewAsType(source, R.id.ll_real_pay, "field 'llReleaPay'", LinearLayout.class);
        target.tvReleaPay = Utils.findRequiredViewAsType(source, R.id.tv_relea_pay, "field 'tvReleaPay'", TextView.class);
        target.tvRealPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_amount, "field 'tvRealPayAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b96e1a38791eb8dc2097c368d319d653",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b96e1a38791eb8dc2097c368d319d653", new Class[0],
                    void.class);
            return;
        }
        OrderFoodInfoViewBinder.ViewHolder target = this.target;
        // Calling unbind() twice fails loudly here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer holds the holder even if a later
        // line throws.
        this.target = null;

        // Nulling each field drops the holder's references to the item views so they are not
        // reached through a stale holder.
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
    }
}
