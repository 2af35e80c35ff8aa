/*
 * Binds the four annotated view fields of FoodCompensateActivity to views in its layout, and
 * clears them again. inject looks up each view by resource id through the ButterKnife finder and
 * casts it to the field's type. reset sets the same four fields to null. inject, reset and the
 * constructor each first ask PatchProxy whether a replacement is installed; if one is, they
 * dispatch to it and skip their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.textview.MaxInputCountEditView;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.flowlayout.FlowLayout;

import pnf.this_.object.does.not.Exist;

public class FoodCompensateActivity$$ViewInjector {
    /**
     * Null unless a patch is installed; every PatchProxy.isSupport check in this class reads this
     * field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FoodCompensateActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "9b89fe7398736cc9886c8cb63449bb68",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9b89fe7398736cc9886c8cb63449bb68", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder,
                              final FoodCompensateActivity foodCompensateActivity, Object obj) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, foodCompensateActivity, obj}, null, changeQuickRedirect, true, "a19c284e8d43bac4c81e67dd7a393c30", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, FoodCompensateActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, foodCompensateActivity, obj}, null, changeQuickRedirect, true, "a19c284e8d43bac4c81e67dd7a393c30", new Class[]{ButterKnife.Finder.class, FoodCompensateActivity.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails with an error naming the given field when obj has no view with
        // that id, so one missing id stops inject at that view. Each cast must match the view type
        // declared in the layout.
        foodCompensateActivity.txtCompensateAmount = (TextView) finder.findRequiredView(obj,
                R.id.txt_compensate_amount,
                "field 'txtCompensateAmount'");
        foodCompensateActivity.editCompenateReasons = (MaxInputCountEditView) finder.findRequiredView(obj, R.id.edit_compenate_reasons, "field 'editCompenateReasons'");
        foodCompensateActivity.flCompensateReasons = (FlowLayout) finder.findRequiredView(obj, R.id.fl_compensate_reasons, "field 'flCompensateReasons'");
        foodCompensateActivity.txtCompensateApplyDesc = (TextView) finder.findRequiredView(obj, R.id.txt_compensate_apply_desc, "field 'txtCompensateApplyDesc'");
    }

    public static void reset(FoodCompensateActivity foodCompensateActivity) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{foodCompensateActivity}, null, changeQuickRedirect, true, "f3b8da9c8a6d6da15df0fdd737034eb6", 4611686018427387904L, new Class[]{FoodCompensateActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{foodCompensateActivity}, null, changeQuickRedirect, true, "f3b8da9c8a6d6da15df0fdd737034eb6", new Class[]{FoodCompensateActivity.class}, Void.TYPE);
            return;
        }
        // Undoes inject so the activity keeps no view references; this list of fields must stay in
        // step with the one in inject.
        foodCompensateActivity.txtCompensateAmount = null;
        foodCompensateActivity.editCompenateReasons = null;
        foodCompensateActivity.flCompensateReasons = null;
        foodCompensateActivity.txtCompensateApplyDesc = null;
    }
}
