/*
 * Binds six required views of the compensation screen onto FoodCompensateActivity's fields and
 * clears them again on unbind. No click listeners are attached, so target is the only state kept.
 * unbind nulls each field and then target, so a second call throws, and both methods first let an
 * installed Robust patch run in their place.
 */
package com.sankuai.wme.order.today.compensate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;
import com.sankuai.wme.baseui.widget.textview.MaxInputCountEditView;

public class FoodCompensateActivity_ViewBinding<T extends FoodCompensateActivity> implements Unbinder {
    /**
     * Robust hot-patch redirect.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    static {
        PaladinResolver.register("a2d5b744645f5ac2a3b4f4bedacf30be");
    }

    @UiThread
    public FoodCompensateActivity_ViewBinding(T target, View source) {
        // A Robust patch covering this constructor replaces the whole body, leaving target unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "4bd260a18d7e93573ad709396adc8f32", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "4bd260a18d7e93573ad709396adc8f32");
            return;
        }

        this.target = target;

        // Each lookup throws IllegalStateException when its id is missing from source, so a layout
        // lacking any of these six ids fails here at bind time.
        target.txtCompensateAmount = Utils.findRequiredViewAsType(source, R.id.txt_compensate_amount, "field 'txtCompensateAmount'", TextView.class);
        target.editCompenateReasons = Utils.findRequiredViewAsType(source, R.id.edit_compenate_reasons, "field 'editCompenateReasons'", MaxInputCountEditView.class);
        target.flCompensateReasons = Utils.findRequiredViewAsType(source, R.id.fl_compensate_reasons, "field 'flCompensateReasons'", FlowLayout.class);
        target.txtCompensateApplyDesc = Utils.findRequiredViewAsType(source, R.id.txt_compensate_apply_desc, "field 'txtCompensateApplyDesc'", TextView.class);
        target.tvCompensateTip = Utils.findRequiredViewAsType(source, R.id.tv_compensate_tip, "field 'tvCompensateTip'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c1df5f550bf72163931ff691b4db22f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c1df5f550bf72163931ff691b4db22f2");
            return;
        }

        T target = this.target;
        // target becomes null at the end of the first unbind, so repeating the call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtCompensateAmount = null;
        target.editCompenateReasons = null;
        target.flCompensateReasons = null;
        target.txtCompensateApplyDesc = null;
        target.tvCompensateTip = null;
        target.tvSubmit = null;

        // Cleared after the fields so the check above still has a target during this call.
        this.target = null;
    }
}
