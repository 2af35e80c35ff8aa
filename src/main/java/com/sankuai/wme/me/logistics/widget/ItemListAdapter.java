/*
 * Generic list adapter whose rows are TypedItem entries, each carrying a view type and its data.
 * For a row without a recycled view, getView asks the subclass for an ItemViewFactory matching the
 * row's view type, inflates the view through it and stores the factory's binder in the view's tag.
 * On every call, including for recycled views, the tag's binder is then given the row's data. The
 * item list is held by reference and refilled in place.
 */
package com.sankuai.wme.me.logistics.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sankuai.wme.me.logistics.presenter.itemviewfactory.ItemViewFactory;

import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter {

    /**
     * The view type chooses which factory builds the row; the data is what the binder receives.
     */
    public static final class TypedItem<T> {

        /**
         * view类型
         */
        public int viewType;

        /**
         * 当前类型对应的数据
         */
        public T data;

        public TypedItem(int viewType, T data) {
            this.viewType = viewType;
            this.data = data;
        }

        private int getViewType() {
            return viewType;
        }

        public T getData() {
            return data;
        }
    }

    @NonNull
    public List<TypedItem<T>> items;

    @NonNull
    public LayoutInflater inflater;

    /**
     * The given list is stored as-is rather than copied, so replaceItems later mutates the
     * caller's list.
     */
    private ItemListAdapter(@NonNull Context context, @NonNull List<TypedItem<T>> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Called only when a row needs a new view, with that row's view type.
     */
    public abstract ItemViewFactory createItemViewFactory(int viewType);

    @Override
    public int getItemViewType(int position) {
        return getTypedItem(position).viewType;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getTypedItem(position);
    }

    private TypedItem<T> getTypedItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    private LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new views get a factory and binder; a recycled view keeps the binder created with
        // it and binds the new position's data through it.
        if (convertView == null) {
            ItemViewFactory factory = createItemViewFactory(getItemViewType(position));
            convertView = factory.createView(position, inflater, parent);
            convertView.setTag(factory.createBinder(position, convertView));
        }
        Object tag = convertView.getTag();
        // A tag that is null or not an ItemBinder is skipped, leaving the view unbound.
        if (tag instanceof ItemViewFactory.ItemBinder) {
            ((ItemViewFactory.ItemBinder) tag).bind(position, getTypedItem(position).getData());
        }
        return convertView;
    }

    /**
     * 替换数据集合
     *
     * @param items 数据集合
     */
    private void replaceItems(List<TypedItem<T>> items) {
        // Clears and refills the held list in place; if the argument is that same list, clear
        // empties it first and the adapter ends with no rows.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
