/*
 * Shows today's full order list inside the history screen, fed from the shared order store for the
 * today-all data type. Each load writes a summary line with the total, refund and cancelled
 * counts. The other overrides turn on load-more and filtering and mark this as the today-all page
 * for the base fragment.
 */
package com.sankuai.wme.order.view.history;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.b;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.data.DataType;
import com.sankuai.wme.data.OrderDataManager;
import com.sankuai.wme.data.OrderFilters;
import com.sankuai.wme.order.view.base.BaseDBOrderFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.List;

import javax.annotation.Nonnull;

import rx.Observable;

/**
 * 历史订单里 - 点击[今天] - 点击[所有]
 */
public class TodayAllOrderFragment extends BaseDBOrderFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyView(b.a(R.drawable.ic_order_empty_eight), getString(R.string.empty_order));
    }

    @Override
    public final Observable<List<Order>> getOrderObservable() {
        return OrderDataManager.getInstance().getOrders(DataType.TODAY_ALL);
    }

    @Override
    public final void onOrdersLoaded(@Nonnull List<Order> orders) {
        // The count view may be absent, in which case the loaded list is not summarised.
        if (orderCountView == null) {
            return;
        }
        int countCanceled = OrderFilters.CANCEL.filterOrders(orders).size();
        int countRefund = OrderFilters.NEED_REFUND.filterOrders(orders).size();
        // For example, 10 orders with 2 needing refund and 3 cancelled fill the template with 10,
        // 2 and 3 in that order; both counts come from filtering the same loaded list.
        orderCountView.setText(TextFormatUtils.getString(R.string.order_all_today_template, orders.size(), countRefund, countCanceled));
    }

    @Nullable
    @Override
    public final String getPageCid() {
         return "c_waimai_e_ssgj1npu"; // 历史订单-今日所有
    }

    @Override
    public final boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public final int getPageType() {
        return 12;
    }

    @Override
    public final boolean isTodayAllPage() {
        return true;
    }

    @Override
    public final boolean isFilterAvailable() {
        return true;
    }
}
