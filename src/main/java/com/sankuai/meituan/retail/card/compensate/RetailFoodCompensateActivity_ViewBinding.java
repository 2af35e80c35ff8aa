/*
 * Binds six views of a RetailFoodCompensateActivity to its fields by resource id and can clear
 * them again. The public two-argument constructor does the lookups under a given root view. The
 * private one-argument constructor passes the activity's window decor view as that root. unbind
 * nulls the fields and the stored activity, so a second call is detected and rejected. Both
 * constructors first ask PatchProxy.isSupport whether the call should be handed to
 * PatchProxy.accessDispatch.
 */
package com.sankuai.meituan.retail.card.compensate;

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
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.widget.textview.MaxInputCountEditView;

public class RetailFoodCompensateActivity_ViewBinding implements Unbinder {
    /**
     * Static hook passed to every PatchProxy.isSupport check in this class; when the check
     * succeeds, the call goes to accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        // Runs once, when the class is loaded.
        Paladin.record(-7224088613727969463L);
    }

    /**
     * Set only after the lookups are allowed to run and cleared by unbind; a null value here is
     * how unbind recognises a repeated call.
     */
    public RetailFoodCompensateActivity activity;

    /**
     * Java requires this(...) to come first, so the full binding against the decor view has
     * already run before this constructor's own patch check.
     */
    @UiThread
    private RetailFoodCompensateActivity_ViewBinding(RetailFoodCompensateActivity retailFoodCompensateActivity) {
        this(retailFoodCompensateActivity, retailFoodCompensateActivity.getWindow().getDecorView());
        Object[] objArr = {retailFoodCompensateActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c68c5d603ef071db235bbe6c5f70da4a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c68c5d603ef071db235bbe6c5f70da4a");
        }
    }

    @UiThread
    public RetailFoodCompensateActivity_ViewBinding(RetailFoodCompensateActivity retailFoodCompensateActivity, View view) {
        // If the patch check succeeds, the method returns before any lookup, so activity stays
        // null and a later unbind throws.
        Object[] objArr = {retailFoodCompensateActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b097171d5247fb75e8bc22b69651d9f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b097171d5247fb75e8bc22b69651d9f");
            return;
        }
        this.activity = retailFoodCompensateActivity;
        // findRequiredViewAsType searches under view, casts to the given class and throws if the
        // id is absent; the quoted field name only feeds that error message.
        retailFoodCompensateActivity.txtCompensateAmount = Utils.findRequiredViewAsType(view, R.id.txt_compensate_amount, "field 'txtCompensateAmount'", TextView.class);
        retailFoodCompensateActivity.editCompenateReasons = Utils.findRequiredViewAsType(view, R.id.edit_compenate_reasons, "field 'editCompenateReasons'", MaxInputCountEditView.class);
        retailFoodCompensateActivity.flCompensateReasons = Utils.findRequiredViewAsType(view, R.id.fl_compensate_reasons, "field 'flCompensateReasons'", FlowLayout.class);
        retailFoodCompensateActivity.txtCompensateApplyDesc = Utils.findRequiredViewAsType(view, R.id.txt_compensate_apply_desc, "field 'txtCompensateApplyDesc'", TextView.class);
        retailFoodCompensateActivity.tvCompensateTip = Utils.findRequiredViewAsType(view, R.id.tv_compensate_tip, "field 'tvCompensateTip'", TextView.class);
        retailFoodCompensateActivity.tvSubmit = Utils.findRequiredViewAsType(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailFoodCompensateActivity retailFoodCompensateActivity = this.activity;
        // A second unbind, or an unbind after a dispatched constructor, ends here with
        // IllegalStateException.
        if (retailFoodCompensateActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Dropping both the activity reference and all six view fields leaves nothing in the
            // binding that holds the activity's views.
            this.activity = null;
            retailFoodCompensateActivity.txtCompensateAmount = null;
            retailFoodCompensateActivity.editCompenateReasons = null;
            retailFoodCompensateActivity.flCompensateReasons = null;
            retailFoodCompensateActivity.txtCompensateApplyDesc = null;
            retailFoodCompensateActivity.tvCompensateTip = null;
            retailFoodCompensateActivity.tvSubmit = null;
        }
    }
}
