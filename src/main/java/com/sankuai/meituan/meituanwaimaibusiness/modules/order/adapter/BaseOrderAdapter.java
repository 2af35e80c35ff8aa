package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.OrderWholeViewBinderNew;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter of the older order screens. Each row is the whole order card of
 * OrderWholeViewBinderNew (page = the tag given here), built in createItemHolder so subclasses can
 * wrap the row holder. setOrders/getOrders and setData/getData name the same list.
 */
public class BaseOrderAdapter extends BaseAdapter {
    public final Context context;
    public final String tag;
    public ListFooterHelper footerHelper;
    private final OrderWholeViewBinderNew viewBinder;
    private List<Order> orders = new ArrayList<>();
    private ViewGroup parent;

    public BaseOrderAdapter(Context context, String tag) {
        this.context = context;
        this.tag = tag;
        this.viewBinder = new OrderWholeViewBinderNew((FragmentActivity) context, tag, 0);
    }

    public void setOrders(List<Order> list) {
        orders = list == null ? new ArrayList<Order>() : list;
        notifyDataSetChanged();
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setData(List<Order> list) {
        setOrders(list);
    }

    public List<Order> getData() {
        return getOrders();
    }

    public void clear() {
        setOrders(null);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The holder of the row at position; built against the list passed to the running getView. */
    public OrderItemHolders.ItemHolder createItemHolder(int position) {
        return new OrderItemHolders.ItemHolder(viewBinder.createViewHolder(parent, null, 0));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.parent = parent;
        OrderItemHolders.ItemHolder holder = createItemHolder(position);
        holder.bind((Order) getItem(position), position);
        return holder.getView();
    }
}
