/*
 * Callback that receives the data of the newly selected fold row.
 */
package com.sankuai.meituan.retail.product.adapter.fold;

/**
 * 折叠菜单选中回调接口
 */
public interface FoldListener<T> {
    void onSelected(T item);
}
