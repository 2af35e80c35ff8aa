/*
 * Binds the views of an order action row to the fields of an OrderActionViewBinder.ViewHolder and
 * later releases them. The constructor looks up each view by resource id inside the given root
 * view and assigns it to the holder, and unbind sets every one of those fields back to null. The
 * two methods must list the same fields, because a field that is bound but not cleared keeps its
 * view referenced after unbind.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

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
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class OrderActionViewBinder$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the holder being bound; it is null after unbind, which is how a second unbind call is
     * detected.
     */
    private OrderActionViewBinder.ViewHolder target;

    @UiThread
    public OrderActionViewBinder$ViewHolder_ViewBinding(OrderActionViewBinder.ViewHolder target, View view) {
        // A patch installed for this constructor replaces all the lookups, leaving the holder's
        // fields unassigned.
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "b93049f5902fffadc311e92c2ecb515c", 6917529027641081856L, new Class[]{OrderActionViewBinder.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "b93049f5902fffadc311e92c2ecb515c", new Class[]{OrderActionViewBinder.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Butterknife's findRequiredView throws when the id is absent from the view tree, with the
        // quoted field description in the message. The AsType variants below also fail when the
        // found view is not of the given class.
        target.dividerAction = Utils.findRequiredView(view, R.id.divider_action, "field 'dividerAction'");
        target.btnCancel = Utils.findRequiredViewAsType(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        target.btnAcceptPrint = Utils.findRequiredViewAsType(view, R.id.btn_accept_print, "field 'btnAcceptPrint'", TextView.class);
        target.actionsLayout = Utils.findRequiredView(view, R.id.actions_layout, "field 'actionsLayout'");
        target.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvPartRefund = Utils.findRequiredViewAsType(view, R.id.tv_part_refund, "field 'tvPartRefund'", TextView.class);
        target.tvPrint = Utils.findRequiredViewAsType(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
        target.tvLogistic = Utils.findRequiredViewAsType(view, R.id.tv_logistic, "field 'tvLogistic'", TextView.class);
        // llActionAccepted must be a ConstraintLayout in the layout, not just any View, or the
        // type check fails.
        target.llActionAccepted = Utils.findRequiredViewAsType(view, R.id.ll_action_accepted, "field 'llActionAccepted'", ConstraintLayout.class);
        target.tvCustomer = Utils.findRequiredViewAsType(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(view, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvCopyOrderNumber = Utils.findRequiredViewAsType(view, R.id.tv_copy_order_number, "field 'tvCopyOrderNumber'", TextView.class);
        // Several resource ids differ from the field names, for example food_safe_insurance feeds
        // tvFoodSafeInsurance and ll_btn_cancel feeds llNewOrderAction, so ids and fields must be
        // renamed together.
        target.tvFoodSafeInsurance = Utils.findRequiredViewAsType(view, R.id.food_safe_insurance, "field 'tvFoodSafeInsurance'", TextView.class);
        target.tvPlaceHolder = Utils.findRequiredViewAsType(view, R.id.btn_placeHolder, "field 'tvPlaceHolder'", TextView.class);
        target.tvPlaceHolder2 = Utils.findRequiredViewAsType(view, R.id.btn_placeHolder2, "field 'tvPlaceHolder2'", TextView.class);
        target.llNewOrderAction = Utils.findRequiredViewAsType(view, R.id.ll_btn_cancel, "field 'llNewOrderAction'", LinearLayout.class);
        target.dividerActionBottom = Utils.findRequiredView(view, R.id.divider_action_bottom, "field 'dividerActionBottom'");
        target.retailTVDiffRefund = Utils.findRequiredViewAsType(view, R.id.retail_tv_diff_refund, "field 'retailTVDiffRefund'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        // A patch for unbind, when present, runs instead, leaving target and the holder's fields
        // untouched.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea03782478ef17f1f4980cecca1f515d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea03782478ef17f1f4980cecca1f515d", new Class[0], Void.TYPE);
            return;
        }
        OrderActionViewBinder.ViewHolder target = this.target;
        // Calling unbind a second time throws here, since the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so this binding cannot release the same holder
        // again.
        this.target = null;
        // Nulling each field drops the holder's references to the row's views, and this list
        // mirrors the lookups in the constructor.
        target.dividerAction = null;
        target.btnCancel = null;
        target.btnAcceptPrint = null;
        target.actionsLayout = null;
        target.tvCancel = null;
        target.tvPartRefund = null;
        target.tvPrint = null;
        target.tvLogistic = null;
        target.llActionAccepted = null;
        target.tvCustomer = null;
        target.tvOrderTime = null;
        target.tvOrderNumber = null;
        target.tvCopyOrderNumber = null;
        target.tvFoodSafeInsurance = null;
        target.tvPlaceHolder = null;
        target.tvPlaceHolder2 = null;
        target.llNewOrderAction = null;
        target.dividerActionBottom = null;
        target.retailTVDiffRefund = null;
    }
}
