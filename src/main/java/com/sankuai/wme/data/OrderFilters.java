/*
 * Defines named order filters, and each one gives its selection in two forms: an SQL where clause
 * for the local order database and an in-memory predicate over a List<Order>. Every filter is an
 * anonymous OrderFilter constant; getName feeds getCacheKey, and toString wraps the clause in
 * parentheses. The status and payment checks that several filters share live in static helpers
 * such as isDispatchable, isPaidAwaitingLogistics, isAppealSlow and isPreOrderDueSoon. These
 * helpers read store license state and server time at call time, so the same orders can give
 * different results on later calls.
 */
package com.sankuai.wme.data;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.OrderDbQueries;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.LogisticsDispatchChecks;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.AppealStatus;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

import rx.functions.Func1;

/**
 * 订单筛选条件集合类
 */
public final class OrderFilters {

    static {
        Paladin.record(-627383001631417339L);
    }

    public static final String FILTERS_TAG = "OrderDBFilters";

    /**
     * 订单筛选条件, 提供数据库查询条件与内存中的筛选
     */

    public static abstract class OrderFilter {
        /**
         * Subclasses supply a where clause without the WHERE keyword, the matching subset of the
         * given list, and a short name. The name builds the cache key; for example, RUNNING gives
         * order_repository_filter_running.
         */
        public final String getCacheKey() {
            return "order_repository_filter_" + getName();
        }

        public abstract String getWhereClause();

        @Override
        public String toString() {
            // The parentheses keep the clause's own and/or operators grouped when it is joined
            // with other clauses.
            return "(" + getWhereClause() + ")";
        }

        public abstract List<Order> filterOrders(List<Order> orderList);

        public abstract String getName();
    }

    /**
     * 筛选当日订单
     */
    public static final OrderFilter ALL = new OrderFilter() {
        @Override
        public final String getWhereClause() {
            // Today's month-day is read from TimeUtil2 on every call, so the clause follows the
            // date when it changes.
            return "order_day = '" + TimeUtil2.getTodayMonthDay() + "'";
        }

        @Override
        public final List<Order> filterOrders(List<Order> orderList) {
            return CollectionUtil.filter(orderList, new Func1<Order, Boolean>() {
                @Override
                public Boolean call(Order order) {
                    // Besides requiring today's day, the in-memory test drops new orders, which
                    // the SQL clause does not exclude.
                    return TextUtils.equals(order.order_day, TimeUtil2.getTodayMonthDay()) && !order.isNewOrder();
                }
            });
        }

        @Override
        public final String getName() {
            return "all";
        }
    };

    /**
     * 筛选新订单
     */
    public static OrderFilter NEW_ORDER = new OrderFilter() {
        @Override
        public final String getWhereClause() {
            // Formats to order_status in(2,3).
            return String.format("order_status in(%1$d,%2$d)", 2, 3);
        }

        @Override
        public final List<Order> filterOrders(final List<Order> orderList) {
            return CollectionUtil.filter(orderList, new Func1<Order, Boolean>() {
                @Override
                public Boolean call(Order order) {
                    // The in-memory test uses Order.isNewOrder, not the status numbers from the
                    // SQL clause.
                    return order.isNewOrder();
                }
            });
        }

        @Override
        public final String getName() {
            return "new";
        }
    };

    /**
     * 筛选进行中订单
     */
    public static OrderFilter RUNNING = new OrderFilter() {

        @Override
        public final List<Order> filterOrders(final List<Order> orderList) {
            // Without store info the reminder window is 0, so a pre-order counts only once its
            // delivery time has passed.
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            long reminderMs = poiInfo == null ? 0 : poiInfo.getPreOrderReminderInMillis();
            // Example: a 30-minute reminder gives timeIn = now + 1,800,000 ms. A pre-order
            // starting 20 minutes from now is included, and one starting in 40 minutes is not.
            final long timeIn = TimeUtil2.getServerTimeMillis() + reminderMs;
            return CollectionUtil.filter(orderList, new Func1<Order, Boolean>() {
                @Override
                public Boolean call(Order order) {
                    // delivery_btime is in seconds, and multiplying by 1000L gives milliseconds in
                    // long arithmetic to match timeIn. Orders that are not pre-orders only need
                    // status 4.
                    return order.order_status == 4 && (!order.isPreOrder() || order.delivery_btime * 1000L < timeIn);
                }
            });
        }

        @Override
        public final String getWhereClause() {
            return "order_status = 4";
        }

        @Override
        public final String getName() {
            return "running";
        }
    };

