/*
 * Dismisses the dialog and takes the row's product out of pendingProducts into nativeDeleted, then
 * disables that row's focus check. An empty pending list ends the flow through quitMidway.
 * Otherwise progress is recomputed from savedProducts and pendingProducts sizes and the adapter is
 * notified.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;

public final class CompleteInfoPresenter$3 implements SimpleViewDialog.OnViewCreatedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The presenter, product and holder are fixed per listener instance.
     */
    public final CompleteInfoPresenter presenter;
    public final RetailCompleteProductValueData data;
    public final CompleteViewHolder holder;

    public CompleteInfoPresenter$3(CompleteInfoPresenter presenter, RetailCompleteProductValueData data,
            CompleteViewHolder holder) {
        this.presenter = presenter;
        this.data = data;
        this.holder = holder;
    }

    @Override // com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog.OnViewCreatedListener
    public final void onClick(Dialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Move the item from the incomplete list to the ignored list
        this.presenter.pendingProducts.remove(this.data);
        this.presenter.nativeDeleted.add(this.data);
        this.holder.setFocusCheckEnabled(false);
        // This test comes after the removal, so dropping the last pending product quits instead of
        // refreshing progress.
        if (this.presenter.pendingProducts.size() == 0) {
            this.presenter.quitMidway();
            return;
        }
        this.presenter.updateProgress(this.presenter.savedProducts.size(), this.presenter.pendingProducts.size());
        this.presenter.adapter.notifyDataSetChanged();
    }
}
