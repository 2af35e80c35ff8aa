/*
 * Drives a RecyclerView fold menu whose rows live in one flat list: opening a parent inserts its
 * children right after it, and closing it removes them again. setItems is expected before any tap,
 * because tap handling indexes into items. Each tap goes through onItemSelected, which edits
 * items, selectedItem and the rows' expanded flags in place. It then refreshes the whole list and
 * passes the selected row's data to the listener. Subclasses bind the rows and can use isSelected
 * to drive FoldViewHolder.setSelected.
 */
package com.sankuai.meituan.retail.product.adapter.fold;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.meituan.retail.common.util.CollectionUtils2;

import java.util.Iterator;
import java.util.List;

//折叠菜单
public abstract class FoldAdapter<VH extends FoldAdapter.FoldViewHolder, T> extends RecyclerView.Adapter<VH> {
    /**
     * Flat list of the visible rows. The caller's list is stored as is and later gets children
     * inserted and removed, so it must be mutable.
     */
    public List<FoldItem<T>> items;
    /**
     * Current selection. It stays null only until a non-empty list is set or a row is tapped.
     */
    public FoldItem<T> selectedItem;
    public FoldListener<T> listener;

    public FoldAdapter(FoldListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Selects the first row and reports it. A null or empty list leaves the previous selection in
     * place but still refreshes the view.
     */
    public final void setItems(List<FoldItem<T>> items) {
        this.items = items;
        if (!CollectionUtils2.isEmpty(items)) {
            this.selectedItem = items.get(0);
            if (listener != null) {
                listener.onSelected(this.selectedItem.data);
            }
        }
        notifyDataSetChanged();
    }

    public final void onItemSelected(@NonNull VH holder, FoldItem<T> item) {
        if (selectedItem == null) {
            if (item.isParent()) {
                //父菜单，加载子逻辑
                int index = items.indexOf(item) + 1;
                if (index <= items.size()) {
                    items.addAll(index, item.getChildren());
                }
                // With no selection yet, a parent is opened by putting its children right after it
                // and selecting the first child, so the parent needs at least one child.
                selectedItem = item.getChildren().get(0);
            } else {
                //子菜单，直接选中
                selectedItem = item;
            }
            notifyDataSetChanged();
        } else {
            // Tapping the current selection again returns before the listener runs, so no repeat
            // callback is sent.
            if (item.equals(selectedItem)) {
                //点击的还是当前选中的，不用处理
                return;
            } else if (item.isExpandable()) {
                //点击的折叠菜单，只改变selectedItem
                selectedItem = item;
            } else if (item.expanded) {
                //当前菜单已展开//点击收缩
                items.removeAll(item.getChildren());
                item.expanded = false;
            } else if (item.isParent()) {
                //点击未展开的菜单
                if (selectedItem.getStartId() != item.getEndId()) {
                    //点击的不是正在展开的子菜单的父菜单，展开
                    collapseSiblings();
                    int index = items.indexOf(item) + 1;
                    items.addAll(index, item.getChildren());
                    selectedItem = item.getChildren().get(0);
                } else {
                    //点击的是当前选中子菜单的父菜单，只展开
                    int index = items.indexOf(item) + 1;
                    items.addAll(index, item.getChildren());
                }
                item.expanded = true;
            } else {
                //点击子菜单
                collapseSiblings();
                selectedItem = item;
            }
            notifyDataSetChanged();
        }
        // Reports after every change, including a collapse that keeps the same selection.
        if (listener != null && this.selectedItem != null) {
            listener.onSelected(this.selectedItem.data);
        }
    }

    /**
     * 折叠所有兄弟菜单
     */
    private void collapseSiblings() {
        if (selectedItem == null) {
            return;
        }

        // Only an expandable selection has a group to fold. Otherwise the list is left alone.
        if (!selectedItem.isExpandable()) {
            return;
        }

        // Removes every row whose start id equals the selection's, the selection itself included.
        // It also marks as collapsed each row whose end id equals that id, such as the parent that
        // opened the group.
        Iterator<FoldItem<T>> iterator = items.iterator();
        while (iterator.hasNext()) {
            FoldItem<T> foldItem = iterator.next();
            //折叠所有展开的菜单
            if (selectedItem.getStartId() == foldItem.getStartId()) {
                iterator.remove();
            }
            if (selectedItem.getStartId() == foldItem.getEndId()) {
                foldItem.expanded = false;
            }
        }
    }

    /**
     * Matches by FoldItem.equals, so another instance of the same class with equal data also
     * counts as selected.
     */
    public final boolean isSelected(FoldItem<T> item) {
        if (selectedItem == null) {
            return false;
        }
        return item.equals(selectedItem);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils2.getSize(items);
    }

    /**
     * Row holder whose subclasses draw their own selected or unselected look in setSelected.
     */
    public abstract static class FoldViewHolder extends RecyclerView.ViewHolder {
        public FoldViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void setSelected(boolean isSelected);
    }
}
