/*
 * Forwards a delete-button click to the adapter's listener, passing the bound record and the
 * holder's current position. It does nothing while the listener is null.
 */
package com.sankuai.meituan.retail.view.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class DeleteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PhotoRecordAdapter adapter;
    private final PhotoRecordBean bean;
    private final PhotoRecordAdapter.PhotoViewHolder holder;

    public DeleteClickListener(PhotoRecordAdapter adapter, PhotoRecordBean data, PhotoRecordAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.bean = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            // The position is read at click time, so it follows moves made since binding. It is -1
            // (RecyclerView.NO_POSITION) while the row is being removed.
            adapter.listener.onDeleteClick(bean, holder.getAdapterPosition());
        }
    }
}
