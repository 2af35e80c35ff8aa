package com.sankuai.wme.decoration.poster.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over ListItem rows: each row's type is its view type, and each holder (a BaseViewHolder)
 * is bound with the whole ListItem.
 */
public abstract class BasePosterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    protected List<ListItem> items = new ArrayList<>();

    public BasePosterListAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setData(List<ListItem> data) {
        items = data == null ? new ArrayList<ListItem>() : data;
        notifyDataSetChanged();
    }

    public void setItems(List<ListItem> data) {
        setData(data);
    }

    public ListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).bindData(items.get(position), position);
        }
    }
}
