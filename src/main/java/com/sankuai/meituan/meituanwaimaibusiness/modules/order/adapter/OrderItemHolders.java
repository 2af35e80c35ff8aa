package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.view.View;

import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * Row holders of BaseOrderAdapter. An ItemHolder keeps the order card built by the order view
 * binders; a wrapping holder (e.g. the reminder row) shares the wrapped one's card.
 */
public final class OrderItemHolders {

    private OrderItemHolders() {
    }

    public static class ItemHolder {
        public final BaseViewHolder<Order> holder;

        public ItemHolder(BaseViewHolder<Order> holder) {
            this.holder = holder;
        }

        public ItemHolder(ItemHolder inner) {
            this(inner.holder);
        }

        public View getView() {
            return holder.itemView;
        }

        public void bind(Order order, int position) {
            holder.bindData(order, position);
        }
    }
}
