/*
 * Takes tag values parsed from a dialog's JSON and gives them to the presenter's adapter, for the
 * row the presenter holds as pendingPosition and pendingViewHolder. It then clears that pending
 * mark and dismisses the dialog. The handler is raw, so the result arrives as Object and is cast
 * to TagValueWrapper.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.v4.app.DialogFragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.TagValueWrapper;
import com.sankuai.meituan.retail.view.CompleteInfoActivity;

import java.lang.reflect.Type;
import java.util.List;

public final class CompleteInfoPresenter$6 extends JsonDialogHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteInfoPresenter presenter;
    public final CompleteInfoActivity activity;

    public CompleteInfoPresenter$6(CompleteInfoPresenter completeInfoPresenter, Type type, CompleteInfoActivity completeInfoActivity) {
        super(type);
        this.presenter = completeInfoPresenter;
        this.activity = completeInfoActivity;
    }

    @Override // com.sankuai.meituan.retail.common.mrn.dialog.JsonDialogHandler
    public final void onDataParsed(Object obj, DialogFragment targetFragment) {
        // A non-matching parsed type throws ClassCastException here, before the dialog is
        // dismissed.
        TagValueWrapper parseData = (TagValueWrapper) obj;
        // A null activity, wrapper or categoryValues list skips the update, but the dialog is
        // still dismissed below.
        if (!(this.activity == null || parseData == null || parseData.categoryValues == null)) {
            CompleteInfoPresenter completeInfoPresenter = this.presenter;
            List<TagValue> values = parseData.categoryValues;
            Object[] args = {values};
            // When PatchProxy.isSupport accepts these arguments for the presenter, accessDispatch
            // handles them and the adapter update and reset are skipped.
            if (PatchProxy.isSupport(args, completeInfoPresenter, CompleteInfoPresenter.changeQuickRedirect, false, "000c063e71f1f400cec64878f45d5de6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, completeInfoPresenter, CompleteInfoPresenter.changeQuickRedirect, false, "000c063e71f1f400cec64878f45d5de6");
            } else if (values != null) {
                // The adapter reads the pending position and holder before they are reset.
                // Resetting first would pass -1 and null.
                completeInfoPresenter.adapter.updateTags(values, completeInfoPresenter.pendingPosition, completeInfoPresenter.pendingViewHolder);
                completeInfoPresenter.pendingViewHolder = null;
                // -1 means no row is pending, the same state the cancel listener restores.
                completeInfoPresenter.pendingPosition = -1;
            }
        }
        targetFragment.dismissAllowingStateLoss();
    }

    /**
     * Performs the same steps as onDataParsed, but takes an already-typed TagValueWrapper and so
     * needs no cast.
     */
    private void onTagValuesParsed(TagValueWrapper parseData, DialogFragment targetFragment) {
        if (!(this.activity == null || parseData == null || parseData.categoryValues == null)) {
            CompleteInfoPresenter completeInfoPresenter = this.presenter;
            List<TagValue> values = parseData.categoryValues;
            Object[] args = {values};
            if (PatchProxy.isSupport(args, completeInfoPresenter, CompleteInfoPresenter.changeQuickRedirect, false, "000c063e71f1f400cec64878f45d5de6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, completeInfoPresenter, CompleteInfoPresenter.changeQuickRedirect, false, "000c063e71f1f400cec64878f45d5de6");
            } else if (values != null) {
                completeInfoPresenter.adapter.updateTags(values, completeInfoPresenter.pendingPosition, completeInfoPresenter.pendingViewHolder);
                completeInfoPresenter.pendingViewHolder = null;
                completeInfoPresenter.pendingPosition = -1;
            }
        }
        targetFragment.dismissAllowingStateLoss();
    }
}