    /**
     * 筛选已取消订单
     */
    public static final OrderFilter CANCEL = new OrderFilter() {
        @Override
        public final String getWhereClause() {
            // The SQL and in-memory forms agree here: both require today's day and status 9.
            return "order_day = '" + TimeUtil2.getTodayMonthDay() + "' and order_status=9";
        }

        @Override
        public final List<Order> filterOrders(List<Order> orderList) {
            return CollectionUtil.filter(orderList, new Func1<Order, Boolean>() {
                @Override
                public Boolean call(Order order) {
                    return TextUtils.equals(order.order_day, TimeUtil2.getTodayMonthDay()) && order.order_status == 9;
                }
            });
        }

        @Override
        public final String getName() {
            return "cancel";
        }
    };

    /**
     * 筛选需要物流配送的订单
     */
    public static OrderFilter LOGISTICS = new OrderFilter() {

        @Override
        public final List<Order> filterOrders(List<Order> orderList) {
            // The cutoff is read once per call and compared with each order's customer_order_time.
            final long ONE_DAY_SECOND = OrderDbUtils.getLogisticsCutoffSeconds();
            return CollectionUtil.filter(orderList, new Func1<Order, Boolean>() {
                @Override
                public Boolean call(Order order) {
                    // Pre-orders skip the cutoff and dispatch checks. They are kept only when
                    // paid, awaiting logistics and due within the reminder window.
                    if (order.isPreOrder()) {
                        return isPreOrderDueSoon(order);
                    }
                    return order.customer_order_time >= ONE_DAY_SECOND && isDispatchable(order);
                }
            });
        }

        @Override
        public String getWhereClause() {
            // The second argument to logisticsQuery is 6 when hasDelivery or hasThirdDelivery is
            // true, and 2 otherwise.
            boolean enabled = PoiLicenseHelper.hasDelivery() || PoiLicenseHelper.hasThirdDelivery();
            return OrderDbQueries.logisticsQuery(OrderDbUtils.getLogisticsCutoffSeconds(), enabled ? 6 : 2).selection;
        }

        @Override
        public String getName() {
            return "logistics";
        }
    };

    /**
     * Returns false for null. If the store has delivery or third-party delivery, or a rider is
     * already dispatched, the order must be paid and awaiting logistics (logistics_status -1 or
     * 100); otherwise logistics_status only has to be below 20. Both branches require status 4,
     * pay_status 3 or 7 or pay type 1, a pickType other than 1, and no pre-order. Example: status
     * 4, logistics_status 10, pay_status 3 and pickType 0 passes only in the second branch.
     */
    public static boolean isDispatchable(Order order) {
        if (order == null) {
            return false;
        }

        //有物流 或者 已主动呼叫物流
        if (PoiLicenseHelper.hasDelivery() || PoiLicenseHelper.hasThirdDelivery() || LogisticsDispatchChecks.isRiderDispatched(order.orderLogistics)) {
            return isPaidAwaitingLogistics(order) && !order.isPreOrder();
        } else if (order.order_status == 4
                && order.logistics_status < 20
                && (order.pay_status == 3 || order.pay_status == 7 || order.wm_order_pay_type == 1)
                && order.pickType != 1
                && !order.isPreOrder()) {
            return true;
        }
        return false;
    }

