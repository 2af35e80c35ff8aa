/*
 * RecyclerView adapter that shows the activity's mUIDataList as rows, each with a name, a checkbox
 * and a visible delete button. Each bind creates fresh listeners that capture the row position.
 * The delete handler leads through a confirm dialog to a server delete, and the checkbox handler
 * edits mCheckedUIDataList. Both lists live on the activity and are shared with those listeners,
 * so row count and checkbox state are read from the activity's current data.
 */
package com.sankuai.wme.test;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;
import com.sankuai.wme.test.OrderUITestActivity.ViewHolder;
import com.sankuai.wme.test.info.ListItemInfo;
import com.sankuai.wme.test.info.UIDataInfo;

public final class OrderUITestActivity$2 extends RecyclerView.Adapter<ViewHolder> {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderUITestActivity activity;

    public OrderUITestActivity$2(OrderUITestActivity activity) {
        this.activity = activity;
    }

    /**
     * Static bridge that lets the listener classes reach the private getItem; it returns the entry
     * at position i in mUIDataList.
     */
    public static ListItemInfo getItemFor(OrderUITestActivity$2 adapter, int i) {
        return adapter.getItem(i);
    }

    @Override
    @NonNull
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, "f4e85bec944b546aaf5aa5025db90e74", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, "f4e85bec944b546aaf5aa5025db90e74", new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        }
        // ViewHolder is an inner class of the activity, so it is built through the activity
        // instance. The inflated root is not attached here because the RecyclerView adds it
        // itself.
        return this.activity.new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_node_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, "d6e519a3aef9a308dbeb7dba0147d7b1", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, "d6e519a3aef9a308dbeb7dba0147d7b1", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.name);
        // Visibility and listeners are set on every bind because a recycled view keeps the state
        // of the row it showed before.
        viewHolder.itemView.findViewById(R.id.delete).setVisibility(View.VISIBLE);
        viewHolder.itemView.findViewById(R.id.delete).setOnClickListener(new OrderUITestActivity$2$1(this, i));
        ListItemInfo item = getItem(i);
        textView.setText(item.getDataObject().name);
        // The new listener is set before setChecked so that restoring the state from
        // mCheckedUIDataList does not call the previous row's listener with a stale position.
        viewHolder.checkBox.setOnCheckedChangeListener(new OrderUITestActivity$2$2(this, i));
        viewHolder.checkBox.setChecked(this.activity.mCheckedUIDataList.contains(item));
    }

    private ListItemInfo getItem(int i) {
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "b9a66794997f396e983776702cabf90d", 4611686018427387904L, new Class[]{Integer.TYPE}, ListItemInfo.class) ? (ListItemInfo) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "b9a66794997f396e983776702cabf90d", new Class[]{Integer.TYPE}, ListItemInfo.class) : this.activity.mUIDataList.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The id is just the position, so an item's id changes when an earlier row is deleted.
        return i;
    }

    @Override
    public final int getItemCount() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6a15ee0bed1e2a7fd0c4c3b5e07857a3", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6a15ee0bed1e2a7fd0c4c3b5e07857a3", new Class[0], Integer.TYPE)).intValue() : this.activity.mUIDataList.size();
    }
}
