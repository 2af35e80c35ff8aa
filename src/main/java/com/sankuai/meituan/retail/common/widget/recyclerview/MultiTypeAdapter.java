/*
 * Adapter base that hands view creation and binding to BaseViewHolderAdapter binders held in an
 * ItemDelegateManager. getItemViewType asks the pool for each item's type. onCreateViewHolder
 * looks up the binder for that type and has it inflate the holder. onBindViewHolder and
 * onViewAttachedToWindow hand the model at that position to the same binder. Subclasses provide
 * the pool through createViewTypePool, which the constructor calls.
 */
package com.sankuai.meituan.retail.common.widget.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 多种视图绑定数据的封装抽象类，使用{@link BaseViewHolderAdapter}绑定视图与数据
 */
public abstract class MultiTypeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items;
    public LayoutInflater inflater;
    @SuppressWarnings("rawtypes")
    public ItemDelegateManager viewTypePool;

    public MultiTypeAdapter() {
        // Starts with an empty list, so counts and binds work before any data is set.
        items = new ArrayList<>();
        // Runs inside this constructor, before subclass field initializers, so an implementation
        // must not rely on its own instance fields; returning null aborts construction.
        viewTypePool = createViewTypePool();
        if (viewTypePool == null) {
            throw new IllegalArgumentException("ViewTypePool is null");
        }
    }

    public abstract ItemDelegateManager createViewTypePool();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            // Created once from the first parent's context and reused for every later view type.
            inflater = LayoutInflater.from(parent.getContext());
        }
        BaseViewHolderAdapter vb = getViewBinder(viewType);
        //排查未注册ViewType的ViewBinder
        if (vb == null) {
            // A view type with no registered binder fails right away here, because the adapter
            // cannot return a null holder.
            throw new IllegalArgumentException("RetailVB is null,please check this viewType:" + viewType);
        }
        return vb.onCreateViewHolder(inflater, parent);
    }

    @SuppressWarnings("unchecked")
    private BaseViewHolderAdapter<T, RecyclerView.ViewHolder> getViewBinder(int viewType) {
        return (BaseViewHolderAdapter<T, RecyclerView.ViewHolder>) viewTypePool.getItemDelegate(viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Unlike creation, binding quietly skips a missing list or binder.
        if (items == null || viewTypePool == null) {
            return;
        }
        BaseViewHolderAdapter<T, RecyclerView.ViewHolder> vb = getViewBinder(holder.getItemViewType());
        if (vb == null) {
            return;
        }
        T model = items.get(position);
        // Stores the model on the item view under a fixed tag id, so code that only has the view
        // can read back its item.
        holder.itemView.setTag(R.id.retail_multi_adapter_tag_id, model);
        // Listeners are reset on every bind because holders are recycled across positions.
        holder.itemView.setOnClickListener(vb.getClickListener());
        holder.itemView.setOnLongClickListener(vb.getLongClickListener());
        // The binder also gets the total count, e.g. to treat the last row differently.
        vb.onBindViewHolder(holder, model, items.size());
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (items == null || viewTypePool == null) {
            return;
        }
        BaseViewHolderAdapter<T, RecyclerView.ViewHolder> vb = getViewBinder(holder.getItemViewType());
        if (vb == null) {
            return;
        }
        int position = holder.getAdapterPosition();
        // The holder may have no adapter position while changes are pending, or the list may have
        // shrunk since binding, so both cases are skipped.
        if (position == RecyclerView.NO_POSITION || position >= items.size()) {
            return;
        }
        vb.onViewAttachedToWindow(holder, items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the field once so the null check and the lookup use the same list; a null list
        // yields -1.
        List<T> listCopy = items;
        if (listCopy == null) {
            return -1;
        }
        return viewTypePool.getItemViewType(listCopy.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<T> getItems() {
        return items;
    }
}
