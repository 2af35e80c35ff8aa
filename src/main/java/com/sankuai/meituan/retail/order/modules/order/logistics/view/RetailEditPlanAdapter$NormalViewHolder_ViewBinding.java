/*
 * Binds NormalViewHolder's seven fields to views inside an editable row: a scope label, two
 * EditText inputs, a delete trigger, a delete button, the swipe layout and the period name. When
 * PatchProxy reports a supported redirect, the constructor hands the call to accessDispatch and
 * leaves every field untouched. Otherwise it records target and looks each view up as required.
 * unbind nulls target first and then every bound field, and a second call throws because target is
 * already null.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SwipeMenuLayout;

public class RetailEditPlanAdapter$NormalViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound; it stays set until unbind, and its null state marks the binding as
     * already cleared.
     */
    public RetailEditPlanAdapter.NormalViewHolder target;

    @UiThread
    public RetailEditPlanAdapter$NormalViewHolder_ViewBinding(RetailEditPlanAdapter.NormalViewHolder normalViewHolder, View view) {
        Object[] objArr = {normalViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a3bacf720a7444b8d62cc6f7f40045df", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a3bacf720a7444b8d62cc6f7f40045df");
            return;
        }
        this.target = normalViewHolder;
        normalViewHolder.mModifyScope = Utils.findRequiredViewAsType(view, R.id.modify_scope, "field 'mModifyScope'", TextView.class);
        normalViewHolder.mMinLogisticsPrice = Utils.findRequiredViewAsType(view, R.id.min_logistics_price, "field 'mMinLogisticsPrice'", EditText.class);
        normalViewHolder.mLogisticsFeeInput = Utils.findRequiredViewAsType(view, R.id.logistics_fee_input, "field 'mLogisticsFeeInput'", EditText.class);
        // mCircleDelete is declared as a plain View, so it is found with findRequiredView and no
        // type cast, unlike the other six fields.
        normalViewHolder.mCircleDelete = Utils.findRequiredView(view, R.id.circle_delete, "field 'mCircleDelete'");
        normalViewHolder.mRectangleDelete = Utils.findRequiredViewAsType(view, R.id.rectangle_delete, "field 'mRectangleDelete'", TextView.class);
        // The cast means the swipe_layout id must belong to a SwipeMenuLayout in the inflated row
        // layout.
        normalViewHolder.mSwipeMenuLayout = Utils.findRequiredViewAsType(view, R.id.swipe_layout, "field 'mSwipeMenuLayout'", SwipeMenuLayout.class);
        normalViewHolder.mPeriodName = Utils.findRequiredViewAsType(view, R.id.logistics_period_name, "field 'mPeriodName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailEditPlanAdapter.NormalViewHolder normalViewHolder = this.target;
        if (normalViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        normalViewHolder.mModifyScope = null;
        normalViewHolder.mMinLogisticsPrice = null;
        normalViewHolder.mLogisticsFeeInput = null;
        normalViewHolder.mCircleDelete = null;
        normalViewHolder.mRectangleDelete = null;
        normalViewHolder.mSwipeMenuLayout = null;
        normalViewHolder.mPeriodName = null;
    }
}
