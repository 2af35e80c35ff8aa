package com.sankuai.meituan.retail.view.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;

/**
 * Edit-button handler for one row. It reports the captured holder, the position and that
 * position's data to onItemEdit.
 */
public final class CompleteProductAdapter$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteProductAdapter adapter;
    public final int position;
    public final CompleteViewHolder holder;

    public CompleteProductAdapter$4(CompleteProductAdapter completeProductAdapter, int i, CompleteViewHolder completeViewHolder) {
        this.adapter = completeProductAdapter;
        this.position = i;
        this.holder = completeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing when no listener is set or when the captured position is out of range for
        // the current data list.
        if (CompleteProductAdapter.getItemListener(this.adapter) != null && CollectionUtils2.isValidIndex(CompleteProductAdapter.getDataList(this.adapter), this.position)) {
            CompleteProductAdapter.getItemListener(this.adapter).onItemEdit(this.holder, this.position, CompleteProductAdapter.getDataList(this.adapter).get(this.position));
        }
    }
}
