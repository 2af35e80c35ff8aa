/*
 * Click handler that turns a tap on one row into an item-click event on the adapter's item
 * listener. It passes the row's holder, its position, the current data entry at that position, and
 * the adapter's activity and page type.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;

public final class CompleteProductAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CompleteProductAdapter adapter;
    public final int position;
    public final CompleteViewHolder holder;

    /**
     * Only the row position is captured here. The data entry itself is looked up when the click
     * happens.
     */
    public CompleteProductAdapter$1(CompleteProductAdapter completeProductAdapter, int i, CompleteViewHolder completeViewHolder) {
        this.adapter = completeProductAdapter;
        this.position = i;
        this.holder = completeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Both checks run on each click. If no listener is set, or the captured position no longer
        // lies inside the data list (for example after items were removed), the tap does nothing.
        if (CompleteProductAdapter.getItemListener(this.adapter) != null && CollectionUtils2.isValidIndex(CompleteProductAdapter.getDataList(this.adapter), this.position)) {
            CompleteProductAdapter.getItemListener(this.adapter).onItemClick(this.holder, this.position, CompleteProductAdapter.getDataList(this.adapter).get(this.position), CompleteProductAdapter.getActivity(this.adapter), CompleteProductAdapter.getPageType(this.adapter));
        }
    }
}
