/*
 * An abstract list adapter that holds TypedItem entries, each pairing a view type with a data
 * value. Subclasses supply only the LogisticsViewFactory for a view type. getView asks that
 * factory for a new row only when no recycled view is offered, and stores the factory's view
 * holder as the view's tag. On every call it binds the position's data through that tag. The item
 * list is kept by reference, so replaceItems also changes the caller's list.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.logistics.LogisticsViewFactory;

import java.util.List;

public abstract class BaseLogisticsAdapter<T> extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public List<TypedItem<T>> items;

    @NonNull
    public LayoutInflater inflater;

    public static final class TypedItem<T> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int viewType;
        public T data;

        public TypedItem(int viewType, T data) {
            Object[] objArr = {new Integer(viewType), data};
            // When PatchProxy.isSupport reports a redirect for this call, accessDispatch handles
            // it and the assignments below are skipped, leaving viewType at 0 and data null.
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "4e537c214a90edeed6b473626f8fc2de", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "4e537c214a90edeed6b473626f8fc2de");
                return;
            }
            this.viewType = viewType;
            this.data = data;
        }

        private int getViewType() {
            return this.viewType;
        }

        private T getData() {
            return this.data;
        }
    }

    public BaseLogisticsAdapter(@NonNull Context context, @NonNull List<TypedItem<T>> items) {
        Object[] objArr = {context, items};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c919a29161588d9baf15620eea2e986d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c919a29161588d9baf15620eea2e986d");
            return;
        }
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // android.widget.Adapter
    public int getItemViewType(int position) {
        // Returns the view type stored in that position's TypedItem. A position outside 0 to
        // getCount()-1 makes items.get throw.
        return getItemAt(position).getViewType();
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the item when
        // replaceItems changes the list.
        return position;
    }

    private TypedItem getItemAt(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "5262d785ed42eab539226c5cd9884797", 4611686018427387904L)) {
            return (TypedItem) PatchProxy.accessDispatch(objArr, this, redirect, false, "5262d785ed42eab539226c5cd9884797");
        }
        return this.items.get(position);
    }

    @NonNull
    private LayoutInflater getInflater() {
        return this.inflater;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        LogisticsViewFactory viewFactory;
        View itemView = convertView;
        // A null convertView means there is no recycled row. The factory for this position's view
        // type creates one, and its view holder becomes the tag that later reuse relies on.
        if (itemView == null) {
            int itemViewType = getItemViewType(position);
            viewFactory = getViewFactory(itemViewType);
            View newView = viewFactory.createView(position, this.inflater, parent);
            newView.setTag(viewFactory.createViewHolder(position, newView));
            itemView = newView;
        }
        // Binding runs for both new and recycled views. A tag that is not a ViewHolderBinder
        // leaves the row showing whatever it held before.
        Object tag = itemView.getTag();
        if (tag instanceof LogisticsViewFactory.ViewHolderBinder) {
            ((LogisticsViewFactory.ViewHolderBinder) tag).bindViewHolder(position, getItemAt(position).getData());
        }
        return itemView;
    }

    private void replaceItems(List<TypedItem<T>> newItems) {
        Object[] objArr = {newItems};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "cba199251454eeaec6a4047872697889", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "cba199251454eeaec6a4047872697889");
            return;
        }
        // Because clear runs first, newItems must not be the same list object as items, or addAll
        // would add nothing and the adapter would end empty. notifyDataSetChanged then makes the
        // list redraw.
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Called only when a new row must be created. The returned factory builds both the view and
     * its holder.
     */
    public abstract LogisticsViewFactory getViewFactory(int viewType);
}