    private static boolean canDispatch(Order order) {
        if (order == null) {
            return false;
        }
        if (PoiLicenseHelper.hasDelivery() || PoiLicenseHelper.hasThirdDelivery() || LogisticsDispatchChecks.isRiderDispatched(order.orderLogistics)) {
            return isPaidAwaitingLogistics(order) && !order.isPreOrder();
        } else if (order.order_status == 4
                && order.logistics_status < 20
                && (order.pay_status == 3 || order.pay_status == 7 || order.wm_order_pay_type == 1)
                && order.pickType != 1
                && !order.isPreOrder()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requires status 4, logistics_status -1 or 100, payment (pay_status 3 or 7, or
     * wm_order_pay_type 1) and a pickType other than 1. Callers check pre-order state themselves.
     */
    private static boolean isPaidAwaitingLogistics(Order order) {
        return (order.order_status == 4 && (order.logistics_status == -1 || order.logistics_status == 100)
                && (order.pay_status == 3 || order.pay_status == 7 || order.wm_order_pay_type == 1)
                && order.pickType != 1);
    }

    public static final OrderFilter ABNORMAL_LOGISTICS = new OrderFilter() {

        @Override
        public final List<Order> filterOrders(List<Order> orderList) {
            final long ONE_DAY_SECOND = OrderDbUtils.getLogisticsCutoffSeconds();
            return CollectionUtil.filter(orderList, new Func1<Order, Boolean>() {
                @Override
                public Boolean call(Order order) {
                    // An order is kept when its customer_order_time is at or after the cutoff and
                    // isLogisticsAbnormal equals 1.
                    return order.customer_order_time >= ONE_DAY_SECOND && order.isLogisticsAbnormal == 1;
                }
            });
        }

        @Override
        public String getWhereClause() {
            return OrderDbQueries.abnormalLogisticsQuery().selection;
        }

        @Override
        public String getName() {
            return "abnormalLogistics";
        }
    };

    /**
     * 筛选催单订单
     */
    public static OrderFilter SLOW = new OrderFilter() {

        @Override
        public final List<Order> filterOrders(final List<Order> orderList) {
            return CollectionUtil.filter(orderList, new Func1<Order, Boolean>() {
                @Override
                public Boolean call(Order order) {
                    return isAppealSlow(order);
                }
            });
        }

        @Override
        public String getWhereClause() {
            // The SQL clause only excludes status 2; the narrower appeal and slowness test runs in
            // memory through isAppealSlow.
            return "order_status <> 2";
        }

        @Override
        public String getName() {
            return "slow";
        }
    };

    /**
     * order must not be null, and missing appeal info yields false. When the gray switch is on,
     * AppealStatus.isInSlowTab decides alone. Otherwise the order needs an appeal status other
     * than 3, sendoutSlow set, and isSlowFoodDone true.
     */
    public static boolean isAppealSlow(Order order) {
        if (order.appealInfo == null || order.appealInfo.appealStatusInfo == null) {
            return false;
        }

        AppealStatus appealStatus = order.appealInfo.appealStatusInfo;
        if (CommonGrayManager.isGray("9713e78f-b362-4e5c-b7dc-54ad2cd0660b")) {
            return appealStatus.isInSlowTab();
        }

        boolean hasAppeal = appealStatus.orderAppealStatus != 3;
        //超时
        boolean isSendoutSlow = order.sendoutSlow;
        boolean isFoodDoneSlow = isSlowFoodDone(order);
        return (isSendoutSlow && isFoodDoneSlow && hasAppeal);
    }

    /**
     * 筛选出售后订单
     */
    public static final OrderFilter NEED_REFUND = new OrderFilter() {
        @Override
        public final String getWhereClause() {
            return OrderDbQueries.needRefundQuery().selection;
        }

        @Override
        public final List<Order> filterOrders(final List<Order> orderList) {
            return CollectionUtil.filter(orderList, new Func1<Order, Boolean>() {
                @Override
                public Boolean call(Order order) {
                    // An order is kept when pay_status is 5 or isPartRefundApply equals 1.
                    return order.pay_status ==
                            5 || order.isPartRefundApply == 1;
                }
            });
        }

        @Override
        public final String getName() {
            return "needRefund";
        }
    };

    private static long getPreOrderReminderDeadline() {
        // preOrderReminder is in minutes: 30 becomes 30 * 60 * 1000 = 1,800,000 ms added to server
        // time. PoiLicenseHelper.getPoiInfo() must return non-null here.
        int reminderMinutes = PoiLicenseHelper.getPoiInfo().preOrderReminder;
        return TimeUtil2.getServerTimeMillis() + reminderMinutes * 60 * 1000;
    }

    private static boolean isPreOrderReminderDue(Order order) {
        long deliveryTime = order.delivery_btime * 1000L;
        return isPaidAwaitingLogistics(order) && order.isPreOrder() && deliveryTime <= getPreOrderReminderDeadline();
    }

    private static boolean isSlowFoodDone(Order order) {
        if (order == null) {
            return false;
        }
        // True only when foodDoneInfoStr is non-empty, the status is none of 2, 3, 8 or 9, and
        // foodDoneInfo exists and shows its block. In addition, foodDoneTime must be 0 or less,
        // and there must be no orderLogistics or a fetchTime of 0 or less.
        return !TextUtils.isEmpty(order.foodDoneInfoStr) && order.order_status != 2 && order.order_status != 3 &&
                order.order_status != 9 && order.order_status != 8 &&
                (order.foodDoneInfo != null && order.foodDoneInfo.isShowFoodDoneBlock() ? (order.foodDoneInfo.foodDoneTime <= 0 && (order.orderLogistics == null || order.orderLogistics.fetchTime <= 0)) : false);
    }

    private static boolean isFoodDoneOverdue(Order order) {
        return order.foodDoneInfo != null && order.foodDoneInfo.isShowFoodDoneBlock() &&
                order.foodDoneInfo.foodDoneTime <= 0 &&
                (order.orderLogistics == null || order.orderLogistics.fetchTime <= 0);
    }

    /**
     * LOGISTICS uses this for pre-orders: the order must be paid and awaiting logistics, a
     * pre-order, and start delivery (delivery_btime converted to ms) no later than the reminder
     * deadline. Example: with a 30-minute reminder, a delivery 25 minutes away qualifies, and one
     * 45 minutes away does not.
     */
    public static boolean isPreOrderDueSoon(Order order) {
        long deliveryTime = order.delivery_btime * 1000L;
        return isPaidAwaitingLogistics(order) && order.isPreOrder() && deliveryTime <= getPreOrderReminderDeadline();
    }


}
