/*
 * ButterKnife-style binding for OrderActionViewBinder.ViewHolder. The constructor looks up each
 * required child of the item view by resource id and assigns it to the matching holder field.
 * unbind sets those same fields to null and can succeed only once. The constructor and unbind list
 * the same fields, so a view added to one must be added to the other.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderActionViewBinder$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; null here is what marks the bindings as
     * already cleared.
     */
    public OrderActionViewBinder.ViewHolder holder;

    @UiThread
    public OrderActionViewBinder$ViewHolder_ViewBinding(final OrderActionViewBinder.ViewHolder holder, final View view) {
        // When PatchProxy handles the constructor it returns before holder or any field is
        // assigned, so holder stays null and a later unbind would throw.
        if (PatchProxy.isSupport(new Object[]{holder, view}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{holder, view}, this, changeQuickRedirect, false, "");
            return;
        }
        this.holder = holder;
        // findRequiredViewAsType fails when the id is missing or the view has a different type;
        // the quoted string names the field in that error.
        holder.btnCancel = Utils.findRequiredViewAsType(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        holder.btnAcceptPrint = Utils.findRequiredViewAsType(view, R.id.btn_accept_print, "field 'btnAcceptPrint'", TextView.class);
        // findRequiredView takes no type, so actionsLayout and the other views bound this way are
        // held as plain View.
        holder.actionsLayout = Utils.findRequiredView(view, R.id.actions_layout, "field 'actionsLayout'");
        holder.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        holder.tvPartRefund = Utils.findRequiredViewAsType(view, R.id.tv_part_refund, "field 'tvPartRefund'", TextView.class);
        holder.tvPrint = Utils.findRequiredViewAsType(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
        holder.tvLogistic = Utils.findRequiredViewAsType(view, R.id.tv_logistic, "field 'tvLogistic'", TextView.class);
        // llActionAccepted is cast to ConstraintLayout, so the layout must use that class for this
        // id.
        holder.llActionAccepted = Utils.findRequiredViewAsType(view, R.id.ll_action_accepted, "field 'llActionAccepted'", ConstraintLayout.class);
        holder.tvCustomer = Utils.findRequiredViewAsType(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        holder.tvOrderTime = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        holder.tvOrderNumber = Utils.findRequiredViewAsType(view, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        holder.tvCopyOrderNumber = Utils.findRequiredViewAsType(view, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber'", TextView.class);
        // The resource id here does not follow the field name; keep the id when renaming the
        // field.
        holder.tvFoodSafeInsurance = Utils.findRequiredViewAsType(view, R.id.food_safe_insurance, "field 'tvFoodSafeInsurance'", TextView.class);
        // llNewOrderAction is bound to the ll_btn_cancel id, not to an id named after the field.
        holder.llNewOrderAction = Utils.findRequiredViewAsType(view, R.id.ll_btn_cancel, "field 'llNewOrderAction'", LinearLayout.class);
        holder.mPfhSubOrderAcceptHint = Utils.findRequiredViewAsType(view, R.id.phf_sub_order_accept_hint, "field 'mPfhSubOrderAcceptHint'", TextView.class);
        holder.groupPrintMark = Utils.findRequiredViewAsType(view, R.id.group_print_mark, "field 'groupPrintMark'", TextView.class);
        holder.mExpandText = Utils.findRequiredViewAsType(view, R.id.expand_text, "field 'mExpandText'", TextView.class);
        holder.mItemMatte = Utils.findRequiredView(view, R.id.grep_bg, "field 'mItemMatte'");
        holder.mDivider = Utils.findRequiredView(view, R.id.divider, "field 'mDivider'");
        // This is the last lookup; if any earlier lookup fails, the holder is left partly bound.
        holder.retailTVDiffRefund = Utils.findRequiredViewAsType(view, R.id.retail_tv_diff_refund, "field 'retailTVDiffRefund'", TextView.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        // The holder is copied to a local before the field is cleared, so the nulling below still
        // reaches it.
        final OrderActionViewBinder.ViewHolder holder = this.holder;
        if (holder == null) {
            // A second unbind, or one after a patched constructor, throws instead of silently
            // doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        // The fields are nulled in the same order they were bound, which drops the holder's
        // references to the item's views.
        holder.btnCancel = null;
        holder.btnAcceptPrint = null;
        holder.actionsLayout = null;
        holder.tvCancel = null;
        holder.tvPartRefund = null;
        holder.tvPrint = null;
        holder.tvLogistic = null;
        holder.llActionAccepted = null;
        holder.tvCustomer = null;
        holder.tvOrderTime = null;
        holder.tvOrderNumber = null;
        holder.tvCopyOrderNumber = null;
        holder.tvFoodSafeInsurance = null;
        holder.llNewOrderAction = null;
        holder.mPfhSubOrderAcceptHint = null;
        holder.groupPrintMark = null;
        holder.mExpandText = null;
        holder.mItemMatte = null;
        holder.mDivider = null;
        holder.retailTVDiffRefund = null;
    }
}
