/*
 * Renders the footer line of an order item in a RecyclerView list. getLayoutResId names the layout
 * to inflate. createViewHolder wraps the inflated view in a ViewHolder, whose constructor injects
 * its two TextViews. bindViewHolder fills those views with the order time and the order's display
 * id. bindViewHolder casts its arguments to this binder's ViewHolder and to OrderAdapter.OrderItem
 * holding an Order, so any other type makes it throw ClassCastException.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Order;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.baseui.widget.recycleview.ItemViewBinder;

public final class FootViewBinder extends ItemViewBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FootViewBinder() {
        if (PatchProxy.isSupportConstructor(new Object[0], this, changeQuickRedirect, false, "9afb68b00ecf21b1f364647341d36a23", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9afb68b00ecf21b1f364647341d36a23", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final ItemViewBinder.BaseViewHolder createViewHolder(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "967316226408f26fcce36117ce21a740", new Class[]{View.class}, ItemViewBinder.BaseViewHolder.class)) {
            return (ItemViewBinder.BaseViewHolder) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "967316226408f26fcce36117ce21a740", new Class[]{View.class}, ItemViewBinder.BaseViewHolder.class);
        }
        // ViewHolder is an inner class, so each holder keeps a reference to this binder.
        return new ViewHolder(view);
    }

    @Override
    public final int getLayoutResId() {
        Exist.b(Exist.a() ? 1 : 0);
        // Injection requires both tv_order_time and tv_order_number, so this layout must contain
        // them.
        return R.layout.order_foot_view_adapter;
    }

    @Override
    public final void bindViewHolder(ItemViewBinder.BaseViewHolder baseHolder, ItemViewBinder.Item item) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{baseHolder, item}, this, changeQuickRedirect, false, "899eef3fb5f558a9ee526eed9addff56", new Class[]{ItemViewBinder.BaseViewHolder.class, ItemViewBinder.Item.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseHolder, item}, this, changeQuickRedirect, false, "899eef3fb5f558a9ee526eed9addff56", new Class[]{ItemViewBinder.BaseViewHolder.class, ItemViewBinder.Item.class}, Void.TYPE);
            return;
        }
        OrderAdapter.OrderItem orderItem = (OrderAdapter.OrderItem) item;
        ViewHolder viewHolder = (ViewHolder) baseHolder;
        Order order = (Order) orderItem.data;
        // A second patch point, keyed on the already cast holder and order. A patch here replaces
        // only the text-setting step.
        if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "dc6e54a220df172aa0affb1bb4b35be3", new Class[]{ViewHolder.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "dc6e54a220df172aa0affb1bb4b35be3", new Class[]{ViewHolder.class, Order.class}, Void.TYPE);
            return;
        }
        // Adds the order-placed suffix to the formatted time; for example, "10:30" becomes
        // "10:30下单". A null customer_order_time_fmt shows as "null" through string concatenation.
        viewHolder.mTvOrderTime.setText(order.customer_order_time_fmt + "下单");
        // Puts the order-number label before view_id; for example, view_id 123 shows as
        // "|订单编号：123".
        viewHolder.mTvOrderNumber.setText("|订单编号：" + order.view_id);
    }

    public class ViewHolder extends ItemViewBinder.BaseViewHolder {
        @InjectView(R.id.tv_order_number)
        public TextView mTvOrderNumber;
        @InjectView(R.id.tv_order_time)
        public TextView mTvOrderTime;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
