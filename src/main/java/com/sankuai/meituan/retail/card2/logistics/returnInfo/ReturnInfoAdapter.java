/*
 * Backs a RecyclerView of order return records. Each row is inflated from one item layout and
 * bound by ReturnInfoViewHolder with the shared order, the row's record and a flag for the last
 * row. Callers push data through setReturnRecords, which refills the single list that getItemCount
 * and onBindViewHolder both read, then triggers a full rebind.
 */
package com.sankuai.meituan.retail.card2.logistics.returnInfo;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.retail.OrderReturnRecordVO;
import com.sankuai.xm.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class ReturnInfoAdapter extends RecyclerView.Adapter {
    public Order order;
    /**
     * The constructor creates this list once; later updates clear and refill it rather than
     * replace the reference.
     */
    public List<OrderReturnRecordVO> records;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5375488697202834193L);
    }

    public ReturnInfoAdapter() {
        // When PatchProxy reports support for this call, the call goes to accessDispatch and the
        // normal body is skipped; every method here repeats this guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "125c1cfbd520f61ec22391afb861937d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "125c1cfbd520f61ec22391afb861937d");
            return;
        }
        this.records = new ArrayList<>();
    }

    /**
     * Copies the caller's entries into the adapter's own list, so later edits to the caller's list
     * change nothing until the next call. A null or empty list leaves zero rows.
     */
    void setReturnRecords(Order order, List<OrderReturnRecordVO> records) {
        if (PatchProxy.isSupport(new Object[]{order, records}, this, changeQuickRedirect, false, "c6e75531c73702994234ef9d8c8d745d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, records}, this, changeQuickRedirect, false, "c6e75531c73702994234ef9d8c8d745d");
            return;
        }
        this.order = order;
        this.records.clear();
        if (!CollectionUtils.isEmpty(records)) {
            this.records.addAll(records);
        }
        // A full refresh is used because both the size and the content of the list may change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "3ef172ee7a381de0d75c6c759f0b3f0f", 4611686018427387904L)) {
            return (ReturnInfoViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "3ef172ee7a381de0d75c6c759f0b3f0f");
        }
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.retail_order_return_info_item_layout), parent, false);
        return new ReturnInfoViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReturnInfoViewHolder viewHolder = (ReturnInfoViewHolder) holder;
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "3700ca30b1ce4fb1e57b8882057b6cc6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, "3700ca30b1ce4fb1e57b8882057b6cc6");
            return;
        }
        // Binds nothing for a position past the end of the list instead of throwing.
        if (position >= records.size()) {
            return;
        }
        OrderReturnRecordVO record = records.get(position);
        // The last-row flag is true only for the final index: with 3 records, only position 2 gets
        // true.
        viewHolder.bindView(order, record, position == records.size() -1);
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "789b8ffd4b8f6391ace586f00b5da702", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "789b8ffd4b8f6391ace586f00b5da702");
        }
        // The row count is exactly the list size, so an empty list shows no rows.
        return records.size();
    }
}
