/*
 * Wires a view holder to its layout. The constructor looks up each child view by resource id
 * inside the given root and stores it in the matching holder field. unbind later clears all those
 * fields and the target. The expected order is one construction per holder, then at most one
 * unbind, because a second unbind throws.
 */
package com.sankuai.meituan.retail.card.footer;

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

public class RetailOrderActionViewBinder$ViewHolder_ViewBinding<T extends RetailOrderActionViewBinder.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null only between a completed construction and the first unbind; unbind uses it to tell
     * whether bindings are still live.
     */
    protected T target;

    @UiThread
    public RetailOrderActionViewBinder$ViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // Robust hotfix hook: run the patched version instead if one is loaded
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1ad6653b226151e97fd7c16d6b206b2c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1ad6653b226151e97fd7c16d6b206b2c");
            return;
        }
        this.target = t;
        // findRequiredView fails at once if the id is absent from the layout. The quoted text
        // names the holder field in that error message.
        t.dividerAction = Utils.findRequiredView(view, R.id.divider_action, "field 'dividerAction'");
        // findRequiredViewAsType also casts the found view to the given class, so a layout view of
        // another type fails here rather than at first use.
        t.btnCancel = Utils.findRequiredViewAsType(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        t.btnAcceptPrint = Utils.findRequiredViewAsType(view, R.id.btn_accept_print, "field 'btnAcceptPrint'", TextView.class);
        t.actionsLayout = Utils.findRequiredView(view, R.id.actions_layout, "field 'actionsLayout'");
        t.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        t.tvPartRefund = Utils.findRequiredViewAsType(view, R.id.tv_part_refund, "field 'tvPartRefund'", TextView.class);
        t.tvPrint = Utils.findRequiredViewAsType(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
        t.tvLogistic = Utils.findRequiredViewAsType(view, R.id.tv_logistic, "field 'tvLogistic'", TextView.class);
        t.llActionAccepted = Utils.findRequiredViewAsType(view, R.id.ll_action_accepted, "field 'llActionAccepted'", ConstraintLayout.class);
        t.tvCustomer = Utils.findRequiredViewAsType(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        t.tvOrderTime = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        t.tvOrderNumber = Utils.findRequiredViewAsType(view, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        t.tvCopyOrderNumber = Utils.findRequiredViewAsType(view, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber'", TextView.class);
        // Several ids differ from their field names (food_safe_insurance, btn_placeHolder,
        // ll_btn_cancel). Renaming a layout id means editing the id here, not the field.
        t.tvFoodSafeInsurance = Utils.findRequiredViewAsType(view, R.id.food_safe_insurance, "field 'tvFoodSafeInsurance'", TextView.class);
        t.tvPlaceHolder = Utils.findRequiredViewAsType(view, R.id.btn_placeHolder, "field 'tvPlaceHolder'", TextView.class);
        t.tvPlaceHolder2 = Utils.findRequiredViewAsType(view, R.id.btn_placeHolder2, "field 'tvPlaceHolder2'", TextView.class);
        t.llNewOrderAction = Utils.findRequiredViewAsType(view, R.id.ll_btn_cancel, "field 'llNewOrderAction'", LinearLayout.class);
        t.dividerActionBottom = Utils.findRequiredView(view, R.id.divider_action_bottom, "field 'dividerActionBottom'");
        t.retailTVDiffRefund = Utils.findRequiredViewAsType(view, R.id.retail_tv_diff_refund, "field 'retailTVDiffRefund'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // unbind takes no arguments, so the patch hook gets an empty argument array.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // Robust hotfix hook: run the patched version instead if one is loaded
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2fe1ade175e486fdb0f18c0ec0b3ceb4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2fe1ade175e486fdb0f18c0ec0b3ceb4");
            return;
        }
        T t = this.target;
        // A null target means bindings were already cleared, or the constructor was skipped by a
        // patch.
        if (t != null) {
            t.dividerAction = null;
            t.btnCancel = null;
            t.btnAcceptPrint = null;
            t.actionsLayout = null;
            t.tvCancel = null;
            t.tvPartRefund = null;
            t.tvPrint = null;
            t.tvLogistic = null;
            t.llActionAccepted = null;
            t.tvCustomer = null;
            t.tvOrderTime = null;
            t.tvOrderNumber = null;
            t.tvCopyOrderNumber = null;
            t.tvFoodSafeInsurance = null;
            t.tvPlaceHolder = null;
            t.tvPlaceHolder2 = null;
            t.llNewOrderAction = null;
            t.dividerActionBottom = null;
            t.retailTVDiffRefund = null;
            // Clearing target is what makes a repeat call reach the exception below.
            this.target = null;
            return;
        }
        // For example, the first unbind nulls all nineteen fields and returns; a second call finds
        // target null and throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
