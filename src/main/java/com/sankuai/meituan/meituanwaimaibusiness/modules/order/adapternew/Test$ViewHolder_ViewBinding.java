/*
 * Binds each view field of Test.ViewHolder to its child view in an inflated row, and clears those
 * fields again on unbind. ButterKnife.bind, called from the ViewHolder constructor, finds this
 * class by the holder's class name and runs the constructor, which looks up every ID and writes
 * the result straight into the holder. unbind later nulls the same fields and drops the target.
 * The lookups here and the nulling in unbind must cover the same fields as the @BindView
 * annotations in Test.ViewHolder, so a field added there needs a line in both places.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;

public class Test$ViewHolder_ViewBinding<T extends Test.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    /**
     * Must run on the UI thread with a view that contains every ID below. A missing ID, or a view
     * of the wrong type, makes the lookup throw an exception whose message names the field, so a
     * layout change fails at bind time instead of causing a later NullPointerException.
     */
    @UiThread
    public Test$ViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy dispatches the constructor, target stays null and no field is bound, so a
        // later unbind would throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        // Kept so unbind knows which holder to clear; it also serves as the already-unbound flag.
        this.target = t;
        t.txtOrderLogisticsStatus = (TextView) Utils.findRequiredViewAsType(view, R.id.txt_order_logistics_status, "field 'txtOrderLogisticsStatus'", TextView.class);
        t.cdvOrderLogisticsWaitTime = (CustomCountUpView) Utils.findRequiredViewAsType(view, R.id.cuv_order_logistics_time, "field 'cdvOrderLogisticsWaitTime'", CustomCountUpView.class);
        t.deliveryView1 = (TextView) Utils.findRequiredViewAsType(view, R.id.delivery1, "field 'deliveryView1'", TextView.class);
        t.deliveryView2 = (TextView) Utils.findRequiredViewAsType(view, R.id.delivery2, "field 'deliveryView2'", TextView.class);
        t.logisticLastUse = (TextView) Utils.findRequiredViewAsType(view, R.id.logistic_last_use, "field 'logisticLastUse'", TextView.class);
        t.logisticChooseOther = (TextView) Utils.findRequiredViewAsType(view, R.id.logistic_choose_other, "field 'logisticChooseOther'", TextView.class);
        t.logisticsCancelView = (TextView) Utils.findRequiredViewAsType(view, R.id.logisticsCancelView, "field 'logisticsCancelView'", TextView.class);
        t.mClActionLayout = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.logistics_action_layout, "field 'mClActionLayout'", ConstraintLayout.class);
        t.locationImg = (ImageView) Utils.findRequiredViewAsType(view, R.id.locationImg, "field 'locationImg'", ImageView.class);
        t.contactImg = (ImageView) Utils.findRequiredViewAsType(view, R.id.contactImg, "field 'contactImg'", ImageView.class);
        t.logisticSelf = (TextView) Utils.findRequiredViewAsType(view, R.id.logistic_self, "field 'logisticSelf'", TextView.class);
        t.fee = (TextView) Utils.findRequiredViewAsType(view, R.id.fee, "field 'fee'", TextView.class);
        t.logisitcsTag = (TextView) Utils.findRequiredViewAsType(view, R.id.logisitcs_tag, "field 'logisitcsTag'", TextView.class);
        t.realFee = (TextView) Utils.findRequiredViewAsType(view, R.id.real_fee, "field 'realFee'", TextView.class);
        // Plain View fields need no cast, so the untyped lookup is used here and again for
        // mActionLy and mItemMatte.
        t.mLlUnionDeliveryLayout = Utils.findRequiredView(view, R.id.ll_union_delivery_layout, "field 'mLlUnionDeliveryLayout'");
        t.mTvUnionLogisticsStatus = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_union_logistics_status, "field 'mTvUnionLogisticsStatus'", TextView.class);
        t.mTvUnionLogisticsTag = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_union_logistics_tag, "field 'mTvUnionLogisticsTag'", TextView.class);
        t.mUnionPhone = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.rl_union_logistics_phone, "field 'mUnionPhone'", RelativeLayout.class);
        t.mTvUnionLogisticsTime = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_union_order_logistics_time, "field 'mTvUnionLogisticsTime'", TextView.class);
        t.mTvUnionOrderLogistics = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_union_order_logistics_status, "field 'mTvUnionOrderLogistics'", TextView.class);
        t.mActionLy = Utils.findRequiredView(view, R.id.logistics_bottom_action_layout, "field 'mActionLy'");
        t.mItemMatte = Utils.findRequiredView(view, R.id.grep_bg, "field 'mItemMatte'");
    }

    /**
     * Nulls every bound field so the holder no longer references the row's views, then clears
     * target.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
            return;
        }
        T t = this.target;
        // A second unbind, or an unbind after a dispatched constructor, finds target null and
        // fails with IllegalStateException instead of silently doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.txtOrderLogisticsStatus = null;
        t.cdvOrderLogisticsWaitTime = null;
        t.deliveryView1 = null;
        t.deliveryView2 = null;
        t.logisticLastUse = null;
        t.logisticChooseOther = null;
        t.logisticsCancelView = null;
        t.mClActionLayout = null;
        t.locationImg = null;
        t.contactImg = null;
        t.logisticSelf = null;
        t.fee = null;
        t.logisitcsTag = null;
        t.realFee = null;
        t.mLlUnionDeliveryLayout = null;
        t.mTvUnionLogisticsStatus = null;
        t.mTvUnionLogisticsTag = null;
        t.mUnionPhone = null;
        t.mTvUnionLogisticsTime = null;
        t.mTvUnionOrderLogistics = null;
        t.mActionLy = null;
        t.mItemMatte = null;
        // Clearing target last makes any later unbind call hit the check above.
        this.target = null;
    }
}
