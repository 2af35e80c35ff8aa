/*
 * Base RecyclerView adapter for popup rows: it keeps its own item list, inflates one row layout
 * for every view type, and marks a row selected when that row's item equals the item held by an
 * optional Selectable. onCreateViewHolder inflates getItemLayoutId and passes the view to the
 * subclass's createViewHolder. onBindViewHolder casts the holder to VH and hands it to
 * bindItemView, which sets the text's selected state, the underline's visibility and a click
 * handler. Subclasses must supply createViewHolder and may override getItemLayoutId or
 * bindItemView.
 */
package com.sankuai.meituan.retail.common.widget.recyclerpopup.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.base.Selectable;
import com.sankuai.meituan.retail.common.widget.recyclerpopup.vh.PopupViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * popupWindow列表的 Adapter
 */
public abstract class BasePopupAdapter<T, VH extends PopupViewHolder> extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both constructors set this to an empty ArrayList; setItems refills it in place instead of
     * swapping the reference.
     */
    public List<T> items;
    public Context context;
    /**
     * Null when built with the one-argument constructor, in which case no row is shown as
     * selected.
     */
    public Selectable<T> selectionModel;
    /**
     * Read on each click; while null, clicks do nothing.
     */
    public OnItemClickListener<T> listener;

    /**
     * Receives the clicked item and its position in items.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    public BasePopupAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = BasePopupAdapter.changeQuickRedirect;
        // When PatchProxy reports this call as supported, accessDispatch handles it and the fields
        // below are not set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "71d54d1b7c81e2ea3dfa3ba48a209e02", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "71d54d1b7c81e2ea3dfa3ba48a209e02");
            return;
        }
        items = new ArrayList<>();
        this.context = context;
    }

    /**
     * Same as the one-argument form, and also keeps the selection source that bindItemView checks.
     */
    public BasePopupAdapter(Context context, Selectable<T> selectionModel) {
        Object[] objArr = {context, selectionModel};
        ChangeQuickRedirect changeQuickRedirect = BasePopupAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "7d5d7ca92aa74243898c8019c7cdabb2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "7d5d7ca92aa74243898c8019c7cdabb2");
            return;
        }
        items = new ArrayList<>();
        this.context = context;
        this.selectionModel = selectionModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, viewType};
        ChangeQuickRedirect changeQuickRedirect = BasePopupAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "70d2726dbb4a286e2675ca641bb29097", 4611686018427387904L)) {
            return (PopupViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "70d2726dbb4a286e2675ca641bb29097");
        }
        // viewType is ignored, so every row uses the same layout. Passing parent with attachToRoot
        // false gives the row the RecyclerView's layout params without adding it.
        return createViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder comes from createViewHolder, which returns VH, so this unchecked cast holds
        // unless onCreateViewHolder is overridden to return another type.
        bindItemView((VH) holder, position);
    }

    @NonNull
    private VH createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, viewType};
        ChangeQuickRedirect changeQuickRedirect = BasePopupAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "70d2726dbb4a286e2675ca641bb29097", 4611686018427387904L)) {
            return (VH) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "70d2726dbb4a286e2675ca641bb29097");
        }
        return createViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false));
    }

    @LayoutRes
    public int getItemLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BasePopupAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "1fd57b16ad58ec540733e1ca0229a3ae", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "1fd57b16ad58ec540733e1ca0229a3ae");
        }
        // Default row layout, used for every row unless a subclass overrides this method.
        return Paladin.trace(R.layout.retail_common_layout_recycler_popup_item);
    }

    public void bindItemView(@NonNull VH holder, int position) {
        Object[] objArr = {holder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = BasePopupAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "50feb43a4fcae817cefe5eb0644582d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "50feb43a4fcae817cefe5eb0644582d0");
            return;
        }
        // Selection is decided by equals, so T needs a meaningful equals. Example: selected item B
        // with items [A, B, C] gives only position 1 a selected text and a visible underline.
        boolean isSelected = selectionModel != null && selectionModel.getSelectItem() != null
                && selectionModel.getSelectItem().equals(items.get(position));
        if (holder.textView != null) {
            holder.textView.setSelected(isSelected);
        }
        // INVISIBLE rather than GONE keeps the underline's space, so rows keep their height when
        // the selection moves.
        if (holder.underLine != null) {
            holder.underLine.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
        }
        // Reads items and listener when the row is clicked, not when it is bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(items.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BasePopupAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "031d165411e19ce7ae345a40768952a9", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "031d165411e19ce7ae345a40768952a9");
        }
        // Counts the adapter's own copy, so it changes only through setItems.
        return items.size();
    }

    public void setItems(List<T> items) {
        Object[] objArr = {items};
        ChangeQuickRedirect changeQuickRedirect = BasePopupAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect,
                false, "2395993f5064a00e39f9224867467ce4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "2395993f5064a00e39f9224867467ce4");
            return;
        }
        // Clearing first means a null argument leaves the list empty. The entries are copied, so
        // the caller's list is not kept.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Subclass hook that wraps an already inflated row view; called from onCreateViewHolder.
     */
    public abstract VH createViewHolder(View itemView);

    /**
     * RecyclerPopupWindow sets the public listener field directly rather than through this setter.
     */
    private void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }
}
