package com.sankuai.wme.order.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.sankuai.wme.baseui.ProgressIndicator;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecycleViewBinder;
import com.sankuai.wme.baseui.widget.recycleview.GroupedAdapter;
import com.sankuai.wme.baseui.widget.recycleview.ItemDelegate;
import com.sankuai.wme.baseui.widget.recycleview.RecyclerAdapter;
import com.sankuai.wme.order.view.base.Refreshable;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

/**
 * Order list adapter of the order pages. Rows are drawn by the order card binder of an
 * OrderAdapter built with the same key and view type (the page is its progress indicator and, when
 * it is one, its refresher); that OrderAdapter also gets every list for its reports and row state.
 */
public class OrderListAdapter<D extends Order> extends RecyclerAdapter<BaseRecycleViewBinder, D> {
    public final OrderAdapter<D> orderAdapter;
    public final BaseRecycleViewBinder<D> binder = new BaseRecycleViewBinder<>();

    public OrderListAdapter(Context context, String key, int viewType, Object page) {
        orderAdapter = new OrderAdapter<>((FragmentActivity) context, key, viewType,
                page instanceof ProgressIndicator ? (ProgressIndicator) page : null,
                page instanceof Refreshable ? (Refreshable) page : null);
        binder.addDelegate((ItemDelegate) orderAdapter.getDelegateManager());
    }

    @Override
    public BaseRecycleViewBinder getDelegateManager() {
        return binder;
    }

    public BaseRecycleViewBinder<? extends Order> getBinder() {
        return binder;
    }

    @Override
    public GroupedAdapter.GroupInfo getGroupInfo() {
        return orderAdapter.getGroupInfo();
    }

    @Override
    public void setData(List<D> data) {
        orderAdapter.setData(data);
        super.setData(data);
    }

    public void setOrders(List<? extends Order> orders) {
        setData((List<D>) orders);
    }
}
