/*
 * Cancelling the dialog clears the presenter's pending row by nulling pendingViewHolder and
 * setting pendingPosition to -1. This leaves the same no-row state that a completed tag update
 * produces.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.mrn.dialog.MRNDialogFragment;

public final class CompleteInfoPresenter$7 implements MRNDialogFragment.CancelListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteInfoPresenter presenter;

    public CompleteInfoPresenter$7(CompleteInfoPresenter completeInfoPresenter) {
        this.presenter = completeInfoPresenter;
    }

    @Override // com.sankuai.meituan.retail.common.mrn.dialog.MRNDialogFragment.CancelListener
    public final void onCancelled(DialogInterface dialog) {
        this.presenter.pendingViewHolder = null;
        this.presenter.pendingPosition = -1;
    }
}
