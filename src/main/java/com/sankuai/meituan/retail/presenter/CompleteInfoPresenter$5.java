/*
 * Reacts to a dialog's parsed JSON result. If both the activity and the data are non-null, it
 * calls FoodUtil.jump2CategoryManager with a null second argument, 2 and 1. It then dismisses the
 * dialog in every case.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.v4.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.view.CompleteInfoActivity;

import java.lang.reflect.Type;

public final class CompleteInfoPresenter$5 extends JsonDialogHandler<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteInfoPresenter presenter;
    public final CompleteInfoActivity activity;

    public CompleteInfoPresenter$5(CompleteInfoPresenter completeInfoPresenter, Type type, CompleteInfoActivity completeInfoActivity) {
        super(type);
        this.presenter = completeInfoPresenter;
        this.activity = completeInfoActivity;
    }

    @Override // com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler
    public final void onDataParsed(Object parseData, DialogFragment targetFragment) {
        if (!(this.activity == null || parseData == null)) {
            FoodUtil.jump2CategoryManager(this.activity, null, 2, 1);
        }
        // The state-loss-allowing dismissal runs even when nothing was parsed, so the dialog never
        // stays open.
        targetFragment.dismissAllowingStateLoss();
    }
}
