/*
 * Confirms deletion of one product row. It dismisses the dialog and removes the item from the
 * presenter's shared productList. It then disables focus checking on the row's holder, and either
 * finishes the page once the list is empty or refreshes the adapter.
 */
package com.sankuai.meituan.retail.presenter;

import android.app.Dialog;
import android.view.View;

import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;

public final class DeleteConfirmListener1 implements SimpleViewDialog.OnViewCreatedListener {
    public final CompleteProductPresenter2 owner;
    public final RetailCompleteProductValueData item;
    public final CompleteViewHolder holder;

    public DeleteConfirmListener1(CompleteProductPresenter2 owner, RetailCompleteProductValueData item, CompleteViewHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(Dialog dialog, View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // List.remove matches by equals and drops only the first match; an absent item leaves the
        // list unchanged.
        owner.productList.remove(item);
        holder.setFocusCheckEnabled(false);
        // An empty list ends the page instead of notifying, so the adapter is never redrawn with
        // zero rows.
        if (owner.productList.size()== 0) {
            CompleteProductPresenter2.finishPage(owner);
            return;
        }
        owner.adapter.notifyDataSetChanged();
    }
}
