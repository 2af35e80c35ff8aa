/*
 * Attaches the seven views of an editable plan row to a NormalViewHolder: the period title, the
 * two price inputs, the scope button, both delete controls and the swipe container.
 * ButterKnife.bind in the holder's constructor creates this object, and its constructor must
 * finish before bindPlan reads any field. unbind reverses the binding by nulling each field and
 * then the target.
 */
package com.sankuai.wme.me.logistics.presenter.edit;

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

public class EditPlanAdapter$NormalViewHolder_ViewBinding<T extends EditPlanAdapter.NormalViewHolder>
        implements Unbinder {

    /**
     * Patch hook checked by PatchProxy before each method body runs; a reported replacement takes
     * the call and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    @UiThread
    public EditPlanAdapter$NormalViewHolder_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false,
                "de0078d3e51db3f1e50a6a829b210104", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect,
                    false, "de0078d3e51db3f1e50a6a829b210104");
            return;
        }
        this.target = target;

        // Each lookup throws, naming the quoted field, when the row lacks the id or the view has
        // the wrong class: EditText for the two inputs, SwipeMenuLayout for swipe_layout, TextView
        // for the rest.
        target.mModifyScope = Utils.findRequiredViewAsType(source, R.id.modify_scope,
                "field 'mModifyScope'", TextView.class);
        target.mMinLogisticsPrice = Utils.findRequiredViewAsType(source, R.id.min_logistics_price,
                "field 'mMinLogisticsPrice'", EditText.class);
        target.mLogisticsFeeInput = Utils.findRequiredViewAsType(source, R.id.logistics_fee_input,
                "field 'mLogisticsFeeInput'", EditText.class);
        // mCircleDelete is declared as a plain View, so it is fetched with findRequiredView and
        // gets no type check.
        target.mCircleDelete = Utils.findRequiredView(source, R.id.circle_delete,
                "field 'mCircleDelete'");
        target.mRectangleDelete = Utils.findRequiredViewAsType(source, R.id.rectangle_delete,
                "field 'mRectangleDelete'", TextView.class);
        target.mSwipeMenuLayout = Utils
                .findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeMenuLayout'",
                        SwipeMenuLayout.class);
        target.mPeriodName = Utils.findRequiredViewAsType(source, R.id.logistics_period_name,
                "field 'mPeriodName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "0210f0e9dce20116560d59684c478576", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "0210f0e9dce20116560d59684c478576");
            return;
        }
        T target = this.target;
        // A repeated unbind throws here, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mModifyScope = null;
        target.mMinLogisticsPrice = null;
        target.mLogisticsFeeInput = null;
        target.mCircleDelete = null;
        target.mRectangleDelete = null;
        target.mSwipeMenuLayout = null;
        target.mPeriodName = null;

        this.target = null;
    }
}
