/*
 * Takes the parsed dialog result as a TagValueWrapper, passes its category values to the
 * presenter's refreshCategory, and then always dismisses the dialog.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler;
import com.sankuai.meituan.retail.product.model.TagValueWrapper;

import java.lang.reflect.Type;

public final class CategoryValuesDialogHandler extends JsonDialogHandler {
    public final CompleteProductPresenter2 owner;
    public final FragmentActivity activity;

    public CategoryValuesDialogHandler(CompleteProductPresenter2 owner, Type type, FragmentActivity activity) {
        super(type);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onDataParsed(Object entity, DialogFragment dialogFragment) {
        // The cast assumes the handler's Type parses to TagValueWrapper; any other non-null entity
        // throws ClassCastException here, before the dialog is dismissed.
        TagValueWrapper categoryValues = (TagValueWrapper) entity;
        // A null wrapper or null list skips the refresh but still reaches the dismissal.
        if (activity != null && categoryValues != null && categoryValues.categoryValues != null) {
            owner.refreshCategory(categoryValues.categoryValues);
        }
        dialogFragment.dismissAllowingStateLoss();
    }
}
