/*
 * Handles the confirm click of a product-delete dialog with the same steps as the handler that
 * refreshes progress. The captured product is removed from the presenter's edit list and added to
 * its server delete list. The holder's focus check is then turned off, the progress text and
 * adapter are refreshed, and the presenter is notified.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;

public final class CompleteProductPresenter$14 implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailCompleteProductValueData data;
    public final CompleteViewHolder holder;
    public final CompleteProductPresenter presenter;

    public CompleteProductPresenter$14(CompleteProductPresenter completeProductPresenter, RetailCompleteProductValueData retailCompleteProductValueData, CompleteViewHolder completeViewHolder) {
        this.presenter = completeProductPresenter;
        this.data = retailCompleteProductValueData;
        this.holder = completeViewHolder;
    }

    @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
    public final void onClick(Dialog dialog, View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The product is taken out of the edit list first so that both the progress count and the
        // adapter redraw below see the shorter list.
        this.presenter.editList.remove(this.data);
        this.presenter.serverDeleteList.add(this.data);
        this.holder.setFocusCheckEnabled(false);
        // Passes the current sizes, for example a success list of 2 and an edit list now holding 5
        // give (2, 5).
        this.presenter.updateProgressText(this.presenter.successList.size(), this.presenter.editList.size());
        this.presenter.adapter.notifyDataSetChanged();
        CompleteProductPresenter.onProductDeleted(this.presenter, this.data);
    }
}
