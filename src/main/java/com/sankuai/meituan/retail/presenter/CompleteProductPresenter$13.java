/*
 * Confirms the deletion of one product row, like the other delete dialogs. It dismisses the
 * dialog, moves the captured product from the presenter's edit list into its server delete list,
 * disables the holder's focus check, redraws the adapter and notifies the presenter. Unlike those
 * dialogs, it leaves the progress text untouched.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;

public final class CompleteProductPresenter$13 implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailCompleteProductValueData data;
    public final CompleteViewHolder holder;
    public final CompleteProductPresenter presenter;

    public CompleteProductPresenter$13(CompleteProductPresenter completeProductPresenter, RetailCompleteProductValueData retailCompleteProductValueData, CompleteViewHolder completeViewHolder) {
        this.presenter = completeProductPresenter;
        this.data = retailCompleteProductValueData;
        this.holder = completeViewHolder;
    }

    @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
    public final void onClick(Dialog dialog, View view) {
        // Null-safe dismissal; the list changes below happen even without a dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        this.presenter.editList.remove(this.data);
        this.presenter.serverDeleteList.add(this.data);
        // Disabled before the adapter redraw below, so the rebinding rows see the holder with its
        // focus check off.
        this.holder.setFocusCheckEnabled(false);
        this.presenter.adapter.notifyDataSetChanged();
        // Runs only after the adapter has been told the data changed.
        CompleteProductPresenter.onProductDeleted(this.presenter, this.data);
    }
}
