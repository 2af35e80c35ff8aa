package com.sankuai.meituan.retail.card.base;

import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * View holder of one part of an order card.
 */
public abstract class BaseCardViewHolder extends BaseViewHolder<Order> {
    public BaseCardViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
