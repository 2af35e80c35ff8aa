package com.sankuai.wme.order.data;

import android.support.annotation.Nullable;

import com.sankuai.meituan.meituanwaimaibusiness.bean.db.OrderDbHelper;
import com.sankuai.wme.fragment.LifecycleType;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.ArrayList;
import java.util.Set;

/**
 * Page side of an OrderDataLoader: turns the page's load parameter into the order table query,
 * names the lifecycle events that load, and receives the orders found.
 */
public interface OrderQueryListener<T> {

    @Nullable
    OrderDbHelper.DateRange toDbEntity(T param);

    int getLoaderType();

    @Nullable
    Set<LifecycleType> getLifecycleTypes();

    void onQueryComplete(int token, ArrayList<Order> orders);
}
