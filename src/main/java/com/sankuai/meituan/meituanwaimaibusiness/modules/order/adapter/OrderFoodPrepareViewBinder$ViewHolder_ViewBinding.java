/*
 * Wires the views of an inflated order food-prepare row into the fields of
 * OrderFoodPrepareViewBinder.ViewHolder, and clears them again later. The constructor finds each
 * view by its id inside the row and stores it on the holder. unbind nulls those same fields and
 * drops the holder, so one binding object serves one bind and unbind cycle.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.OrderCountDownView;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.order.R;

public class OrderFoodPrepareViewBinder$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being filled. The constructor sets it and unbind nulls it, which is how unbind
     * detects a second call.
     */
    private OrderFoodPrepareViewBinder.ViewHolder target;

    @UiThread
    public OrderFoodPrepareViewBinder$ViewHolder_ViewBinding(OrderFoodPrepareViewBinder.ViewHolder target, View source) {
        // When PatchProxy reports a redirect for this constructor, accessDispatch handles the call
        // and none of the lookups below run, so target stays unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "2fd1a187b990924592a1ffd66f843c6e", 6917529027641081856L, new Class[]{OrderFoodPrepareViewBinder.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "2fd1a187b990924592a1ffd66f843c6e", new Class[]{OrderFoodPrepareViewBinder.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails if the id is not in source or the view has another type.
        // The quoted field name goes into that failure message.
        target.viewTipTop = (OrderCountDownView) Utils.findRequiredViewAsType(source, R.id.view_tip_top, "field 'viewTipTop'", OrderCountDownView.class);
        target.abnormalTipView = (CustomCountUpView) Utils.findRequiredViewAsType(source, R.id.view_abnormal_tip_top, "field 'abnormalTipView'", CustomCountUpView.class);
        // Plain View fields need no type check, so findRequiredView is used without a cast.
        target.cardDivider = Utils.findRequiredView(source, R.id.food_prepare_divider, "field 'cardDivider'");
        target.foodStatus = (TextView) Utils.findRequiredViewAsType(source, R.id.food_status, "field 'foodStatus'", TextView.class);
        target.foodTime = (CustomCountUpView) Utils.findRequiredViewAsType(source, R.id.food_time, "field 'foodTime'", CustomCountUpView.class);
        target.foodDec = (TextView) Utils.findRequiredViewAsType(source, R.id.food_dec, "field 'foodDec'", TextView.class);
        target.foodComplete = (CustomCountUpView) Utils.findRequiredViewAsType(source, R.id.food_complete_btn, "field 'foodComplete'", CustomCountUpView.class);
        target.foodAlreadyComplete = (TextView) Utils.findRequiredViewAsType(source, R.id.food_already_complete, "field 'foodAlreadyComplete'", TextView.class);
        target.mBottomDiv = Utils.findRequiredView(source, R.id.tip_divider_line, "field 'mBottomDiv'");
        target.mBottomLy = Utils.findRequiredView(source, R.id.bottom_ly, "field 'mBottomLy'");
        target.slaFoodRl = (ConstraintLayout) Utils.findRequiredViewAsType(source, R.id.sla_food_rl, "field 'slaFoodRl'", ConstraintLayout.class);
        target.slaFoodtimeDec = (TextView) Utils.findRequiredViewAsType(source, R.id.sla_foodtime_dec, "field 'slaFoodtimeDec'", TextView.class);
        target.slaFoodDowntime = (CustomCountDownView) Utils.findRequiredViewAsType(source, R.id.sla_food_downtime, "field 'slaFoodDowntime'", CustomCountDownView.class);
        target.slaFoodUptime = (CustomCountUpView) Utils.findRequiredViewAsType(source, R.id.sla_food_uptime, "field 'slaFoodUptime'", CustomCountUpView.class);
        target.slaFoodButton = (TextView) Utils.findRequiredViewAsType(source, R.id.sla_food_button, "field 'slaFoodButton'", TextView.class);
        target.slaAlreadyComplete = (TextView) Utils.findRequiredViewAsType(source, R.id.sla_already_complete, "field 'slaAlreadyComplete'", TextView.class);
        target.slaFoodStatus = (TextView) Utils.findRequiredViewAsType(source, R.id.sla_food_status, "field 'slaFoodStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A redirect here skips all of the clearing below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04d19d071bf8e502c19b509346801173", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04d19d071bf8e502c19b509346801173", new Class[0], Void.TYPE);
            return;
        }
        OrderFoodPrepareViewBinder.ViewHolder target = this.target;
        // A null target means unbind already ran, or the constructor was redirected. A repeat call
        // then fails loudly instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Every field the constructor assigns is nulled here. A field added to one list must also
        // be added to the other.
        this.target = null;
        target.viewTipTop = null;
        target.abnormalTipView = null;
        target.cardDivider = null;
        target.foodStatus = null;
        target.foodTime = null;
        target.foodDec = null;
        target.foodComplete = null;
        target.foodAlreadyComplete = null;
        target.mBottomDiv = null;
        target.mBottomLy = null;
        target.slaFoodRl = null;
        target.slaFoodtimeDec = null;
        target.slaFoodDowntime = null;
        target.slaFoodUptime = null;
        target.slaFoodButton = null;
        target.slaAlreadyComplete = null;
        target.slaFoodStatus = null;
    }
}
