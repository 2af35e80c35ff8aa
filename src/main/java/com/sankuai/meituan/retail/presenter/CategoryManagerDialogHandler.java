/*
 * Handles parsed JSON from a dialog by opening category management when both the activity and the
 * parsed entity are non-null, then dismisses the dialog either way.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler;
import com.sankuai.meituan.retail.product.util.RetailRouter;

import java.lang.reflect.Type;

public final class CategoryManagerDialogHandler extends JsonDialogHandler<Object> {
    public final CompleteProductPresenter2 owner;
    public final FragmentActivity activity;

    public CategoryManagerDialogHandler(CompleteProductPresenter2 owner, Type type, FragmentActivity activity) {
        super(type);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onDataParsed(Object entity, DialogFragment dialogFragment) {
        if (activity != null && entity != null) {
            RetailRouter.openCategoryManagement(activity, 0, 1);
        }
        // Dismissal runs even when navigation was skipped, and the state-loss variant does not
        // fail after the activity has saved its state.
        dialogFragment.dismissAllowingStateLoss();
    }
}
