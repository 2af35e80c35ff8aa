/*
 * Forwards a manual-create button click to the adapter's listener, passing the bound record and
 * the holder's current position. A null listener makes the click a no-op.
 */
package com.sankuai.meituan.retail.view.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class ManualCreateClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PhotoRecordAdapter adapter;
    private final PhotoRecordBean bean;
    private final PhotoRecordAdapter.PhotoViewHolder holder;

    public ManualCreateClickListener(PhotoRecordAdapter adapter, PhotoRecordBean data, PhotoRecordAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.bean = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            // The position is taken at click time rather than bind time, so it can differ from the
            // bind position. During removal it is -1 (NO_POSITION).
            adapter.listener.onManualCreateClick(bean, holder.getAdapterPosition());
        }
    }
}
