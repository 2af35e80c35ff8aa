package com.sankuai.meituan.meituanwaimaibusiness.ui.excel;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Table adapter for MTExcel whose header columns are Items (width and kind) and whose rows are
 * any objects. The header cell of a column is built and bound by createTextHolder and
 * bindTextHolder for the column's kind; each row by createLogRowHolder and bindLogRowHolder.
 */
public abstract class ABTestConfigAdapter extends ExcelAdapter<ABTestConfigAdapter.Item, RecyclerView.ViewHolder, Object, RecyclerView.ViewHolder> {

    /** A header column: its pixel width and its kind (the header cell's view type). */
    public abstract static class Item extends ExcelAdapter.ExcelItem {
        public abstract int getKind();

        @Override
        public int getType() {
            return getKind();
        }
    }

    public abstract RecyclerView.ViewHolder createTextHolder(ViewGroup parent, int kind);

    public abstract void bindTextHolder(RecyclerView.ViewHolder holder, int kind, Item item);

    public abstract RecyclerView.ViewHolder createLogRowHolder(ViewGroup parent, int kind);

    public abstract void bindLogRowHolder(RecyclerView.ViewHolder holder, int kind, Object data);

    /** The header columns, in order (null before setData). */
    public final List<Item> getColumns() {
        return items;
    }

    /** Sets the header columns (not null) and the rows (null shows none). */
    public final void setData(List<? extends Item> columns, List<?> rows) {
        items = new ArrayList<Item>(columns);
        totalWidth = 0;
        widthByType.clear();
        for (Item item : items) {
            widthByType.put(item.getType(), item.getWidth());
            totalWidth += item.getWidth();
        }
        contentItems = rows == null ? null : new ArrayList<Object>(rows);
        titleAdapter.notifyDataSetChanged();
        contentAdapter.notifyDataSetChanged();
    }

    /** Replaces the rows only. */
    public final void setData(List<?> rows) {
        contentItems = rows == null ? null : new ArrayList<Object>(rows);
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent, int viewType) {
        return createTextHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        return createLogRowHolder(parent, viewType);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, int position, Item item) {
        bindTextHolder(holder, item.getKind(), item);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position, Object item) {
        bindLogRowHolder(holder, holder.getItemViewType(), item);
    }
}
