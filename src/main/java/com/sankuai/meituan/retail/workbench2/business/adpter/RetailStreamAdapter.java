/*
 * Feeds a RecyclerView with RetailStreamEntity rows, each shown with the retail_order_item_default
 * layout. setEntities refills the adapter's own list and asks the view to redraw. getItemCount
 * reports that list's size, onCreateViewHolder inflates a RetailStreamViewHolder, and
 * onBindViewHolder hands it the entity at the bound position. Every method first asks
 * PatchProxy.isSupport whether to route the call to PatchProxy.accessDispatch, and runs its own
 * body only when that returns false.
 */
package com.sankuai.meituan.retail.workbench2.business.adpter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.workbench2.business.entity.RetailStreamEntity;

import java.util.ArrayList;
import java.util.List;

public final class RetailStreamAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing list held by the adapter; setEntities refills it in place rather than swapping the
     * reference, so it stays the ArrayList the constructor created.
     */
    public List<RetailStreamEntity> entities;

    static {
        Paladin.record(267011068355855287L);
    }

    public RetailStreamAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2dee860c6d13a74ded07153c3b5e6ca", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2dee860c6d13a74ded07153c3b5e6ca");
        } else {
            // Starts empty, so getItemCount returns 0 until setEntities supplies rows.
            this.entities = new ArrayList();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent lets the layout's params resolve against it. Every row gets the same layout and
        // holder type, which is what lets onBindViewHolder cast without checking.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d7d171b95823a4854228c1d76203c88a", 4611686018427387904L) ? (RetailStreamViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d7d171b95823a4854228c1d76203c88a") : new RetailStreamViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.retail_order_item_default), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        Object[] objArr = {viewHolder, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Position i comes from the RecyclerView and stays below getItemCount, so entities.get(i)
        // is in range as long as the list changes only through setEntities, which notifies the
        // view.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "33ea006271f28d3b0ae61b71b9d98075", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "33ea006271f28d3b0ae61b71b9d98075");
        } else {
            ((RetailStreamViewHolder) viewHolder).bind(this.entities.get(i));
        }
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "acc2c463625645f3a549dfa60c9629ff", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "acc2c463625645f3a549dfa60c9629ff")).intValue();
        }
        List<RetailStreamEntity> list = this.entities;
        // A null list counts as zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }

    public final void setEntities(List<RetailStreamEntity> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "48793d549a862f4d1675375fdbaa4cb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "48793d549a862f4d1675375fdbaa4cb9");
            return;
        }
        // Clearing and copying, instead of keeping the caller's list, means later edits to that
        // list do not reach the adapter until setEntities runs again; a null or empty argument
        // leaves zero rows, e.g. setEntities(null) after three rows makes getItemCount return 0.
        this.entities.clear();
        if (list != null && !list.isEmpty()) {
            this.entities.addAll(list);
        }
        // Redraws every row, since no narrower changed range is worked out.
        notifyDataSetChanged();
    }
}
