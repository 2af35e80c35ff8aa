/*
 * Handles clicks on the delete icon that ProductDeleteAdapter binds to each row. A click hands the
 * row's bean to the adapter's selection callback, with false as the second argument.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.view.View;

import com.sankuai.meituan.retail.domain.bean.ProductItemBean;

/**
 * 删除点击事件
 */
public final class ItemClickListener implements View.OnClickListener {

    private final ProductDeleteAdapter owner;
    private final ProductItemBean bean;

    public ItemClickListener(ProductDeleteAdapter owner, ProductItemBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onSelectChanged(bean, false);
    }
}
