/*
 * Responds to parsed dialog JSON by jumping to the food category manager when the activity and
 * entity are both non-null, then dismisses the dialog in every case.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler;
import com.sankuai.meituan.retail.product.util.FoodUtil;

import java.lang.reflect.Type;

public final class FoodCategoryDialogHandler extends JsonDialogHandler<Object> {
    public final CompleteProductPresenter2 owner;
    public final FragmentActivity activity;

    public FoodCategoryDialogHandler(CompleteProductPresenter2 owner, Type type, FragmentActivity activity) {
        super(type);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onDataParsed(Object entity, DialogFragment dialogFragment) {
        if (activity != null && entity != null) {
            FoodUtil.jump2CategoryManager(activity, null, 2, 1);
        }
        // Dismissal happens even when the jump is skipped, using the state-loss variant so it does
        // not fail after the activity saved its state.
        dialogFragment.dismissAllowingStateLoss();
    }
}
