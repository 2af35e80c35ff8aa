/*
 * Shows a list of strings as RecyclerView rows, each inflated from one item layout holding a
 * TextView, and reports a tap on that text to an OnItemClickListener with the row view, the
 * position and the string at that position. The constructor takes the list and the listener,
 * setItems swaps the list and redraws every row, and a null list is treated as having no rows
 * throughout.
 */
package com.sankuai.meituan.retail.common.widget.dialog.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.recycleview.adapter.OnItemClickListener;

import java.util.List;

public final class RetailListAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LayoutInflater inflater;
    /**
     * May be null; getItemCount and onBindViewHolder both treat that as zero rows.
     */
    public List<String> items;
    public OnItemClickListener clickListener;

    static {
        Paladin.record(8769895317993876656L);
    }

    /**
     * Returns the adapter so the call can be chained.
     */
    private RetailListAdapter setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    private void setItems(List<String> items) {
        Object[] objArr = {items};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88a3c49114196ce809a1d4ffdfe20ff7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88a3c49114196ce809a1d4ffdfe20ff7");
            return;
        }
        this.items = items;
        // Needed so the RecyclerView asks again for the count and rebinds every visible row;
        // without it the rows would keep showing the old list.
        notifyDataSetChanged();
    }

    public RetailListAdapter(@NonNull Context context, List<String> items, OnItemClickListener clickListener) {
        Object[] objArr = {context, items, clickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e22b6f1157c152dbe761b3cd5bb622b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e22b6f1157c152dbe761b3cd5bb622b");
            return;
        }
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is passed
        // only so the layout params of the item root are resolved.
        View view = this.inflater.inflate(Paladin.trace(R.layout.retail_common_list_dialog_item), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        List<String> list = this.items;
        // Skips binding when there is no list or the position is past its end, for example
        // position 3 with a list of 3 items.
        if (list == null || position >= list.size()) {
            return;
        }
        final String name = this.items.get(position);
        // Only this adapter's ViewHolder carries the text field, so other holder types get no
        // click handler.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).text.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    // Uses the position captured when the row was bound and reads the string from
                    // whatever list the adapter holds at tap time.
                    RetailListAdapter.this.clickListener.onItemClick(holder.itemView, position, RetailListAdapter.this.items.get(position));
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        List<String> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.retail_product_dynamic_name_rule_item)
        public TextView text;

        public ViewHolder(View view) {
            super(view);
            Object[] objArr = {RetailListAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b77f7dc25437f5d27a65f9561a1f3698", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b77f7dc25437f5d27a65f9561a1f3698");
            } else {
                // Fills text through the generated binding; on the redirected path bind is skipped
                // and text stays null.
                ButterKnife.bind(this, view);
            }
        }
    }
}
