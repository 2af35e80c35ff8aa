/*
 * ButterKnife binder for OrderLogisticsDetailView, found and constructed when that view calls
 * ButterKnife.bind(this). The view is passed as both target and source. The two-argument
 * constructor looks up each required child id under source and writes it into the target's public
 * field. A missing id, or a view of the wrong class, makes ButterKnife's Utils throw. unbind nulls
 * those fields along with the stored target, so a second unbind call throws. Both constructors
 * consult PatchProxy through changeQuickRedirect.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderLogisticsDetailView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in the two-argument constructor and cleared by unbind; a null value is what marks
     * the bindings as already released.
     */
    public OrderLogisticsDetailView target;

    static {
        Paladin.record(-8305680025565689781L);
    }

    @UiThread
    private OrderLogisticsDetailView_ViewBinding(OrderLogisticsDetailView target) {
        this(target, target);
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4aae4d613f12aa36bb3813a5c3c00bed", 6917529027641081856L)) {
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4aae4d613f12aa36bb3813a5c3c00bed");
    }

    @UiThread
    public OrderLogisticsDetailView_ViewBinding(OrderLogisticsDetailView target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Binding happens only when no replacement is registered. Otherwise the call is dispatched
        // and the target's fields are left as they were.
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c6b0bac28c2798286e620198816c1189", 6917529027641081856L)) {
            this.target = target;
            // findRequiredViewAsType throws when the id is absent or is not a TextView. The quoted
            // field name only appears in that error message.
            target.baseFee = Utils.findRequiredViewAsType(source, R.id.base_fee, "field 'baseFee'", TextView.class);
            // The layout containers are fetched as plain View because the view class only changes
            // their visibility.
            target.couponLayout = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout'");
            target.couponAmount = Utils.findRequiredViewAsType(source, R.id.coupon_amount, "field 'couponAmount'", TextView.class);
            target.activityLayout = Utils.findRequiredView(source, R.id.activity_layout, "field 'activityLayout'");
            target.activityAmount = Utils.findRequiredViewAsType(source, R.id.activity_amount, "field 'activityAmount'", TextView.class);
            target.activityName = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activityName'", TextView.class);
            target.extraFeeLayout = Utils.findRequiredView(source, R.id.extra_fee_layout, "field 'extraFeeLayout'");
            target.extraFee = Utils.findRequiredViewAsType(source, R.id.extra_fee, "field 'extraFee'", TextView.class);
            target.tipFeeLayout = Utils.findRequiredView(source, R.id.tip_fee_layout, "field 'tipFeeLayout'");
            target.tipFee = Utils.findRequiredViewAsType(source, R.id.tip_fee, "field 'tipFee'", TextView.class);
            target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
            target.payTypeLayout = Utils.findRequiredView(source, R.id.pay_type_layout, "field 'payTypeLayout'");
            target.payAmount = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'payAmount'", TextView.class);
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c6b0bac28c2798286e620198816c1189");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        OrderLogisticsDetailView target = this.target;
        if (target != null) {
            // Clearing target first is what sends any later call to the IllegalStateException
            // below.
            this.target = null;
            target.baseFee = null;
            target.couponLayout = null;
            target.couponAmount = null;
            target.activityLayout = null;
            target.activityAmount = null;
            target.activityName = null;
            target.extraFeeLayout = null;
            target.extraFee = null;
            target.tipFeeLayout = null;
            target.tipFee = null;
            target.payType = null;
            target.payTypeLayout = null;
            target.payAmount = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
