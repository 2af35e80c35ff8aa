/*
 * Base for one fold menu row. It wraps non-null data, builds its children lazily and caches them,
 * and carries an expanded flag that FoldAdapter sets. Its start and end ids are what the adapter
 * compares to link a child group to its parent. Identity depends on class and data, which the
 * adapter relies on to find, remove and match rows.
 */
package com.sankuai.meituan.retail.product.adapter.fold;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * 折叠菜单
 * 数据不能为空
 */
public abstract class FoldItem<T> {
    /**
     * Cache filled by getChildren. While it is non-null, createChildren is not called again, so
     * the adapter inserts and removes the same instances.
     */
    public List<? extends FoldItem<T>> children;
    public final T data;
    public boolean expanded;

    public FoldItem(@NonNull T data) {
        this.data = data;
    }

    /**
     * 能否展开
     */
    public abstract boolean isExpandable();

    /**
     * 子项开始Id
     */
    public abstract long getStartId();

    /**
     * 子项结束Id
     */
    public abstract long getEndId();

    /**
     * 是否是父项
     */
    public abstract boolean isParent();

    public abstract List<? extends FoldItem<T>> createChildren();

    private boolean isExpanded() {
        return expanded;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @NonNull
    public final List<? extends FoldItem<T>> getChildren() {
        if (children == null) {
            children = createChildren();
        }
        return children;
    }

    private T getData() {
        return this.data;
    }

    /**
     * Two rows are equal when they are of the same concrete class with equal data. data must be
     * non-null, since equals and hashCode call it directly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FoldItem<?> item = (FoldItem<?>) o;

        return data.equals(item.data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
