/*
 * Backs a list view with one row per Favorable, showing its type and info strings. Rows are
 * inflated once and reused: getView stores a ButterKnife-bound ViewHolder in the row's tag and, on
 * reuse, reads it back instead of looking the views up again. The adapter holds the caller's list
 * reference directly, so it reflects that list rather than a copy.
 */
package com.sankuai.meituan.retail.card.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Favorable;

import java.util.Collections;
import java.util.List;

public final class RetailAdapterFavorables extends BaseAdapter {

    public List<Favorable> favorables;
    public LayoutInflater inflater;

    static {
        Paladin.record(5768729108713531679L);
    }

    RetailAdapterFavorables(List<Favorable> favorables, Context context) {
        // A null list becomes an immutable empty list, so the accessors need no null check at
        // first.
        this.favorables = favorables == null ? Collections.<Favorable> emptyList() : favorables;
        inflater = LayoutInflater.from(context);
    }

    private void setFavorables(List<Favorable> favorables) {
        // Lists are compared by reference: swapping in a different list notifies observers, but
        // passing the same list after changing its contents does not.
        if (this.favorables != favorables) {
            this.favorables = favorables;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // Guards null because setFavorables can store null; the adapter then reports no rows.
        return favorables == null ? 0 : favorables.size();
    }

    @Override
    public Favorable getItem(int i) {
        return favorables.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are positions, so they are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row already carries the ViewHolder set as its tag when it was first inflated.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        }
        else {
            // Inflated with the parent for layout params but not attached, because the list
            // attaches the row itself.
            view = inflater.inflate(Paladin.trace(R.layout.retail_order_common_adapter_favorables), viewGroup, false);
            viewHolder = new ViewHolder(view);
            if (view != null) {
                view.setTag(viewHolder);
            }
        }
        viewHolder.type.setText(favorables.get(i).type);
        viewHolder.info.setText(favorables.get(i).info);
        return view;
    }

    private Favorable getFavorable(int i) {
        return favorables.get(i);
    }

    static class ViewHolder {
        @BindView(R.id.txt_order_common_adapter_favorable_type)
        public TextView type;
        @BindView(R.id.txt_order_common_adapter_favorable_info)
        public TextView info;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
