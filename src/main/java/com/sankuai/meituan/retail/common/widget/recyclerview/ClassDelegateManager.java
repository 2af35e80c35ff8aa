/*
 * Gives each item a view type equal to the index of its exact runtime class in a list, and keeps
 * the delegate for that type at the same index in a parallel list. register and
 * getOrCreateDelegate append a class and its delegate together, so both lists stay the same
 * length. getItemDelegate reads the delegate back by that index. Removing a class shifts every
 * later index, so those classes get new view types.
 */
package com.sankuai.meituan.retail.common.widget.recyclerview;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 按item的Class区分类型，类型值为Class在列表中的下标
 */
public final class ClassDelegateManager implements ItemDelegateManager<Object> {

    /**
     * classes and delegates are parallel: the delegate at index i handles items whose getClass()
     * equals classes.get(i).
     */
    public List<Class<?>> classes;
    public List<BaseViewHolderAdapter> delegates;

    static {
        Paladin.record(9077711562971892039L);
    }


    public ClassDelegateManager() {
        classes = new ArrayList<>();
        delegates = new ArrayList<>();
    }

    /**
     * A class that is already present keeps its index, so its view type stays the same and only
     * the delegate is swapped.
     */
    public final void register(@NonNull Class<?> clazz, @NonNull BaseViewHolderAdapter delegate) {
        int index = classes.indexOf(clazz);
        if (index == -1) {
            classes.add(clazz);
            delegates.add(delegate);
        } else {
            delegates.set(index, delegate);
        }
    }

    @Nullable
    public final BaseViewHolderAdapter getOrCreateDelegate(@NonNull Class<?> clazz, @NonNull DelegateFactory factory) {
        // Returns the new delegate only when the class was absent and the factory gave a non-null
        // one; when the class is already registered it returns null and changes nothing.
        if ((!classes.contains(clazz))) {
            BaseViewHolderAdapter delegate = factory.create();
            if (delegate == null) {
                return null;
            }
            classes.add(clazz);
            delegates.add(delegate);
            return delegate;
        } else {
            return null;
        }
    }

    final void removeDelegate(@NonNull Class<?> clazz) {
        int index;
        while (true) {
            index = classes.indexOf(clazz);
            if (index == -1) {
                // removed till none any more
                return;
            }
            classes.remove(index);
            delegates.remove(index);
        }
    }

    @Override
    public final int getItemViewType(Object item) {
        if (item == null) {
            return -1;
        }
        // getClass matches only the exact class, so an item of a subclass of a registered class
        // gets -1, as a null item does.
        Class clazz = item.getClass();
        return indexOfClass(clazz);
    }

    private int indexOfClass(Class<?> clazz) {
        return classes.indexOf(clazz);
    }

    @Override
    public final boolean isForViewType(int viewType) {
        return true;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public final <T extends BaseViewHolderAdapter> T findDelegate(Class clazz) {
        int index = classes.indexOf(clazz);
        if (index == -1) {
            return null;
        }
        return (T) delegates.get(index);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final BaseViewHolderAdapter<Object, RecyclerView.ViewHolder> getItemDelegate(int viewType) {
        return delegates.get(viewType);
    }

    final void clear() {
        classes.clear();
        delegates.clear();
    }

    public interface DelegateFactory {
        BaseViewHolderAdapter create();
    }
}
