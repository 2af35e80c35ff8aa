/*
 * Shows today's cancelled and refunded orders inside the history screen, fed from the shared order
 * store for the today-cancelled data type. Each load writes the list size beside the label for
 * today into the header. The overrides turn on load-more and turn off the summary.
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
import com.sankuai.wme.order.view.base.BaseDBOrderFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.List;

import rx.Observable;

/**
 * 历史订单里 - 点击[今天] - 点击[取消退款]
 */
public class TodayCanceledOrderFragment extends BaseDBOrderFragment{


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyView(b.a(R.drawable.ic_order_empty_nine), getString(R.string.empty_order));
    }

    @Override
    public final Observable<List<Order>> getOrderObservable() {
        return OrderDataManager.getInstance().getOrders(DataType.TODAY_CANCELED);
    }

    @Override
    public final void onOrdersLoaded(List<Order> orders) {
        // Without a count view, the loaded orders are not summarised.
        if (orderCountView == null) {
            return;
        }
        // The first template argument is the localised word for today and the second is the number
        // of orders loaded, so 4 orders fill it with that word and 4.
        orderCountView.setText(TextFormatUtils.getString(R.string.order_cancel_today_template,
                TextFormatUtils.getString(R.string.order_today), orders.size()));
    }

    @Nullable
    @Override
    public final String getPageCid() {
        return "c_waimai_e_vl4f0kd0"; // 历史订单-今日取消退款订单
    }

    @Override
    public final int getPageType() {
        return 10;
    }

    @Override
    public final boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public final boolean isSummaryVisible() {
        return false;
    }
}
