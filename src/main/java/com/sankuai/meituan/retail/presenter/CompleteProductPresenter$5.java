/*
 * Clears the presenter's pending row when an MRN dialog is cancelled. Both the pending holder and
 * its position are reset together, so a later result has no row from the cancelled dialog to act
 * on.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.mrn.dialog.MRNDialogFragment;

public final class CompleteProductPresenter$5 implements MRNDialogFragment.CancelListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteProductPresenter presenter;

    public CompleteProductPresenter$5(CompleteProductPresenter completeProductPresenter) {
        this.presenter = completeProductPresenter;
    }

    @Override // com.sankuai.meituan.retail.common.mrn.dialog.MRNDialogFragment.CancelListener
    public final void onCancelled(DialogInterface dialogInterface) {
        // With a PatchProxy replacement installed, the reset below is skipped and the replacement
        // runs instead.
        if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "8e7dda2d4805063ef85dfaa86c62b264", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "8e7dda2d4805063ef85dfaa86c62b264");
            return;
        }
        this.presenter.pendingHolder = null;
        // Reset alongside the holder so the pair never holds a position without a holder.
        this.presenter.holderPosition = -1;
    }
}
