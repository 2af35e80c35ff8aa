package com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow;

import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.wme.common.TimeUtil2;

/**
 * Counts today's stored orders of the chosen filter (as OrderFilterHelper and OrderCountHelper
 * count them) and hands the count to the listener.
 */
public class OrderFilterHandler {

    /** Gets the filter code and the number of today's orders under it. */
    public interface OrderFilterListener {
        void onCountChanged(int status, int count);
    }

    private OrderFilterListener listener;

    public void setOnFilterCountListener(OrderFilterListener listener) {
        this.listener = listener;
    }

    /** Today's orders under the given filter code. */
    public void selectStatus(int orderStatus) {
        notifyCount(orderStatus, OrderDbUtils.countOrdersByDay(TimeUtil2.getTodayMonthDay(), orderStatus));
    }

    /** Today's orders in the given status code and of the given pay type. */
    public void selectStatus(int orderStatus, int orderType) {
        notifyCount(orderStatus, OrderDbUtils.countOrdersByDayAndType(TimeUtil2.getTodayMonthDay(), orderStatus, orderType));
    }

    private void notifyCount(int status, int count) {
        if (listener != null) {
            listener.onCountChanged(status, count);
        }
    }
}
