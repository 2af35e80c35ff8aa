/*
 * Keeps a list of items and one selected item for a RecyclerView, and tells a FoldListener when
 * the user's choice changes. replaceItems loads a new list and can preselect its first element.
 * setSelected moves the selection without calling the listener, while select does call it and can
 * ignore repeated taps. Each selection change refreshes the old row and then the new one, so bound
 * rows can redraw their state. Items are matched with equals throughout.
 */
package com.sankuai.meituan.retail.product.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.product.adapter.fold.FoldListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有选中状态的Adapter
 */
public abstract class SelectableAdapter<VH extends SelectableAdapter.SelectableHolder, T> extends RecyclerView.Adapter<VH> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Adapter-owned list filled by replaceItems; row positions are indexes into it.
     */
    public List<T> items;
    public FoldListener<T> listener;
    /**
     * When true, select fires again for the item that is already selected.
     */
    public boolean reselectable;
    /**
     * Current choice, matched against items with equals; null until something is selected.
     */
    public T selected;
    public boolean selectFirstByDefault;

    public abstract static class SelectableHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public abstract void setSelectedState(boolean selected);

        public SelectableHolder(View view) {
            super(view);
        }
    }

    public SelectableAdapter(FoldListener<T> foldListener) {
        Object[] objArr = {foldListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03ab00dfbf47188bea18d0e29a72a521", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03ab00dfbf47188bea18d0e29a72a521");
            return;
        }
        this.items = new ArrayList();
        // On by default, so replaceItems selects the first item of each non-empty list.
        this.selectFirstByDefault = true;
        this.listener = foldListener;
    }

    private void setListener(FoldListener<T> foldListener) {
        this.listener = foldListener;
    }

    private void setReselectable(boolean reselectable) {
        this.reselectable = reselectable;
    }

    private void setSelectFirstByDefault(boolean selectFirstByDefault) {
        this.selectFirstByDefault = selectFirstByDefault;
    }

    private void replaceItems(List<T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "4401d8e46d83256c379465d00b0438dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "4401d8e46d83256c379465d00b0438dc");
            return;
        }
        // Copies the elements into the adapter's own list. An empty or null list leaves selected
        // unchanged, even though that item is no longer in items.
        this.items.clear();
        if (!CollectionUtils2.isEmpty(list)) {
            this.items.addAll(list);
            if (this.selectFirstByDefault) {
                this.selected = list.get(0);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelected(T item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "54ad259e86e85f368010da6c4971852e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "54ad259e86e85f368010da6c4971852e");
            return;
        }
        // The old row's index is looked up before selected changes. indexOf uses equals, so when
        // items hold duplicates only the first match is refreshed.
        notifyItemChanged(this.items.indexOf(this.selected));
        this.selected = item;
        notifyItemChanged(this.items.indexOf(this.selected));
    }

    private void select(@NonNull VH holder, T item) {
        if (!PatchProxy.isSupport(new Object[]{holder, item}, this, changeQuickRedirect, false, "6d81455b00d616f15353bb1f9b6d1d93", 4611686018427387904L)) {
            // A tap on the current item does nothing unless reselectable is set. item must be
            // non-null, since equals is called on it. The listener runs only after selected is
            // updated and both rows are refreshed.
            if (!item.equals(this.selected) || this.reselectable) {
                notifyItemChanged(this.items.indexOf(this.selected));
                this.selected = item;
                notifyItemChanged(this.items.indexOf(this.selected));
                if (this.listener != null) {
                    this.listener.onSelected(item);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{holder, item}, this, changeQuickRedirect, false, "6d81455b00d616f15353bb1f9b6d1d93");
        }
    }

    private boolean isSelected(T item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "235952b59f83f33227c51904e058899c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "235952b59f83f33227c51904e058899c")).booleanValue();
        } else if (this.selected == null) {
            return false;
        } else {
            return item.equals(this.selected);
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0307a346e6ad56c4997b6dd9c7cbb6e9", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0307a346e6ad56c4997b6dd9c7cbb6e9")).intValue();
        }
        return CollectionUtils2.getSize(this.items);
    }
}
