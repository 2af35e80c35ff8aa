/*
 * Recycler adapter base that shows a checkbox on each row and lets a row click toggle selection
 * through a listener, up to a limit. Subclasses hold the selection state and expose it through
 * isSelected, canSelectMore, getSelectedCount and getMaxCount. The adapter reads these at bind
 * time and again on each click, and the listener decides whether a toggle is accepted.
 */
package com.sankuai.meituan.retail.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * 带有商品选择功能的适配器
 *
 */
public abstract class ProductSelectAdapter2<T, VH extends ProductSelectAdapter2.ProductViewHolder> extends BaseViewHolderAdapter<T, VH> {

    public BaseProductSelectChangeListener<T> selectListener;

    public boolean selectable;

    public ProductSelectAdapter2() {
        selectable = true;
    }

    public ProductSelectAdapter2(BaseProductSelectChangeListener<T> listener) {
        selectable = true;
        this.selectListener = listener;
    }

    private void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Null items return early, so the holder keeps its earlier checkbox state and click listener.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, T item, int position) {
        if (item == null) {
            return;
        }
        updateItemState(holder, item);
    }

    private void updateItemState(@NonNull VH holder, @NonNull T item) {

        // When selectable is false or the row has no checkbox, this method neither updates the row
        // nor attaches a click listener.
        if (selectable && holder.checkBox != null) {

            holder.checkBox.setVisibility(View.VISIBLE);

            boolean isSelected = isSelected(item);
            boolean canSelectMore = canSelectMore();
            // A row is drawn opaque when it is already selected or when canSelectMore() is false;
            // otherwise it is drawn at 0.6 alpha.
            boolean enabled = isSelected || !canSelectMore;
            holder.setItemAlpha(enabled);

            holder.checkBox.setChecked(isSelected);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isChecked = holder.checkBox.isChecked();
                    // The checkbox state before the click decides the action: if the box is
                    // unchecked while canSelectMore() is true, the click only shows the limit
                    // toast.
                    if (!isChecked && canSelectMore()) {
                        showMaxToast(holder, 1);
                        return;
                    }
                    if (selectListener != null) {

                        // The listener receives the target state. A return of 0 applies the
                        // toggle, and a return of 1 leaves the box as it was and shows the toast.
                        int canSelect = selectListener.onSelectChanged(item, !isChecked);

                        if (canSelect == 0) {
                            holder.checkBox.setChecked(!isChecked);
                            // 是否达到可选最大值
                            if (holder.checkBox.isChecked()) {
                                if (canSelectMore()) {
                                    selectListener.onSelectionChanged();
                                }
                            } else {
                                // After an uncheck, the listener is notified only when the count
                                // is one below the maximum, for example 4 selected with a maximum
                                // of 5.
                                if (getSelectedCount() == getMaxCount() - 1) {
                                    selectListener.onSelectionChanged();
                                }
                            }

                        }
                        showMaxToast(holder, canSelect);
                    }
                }
            });
        }
    }

    public void showMaxToast(@NonNull VH holder, int cause) {
        // Only cause 1 shows the toast, with getMaxCount() filled into the message; any other
        // value does nothing.
        if (cause == 1) {
            ToastUtils2.showToast(holder.itemView.getContext().getString(R.string.retail_product_search_max_toast, getMaxCount()));
        }
    }

    public boolean isSelectable(@NonNull T item) {
        return false;
    }

    public abstract int getMaxCount();

    public abstract boolean isSelected(@NonNull T item);

    public abstract boolean canSelectMore();

    public abstract int getSelectedCount();

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        public CheckBox checkBox;

        public ProductViewHolder(View itemView) {
            super(itemView);
        }

        public void setItemAlpha(boolean enable) {
            if (enable) {
                // 可选态,不透明
                itemView.setAlpha(1.0f);
            } else {
                // 不可选态,半透明
                itemView.setAlpha(0.6f);
            }
        }

    }

}
