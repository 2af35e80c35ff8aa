/*
 * Binds the public view fields of RetailOrderLogisticsDetailView to child views looked up by id,
 * and clears them again on unbind. ButterKnife.bind(this) in the view's onFinishInflate reaches
 * the public two-argument constructor, which records the target and assigns each field. unbind
 * drops those references and may succeed only once per instance.
 */
package com.sankuai.meituan.retail.card.logistics;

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

public class RetailOrderLogisticsDetailView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This field is non-null between construction and unbind, and unbind uses null here as its
     * already-unbound marker.
     */
    public RetailOrderLogisticsDetailView target;

    static {
        Paladin.record(-2364799295466554328L);
    }

    @UiThread
    private RetailOrderLogisticsDetailView_ViewBinding(RetailOrderLogisticsDetailView target) {
        this(target, target);
        // This check runs only after the delegated constructor has already assigned every field,
        // so a patch here cannot prevent those lookups.
        if (PatchProxy.isSupport(new Object[] {target}, this, changeQuickRedirect, false, "13fa0234ba491c3352caaa9b747cad2c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] {target}, this, changeQuickRedirect, false, "13fa0234ba491c3352caaa9b747cad2c");
            return;
        }
    }

    @UiThread
    public RetailOrderLogisticsDetailView_ViewBinding(RetailOrderLogisticsDetailView target, View source) {
        // A redirect here skips storing the target and all lookups, which leaves the view fields
        // null.
        if (PatchProxy.isSupport(new Object[] {target, source}, this, changeQuickRedirect, false, "d82126c62f304cb6b2bf5b7a29392e69", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[] {target, source}, this, changeQuickRedirect, false, "d82126c62f304cb6b2bf5b7a29392e69");
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type. The quoted field name goes into that error message.
        target.baseFee = Utils.findRequiredViewAsType(source, R.id.base_fee, "field 'baseFee'", TextView.class);
        // The layout rows only need visibility changes, so they are looked up as plain View with
        // no type check.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailOrderLogisticsDetailView target = this.target;
        // A second unbind, or one after a redirected constructor left the target null, fails here
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the instance counts as unbound before the
        // field nulling below.
        this.target = null;

        // Nulling the fields drops the view's references to its children; any later use of those
        // fields meets null.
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
    }
}
