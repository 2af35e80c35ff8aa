/*
 * Object-typed multi-type adapter that picks each item's view binder by the item's class. It fixes
 * the pool to a ClassDelegateManager through a final createViewTypePool, which the base
 * constructor calls, so the register, clear and find methods can cast viewTypePool to that type.
 * Binders are registered once, then lists are handed over through setItems, and every change
 * triggers a full refresh.
 */
package com.sankuai.meituan.retail.common.widget.recyclerview;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;

import java.util.List;

public class DefaultMultiTypeAdapter extends MultiTypeAdapter<Object> {
    static {
        Paladin.record(4465178728936248296L);
    }

    @Override
    public final ItemDelegateManager createViewTypePool() {
        return new ClassDelegateManager();
    }

    @SuppressWarnings("unchecked")
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final List<Object> getItems() {
        return items;
    }

    /**
     * 注册ViewBinder，通过注册数据类型的方式区分不同的ViewBinder
     */
    @SuppressWarnings("rawtypes")
    public final void registerViewType(@NonNull Class<?> modelClass, BaseViewHolderAdapter viewBinder) {
        ((ClassDelegateManager) viewTypePool).register(modelClass, viewBinder);
    }

    /**
     * Registers through a factory instead of a ready binder, leaving creation to
     * getOrCreateDelegate in the pool.
     */
    @SuppressWarnings("rawtypes")
    public final void registerViewType(@NonNull Class<?> modelClass, ClassDelegateManager.DelegateFactory factory) {
        ((ClassDelegateManager) viewTypePool).getOrCreateDelegate(modelClass, factory);
    }

    private void unregisterViewType(@NonNull Class<?> modelClass) {
        ((ClassDelegateManager) viewTypePool).removeDelegate(modelClass);
    }

    public void clearViewTypes() {
        ((ClassDelegateManager) viewTypePool).clear();
    }

    @Override
    public int getItemCount() {
        // Guards against null because setItems can store a null list.
        return items != null ? items.size() : 0;
    }

    @Nullable
    public final <T extends BaseViewHolderAdapter> T findViewBinder(Class clz) {
        if (viewTypePool instanceof ClassDelegateManager) {
            return ((ClassDelegateManager) viewTypePool).findDelegate(clz);
        }
        return null;
    }
}
