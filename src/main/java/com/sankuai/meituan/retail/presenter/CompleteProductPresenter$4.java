/*
 * Receives a tag selection from a JSON dialog and forwards its category values to the presenter.
 * onDataParsed casts the parsed object to TagValueWrapper and delegates, and the helper filters
 * out missing data before calling onCategoriesSelected. The dialog is dismissed after the check in
 * each path that reaches it. Because the handler is raw, parsing is driven only by the Type passed
 * to the constructor.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler;
import com.sankuai.meituan.retail.product.model.TagValueWrapper;

import java.lang.reflect.Type;

public final class CompleteProductPresenter$4 extends JsonDialogHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FragmentActivity activity;
    public final CompleteProductPresenter presenter;

    public CompleteProductPresenter$4(CompleteProductPresenter completeProductPresenter, Type type, FragmentActivity fragmentActivity) {
        super(type);
        this.presenter = completeProductPresenter;
        this.activity = fragmentActivity;
    }

    @Override // com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler
    public final void onDataParsed(Object obj, DialogFragment dialogFragment) {
        // The cast assumes the constructor's Type parses to TagValueWrapper; a null result passes
        // through the cast and is caught by the guard below.
        onTagValuesSelected((TagValueWrapper) obj, dialogFragment);
    }

    private void onTagValuesSelected(TagValueWrapper tagValueWrapper, DialogFragment dialogFragment) {
        // A PatchProxy replacement, when present, takes over the whole method, including
        // dismissing the dialog.
        if (PatchProxy.isSupport(new Object[]{tagValueWrapper, dialogFragment}, this, changeQuickRedirect, false, "016eceb4000c04c294b427bb551ce6a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagValueWrapper, dialogFragment}, this, changeQuickRedirect, false, "016eceb4000c04c294b427bb551ce6a5");
            return;
        }
        // Requires the activity, the wrapper and its categoryValues to be non-null; for example, a
        // wrapper without categoryValues changes nothing in the presenter.
        if (!(this.activity == null || tagValueWrapper == null || tagValueWrapper.categoryValues == null)) {
            this.presenter.onCategoriesSelected(tagValueWrapper.categoryValues);
        }
        // Reached whether or not the categories were forwarded, so the dialog never stays open
        // after parsing.
        dialogFragment.dismissAllowingStateLoss();
    }
}
