/*
 * A final, mutable pair of a view type and a payload. It is what the list view receives in
 * showTemplates, and the typed adapter reads the view type from it.
 */
package com.sankuai.meituan.retail.health.poster.list;

/**
 * 多布局数据实体
 *
 */
public final class TypedListItemImpl<T> implements TypedListItem {

    public int viewType;

    public T item;

    public TypedListItemImpl(int viewType, T item) {
        this.viewType = viewType;
        this.item = item;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public T getItem() {
        return item;
    }
}
