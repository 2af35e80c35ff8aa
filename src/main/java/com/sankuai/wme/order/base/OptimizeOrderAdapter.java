package com.sankuai.wme.order.base;

import android.support.v4.app.FragmentActivity;

import com.sankuai.wme.baseui.ProgressIndicator;
import com.sankuai.wme.order.view.base.Refreshable;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;

/**
 * The order adapter with stable item ids: each row is known by its order's view_id, so a new
 * list keeps the views of the orders it still holds instead of rebinding every row.
 */
public class OptimizeOrderAdapter<D extends Order> extends OrderAdapter<D> {

    public OptimizeOrderAdapter(FragmentActivity activity, Refreshable itemListener, int viewType,
            ProgressIndicator progressIndicator, String key) {
        super(activity, key, viewType, progressIndicator, itemListener);
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        List<D> orders = this.data;
        int index = position - getHeaderCount();
        if (orders != null && index >= 0 && index < orders.size() && orders.get(index) != null) {
            return orders.get(index).view_id;
        }
        // Header and footer rows get negative ids, apart from every order's.
        return -1 - position;
    }
}
