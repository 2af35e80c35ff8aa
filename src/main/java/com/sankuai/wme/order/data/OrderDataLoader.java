package com.sankuai.wme.order.data;

import android.support.annotation.Nullable;

import com.sankuai.meituan.meituanwaimaibusiness.bean.db.OrderDbHelper;
import com.sankuai.meituan.retail.workbench2.OrderListLoader;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.wme.fragment.LifecycleAware;
import com.sankuai.wme.fragment.LifecycleType;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.LogUtils2;

import java.util.ArrayList;
import java.util.Set;

/**
 * Loads a page's orders from the order table: the page's listener turns the load parameter into
 * the query (OrderDbHelper.DateRange), the query runs on the order thread through OrderListLoader,
 * and the orders go back to the listener. As a LifecycleAware of the list fragment it loads on the
 * lifecycle events the listener names.
 */
public class OrderDataLoader<T> implements LifecycleAware {
    public final OrderQueryListener<T> owner;
    public final String name;
    @Nullable
    public OrderQueryListener<T> queryListener;
    public boolean active;
    private final OrderListLoader loader = new OrderListLoader();

    public OrderDataLoader(OrderQueryListener<T> listener, String name) {
        this.owner = listener;
        this.queryListener = listener;
        this.name = name;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setQueryListener(@Nullable OrderQueryListener<T> listener) {
        this.queryListener = listener;
    }

    public void load(T param) {
        queryListener = owner;
        OrderDbHelper.DateRange range = owner.toDbEntity(param);
        if (range == null) {
            LogUtils2.debug(name + " load: no query");
            return;
        }
        OrderQueries.OrderQuery query = new OrderQueries.OrderQuery();
        query.where = range.whereClause;
        query.orderBy = range.orderBy;
        active = true;
        loader.callback = new BasePresenter3.PresenterCallback<ValueBox<ArrayList<Order>>>() {
            @Override
            public void onResult(ValueBox<ArrayList<Order>> result) {
                active = false;
                if (queryListener != null) {
                    queryListener.onQueryComplete(owner.getLoaderType(), result == null ? null : result.value);
                }
            }

            @Override
            public void onComplete() {
                active = false;
            }
        };
        loader.onRequest(query);
    }

    /** Hands the given orders (null for none) to the page as the loaded data when notify is set. */
    public void setData(@Nullable ArrayList<Order> orders, boolean notify) {
        if (notify && queryListener != null) {
            queryListener.onQueryComplete(owner.getLoaderType(), orders);
        }
    }

    @Nullable
    @Override
    public Set<LifecycleType> getLifecycleTypes() {
        return owner.getLifecycleTypes();
    }

    @Override
    public void addLifecycleType(LifecycleType type) {
        load(null);
    }
}
