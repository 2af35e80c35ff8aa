/*
 * Data model for lists with several row layouts: each item reports a view type and wraps its
 * payload.
 */
package com.sankuai.meituan.retail.health.poster.list;

/**
 * 多布局的数据Model
 *
 */
public interface TypedListItem<T> {

    int getViewType();

    T getItem();
}
