/*
 * Reacts to a JSON dialog's parsed result. A non-null result opens category management from the
 * captured activity, and the dialog is dismissed in every path. The Type passed to the constructor
 * goes straight to JsonDialogHandler, which uses it to parse the payload.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler;

import java.lang.reflect.Type;

import com.sankuai.meituan.retail.product.util.RetailRouter;

public final class CompleteProductPresenter$2 extends JsonDialogHandler<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FragmentActivity activity;
    public final CompleteProductPresenter presenter;

    public CompleteProductPresenter$2(CompleteProductPresenter completeProductPresenter, Type type, FragmentActivity fragmentActivity) {
        super(type);
        this.presenter = completeProductPresenter;
        this.activity = fragmentActivity;
    }

    @Override // com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler
    public final void onDataParsed(Object obj, DialogFragment dialogFragment) {
        // Navigation needs both a live activity reference and a parsed result; a null result only
        // closes the dialog.
        if (!(this.activity == null || obj == null)) {
            RetailRouter.openCategoryManagement(this.activity, 0, 1);
        }
        // dismissAllowingStateLoss still closes the dialog after the activity's state was saved,
        // where dismiss() would throw.
        dialogFragment.dismissAllowingStateLoss();
    }
}
