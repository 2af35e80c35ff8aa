/*
 * Turns raw data into Items through a DataConverter and shows each Item with the delegate
 * registered for its integer type. Delegates live in a SparseDelegateManager keyed by type, and
 * updateItems keeps only Items whose type already has one, so registerDelegate must run before
 * setData or appendData. After the list changes, a DataListener whose interceptData returns true
 * gets onDataApplied with the whole item list, and then notifyDataSetChanged runs.
 */
package com.sankuai.meituan.retail.common.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

import java.util.List;

/**
 * 多类型列表Adapter，通过数据转换器把原始数据转换为Item，每种类型由单独注册的delegate处理
 */
public class MultiTypeAdapter2 extends MultiTypeAdapter<MultiTypeAdapter2.Item> {

    static {
        Paladin.record(4096168046702204340L);
    }

    public DataListener listener;
    public DataConverter converter;

    public MultiTypeAdapter2() {
    }

    @Override
    public final ItemDelegateManager createViewTypePool() {
        return SparseDelegateManager.create();
    }

    public <T> void setConverter(DataConverter<T> converter) {
        this.converter = converter;
    }

    private void setListener(DataListener listener) {
        this.listener = listener;
    }

    public final <T> boolean isListenerHandled(List<T> data) {
        return listener != null && listener.interceptData(data);
    }

    public final <T> void setData(List<T> data) {
        setDataWithConverter(data, converter);
    }

    public final <T> void setDataWithConverter(List<T> data, DataConverter<T> converter) {
        if (converter == null) {
            throw new IllegalArgumentException("MultiDataConverter is not register ");
        }
        // Null data returns before the clear, so the current items stay on screen.
        if (data == null) {
            return;
        }
        List<Item> convert = converter.convert(data);
        updateItems(true, convert);
        if (isListenerHandled(data)) {
            listener.onDataApplied(items);
        }
        notifyDataSetChanged();
    }

    public final void updateItems(boolean isFromSet, List<Item> convert) {
        if (isFromSet) {
            // setData passes true and replaces the list; appendData passes false and adds after
            // the current items.
            items.clear();
        }
        for (Item item : convert) {
            // Example: converted [Item(1,a), Item(2,b), null] with only type 1 registered leaves
            // just Item(1,a); the other two are dropped silently.
            if (item != null && viewTypePool.isForViewType(item.type)) {
                items.add(item);
            }
        }
    }

    public final <VH extends RecyclerView.ViewHolder> void registerDelegate(int type, BaseViewHolderAdapter<Item, VH> delegate) {
        // This cast needs viewTypePool to be a SparseDelegateManager, the kind createViewTypePool
        // returns; registering a type again replaces its delegate.
        SparseDelegateManager manager = (SparseDelegateManager) viewTypePool;
        manager.delegates.put(type, delegate);
    }

    private <T> void appendData(List<T> data) {
        appendDataWithConverter(data, converter);
    }

    public final <T> void appendDataWithConverter(List<T> data, DataConverter<T> converter) {
        if (converter == null) {
            throw new IllegalArgumentException("MultiDataConverter is not register ");
        }

        if (data == null) {
            return;
        }
        List<Item> convert = converter.convert(data);
        // An empty conversion returns without notifying, so appending nothing causes no rebind.
        if (CollectionUtils2.isEmpty(convert) || items == null) {
            return;
        }
        updateItems(false, convert);
        if (isListenerHandled(data)) {
            listener.onDataApplied(items);
        }
        notifyDataSetChanged();
    }


    private void removeItem(Item data) {
        items.remove(data);
        notifyDataSetChanged();
    }


    public interface DataListener<T> {
        /**
         * 数据更新后是否回调 {@link #onDataApplied}
         *
         * @return true 回调；false 不回调
         */
        boolean interceptData(List<T> data);

        /**
         * 数据对应为每个分组对应的Item 对象，通过转换器对原始数据进行归类
         */
        void onDataApplied(List<Item> items);
    }

    public interface DataConverter<T> {
        List<Item> convert(List<T> data);
    }

    public static final class Item {
        /**
         * type selects the delegate in the SparseDelegateManager; data is the payload that
         * delegate binds.
         */
        public int type;
        public Object data;

        public Item(int type, Object data) {
            this.type = type;
            this.data = data;
        }
    }
}
