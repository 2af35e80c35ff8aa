/*
 * Callback for a dialog that carries a check box: whichever button closes it, a checked box
 * records through PhfHelper that the completion notice has been shown, and an unchecked box
 * records nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.phf.DialogParams;
import com.sankuai.meituan.meituanwaimaibusiness.phf.PhfHelper;

public final class OrderFoodPrepareViewBinder$11 implements DialogParams.PhfDialogCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderFoodPrepareViewBinder binder;

    public OrderFoodPrepareViewBinder$11(OrderFoodPrepareViewBinder binder) {
       this.binder = binder;
    }

    @Override
    public final void onPositive(DialogInterface dialog, boolean checked) {
        // Both buttons share this rule, so the check box alone, not the button choice, decides
        // whether markCompleteShown runs.
        if (checked) {
            PhfHelper.markCompleteShown();
        }
    }

    @Override
    public final void onNegative(DialogInterface dialog, boolean checked) {
        if (checked) {
            PhfHelper.markCompleteShown();
        }
    }
}
