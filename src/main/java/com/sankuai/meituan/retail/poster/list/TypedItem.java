/*
 * Contract for list items that report a row view type and carry a data value.
 */
package com.sankuai.meituan.retail.poster.list;

public interface TypedItem<T> {
    int getViewType();

    T getData();
}
