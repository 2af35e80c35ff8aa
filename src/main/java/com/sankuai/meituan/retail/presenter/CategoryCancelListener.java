/*
 * Clears the presenter's current selection when the dialog is cancelled, setting the holder to
 * null and the position to -1 so no row stays selected.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.DialogInterface;

import com.sankuai.meituan.retail.common.mrn.dialog.MRNDialogFragment;

public final class CategoryCancelListener implements MRNDialogFragment.CancelListener {
    public final CompleteProductPresenter2 owner;

    public CategoryCancelListener(CompleteProductPresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onCancelled(DialogInterface dialog) {
        owner.currentHolder = null;
        owner.currentPosition = -1;
    }
}
