/*
 * Counts locally stored orders in several order-list categories and returns the counts to Flutter
 * through a MethodChannel.Result. Each count method builds a SQL where clause and counts matching
 * Order rows with DbHelper.queryInt and CursorMapper.countMapper. Some clauses come from a
 * constant template filled by String.format, and others are built inside OrderDbUtils. Time-based
 * templates are filled by three helpers that read the current store's PoiInfo from PoiManager and
 * the server clock from TimeUtil2. Most methods first ask PatchProxy whether the call is
 * redirected, and if it is they return PatchProxy.accessDispatch's result instead of running their
 * own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.order.common.query.CountQueryTask;
import com.sankuai.wme.order.common.query.OrderCountQuery;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;

import io.flutter.plugin.common.MethodChannel;

public final class OrderCountHelper {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class, so it decides
     * whether a method's local body runs or its dispatched result is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Two %s slots: today's month-day string, then an order status. The status is placed inside
     * quotes, so the 9 passed by the refund count is written as the text '9'. Only refundType
     * values 1 through 5 are counted.
     */
    public static final String REFUND_DAY_WHERE = "order_day='%s' and order_status='%s' and  refundType in(1,2,3,4,5)";
    /**
     * One %s slot, filled with getPreOrderReminderTime in seconds. It matches status-4 orders that
     * either have no positive delivery_btime or have one earlier than that instant.
     */
    public static final String DELIVERY_TIMEOUT_WHERE = "order_status=4 and (delivery_btime<=0 or delivery_btime<%s)";
    /**
     * Used as is with no formatting, so it needs no placeholders.
     */
    public static final String UNFINISHED_WHERE = "order_status in(2,3)";
    /**
     * The first %s is OrderDbUtils.getLogisticsCutoffSeconds and is compared with
     * customer_order_time. The second is getPreOrderReminderTime and is compared with
     * delivery_btime. SQL AND binds tighter than OR, so the last group matches either an order
     * with no positive delivery_btime placed at or after the cutoff, or any order whose
     * delivery_btime is before the reminder time.
     */
    public static final String PICKUP_COMPLETED_WHERE = "(order_status=4 and logistics_status IN (-1,100)) and (pay_status IN (3,7) or wm_order_pay_type=1) and pickType<>1 and (delivery_btime<=0 and customer_order_time>=%s or (delivery_btime<%s)) ";
    /**
     * No placeholders. It counts orders outside statuses 2 and 3 that have a non-empty
     * appealInfoJson and isSlowOrder=1.
     */
    public static final String APPEAL_SLOW_WHERE = "order_status not in (2,3) and appealInfoJson<>'' and isSlowOrder=1";
    /**
     * Both %s slots take milliseconds. The first is getOverdueThresholdMillis, tested against
     * delivery_btime*1000; the second is getFoodButtonWindowStart, tested against
     * confirmTime*1000. An order with slaTag 1 and no positive delivery_btime matches whatever
     * either time is.
     */
    public static final String FOOD_DONE_TIMEOUT_WHERE = " foodDoneInfoStr <>''  and order_status not in(2,3,8,9) and isOrderDone==1 and((delivery_btime>0 and delivery_btime*1000<%s) or (slaTag != 1 and delivery_btime<=0 and confirmTime*1000<%s) or (slaTag == 1 and delivery_btime<=0) ) ";

    static {
        Paladin.record(-5082705341087547878L);
    }

    /**
     * Counts today's orders for code 14 through OrderDbUtils.countOrdersByDay; 14 is the same
     * value as OrderFilterHelper.FILTER_CANCEL. When PatchProxy.isSupport reports a redirect,
     * accessDispatch supplies the count instead.
     */
    public static int countCancelledOrders() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return !PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d5c2f7e045965ff1288bf0888d273eeb", 4611686018427387904L) ? OrderDbUtils.countOrdersByDay(TimeUtil2.getTodayMonthDay(), 14) : ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d5c2f7e045965ff1288bf0888d273eeb")).intValue();
    }

    /**
     * Fills REFUND_DAY_WHERE with today's month-day and status 9, then counts the matching Order
     * rows.
     */
    public static int countRefundOrders() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return !PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "adfdf68a9624fd1b73c0e33f32efb9ac", 4611686018427387904L) ? DbHelper.queryInt(CursorMapper.countMapper(), Order.class, String.format(REFUND_DAY_WHERE, TimeUtil2.getTodayMonthDay(), 9), "") : ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "adfdf68a9624fd1b73c0e33f32efb9ac")).intValue();
    }

    /**
     * Uses the same day count as countCancelledOrders with code 0, which is the value of
     * OrderFilterHelper.FILTER_DEFAULT.
     */
    public static int countNoFinishAll() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return !PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c9eb04fdfb91a49fa33f5c04e1a7a2d5", 4611686018427387904L) ? OrderDbUtils.countOrdersByDay(TimeUtil2.getTodayMonthDay(), 0) : ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c9eb04fdfb91a49fa33f5c04e1a7a2d5")).intValue();
    }

    /**
     * Day count with code 13, the value of OrderFilterHelper.FILTER_FINISH.
     */
    public static int countFinishedOrders() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return !PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b71e1f10e2a8323a4dfc621b3e4cd9a2", 4611686018427387904L) ? OrderDbUtils.countOrdersByDay(TimeUtil2.getTodayMonthDay(), 13) : ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b71e1f10e2a8323a4dfc621b3e4cd9a2")).intValue();
    }

    /**
     * The reminder instant is computed once per call. Because the comparison is a strict <, an
     * order whose delivery_btime equals that second is not counted.
     */
    public static int countOverdueDelivery() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return !PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "03d6b78649531bb4d0d6b301c980a8d0", 4611686018427387904L) ? DbHelper.queryInt(CursorMapper.countMapper(), Order.class, String.format(DELIVERY_TIMEOUT_WHERE, Long.valueOf(getPreOrderReminderTime())), "") : ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "03d6b78649531bb4d0d6b301c980a8d0")).intValue();
    }

    /**
     * Argument order matters: the cutoff must fill the customer_order_time slot and the reminder
     * time must fill the delivery_btime slot.
     */
    public static int countLogisticsPickup() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return !PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7e20de70d19567c4d53e4f6ba37b232b", 4611686018427387904L) ? DbHelper.queryInt(CursorMapper.countMapper(), Order.class, String.format(PICKUP_COMPLETED_WHERE, Long.valueOf(OrderDbUtils.getLogisticsCutoffSeconds()), Long.valueOf(getPreOrderReminderTime())), "") : ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7e20de70d19567c4d53e4f6ba37b232b")).intValue();
    }

    /**
     * The clause has no time inputs, so the count depends only on the stored rows.
     */
    public static int countSlowAppeal() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return !PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ec0e12069a0df9c3187155ba084884f7", 4611686018427387904L) ? DbHelper.queryInt(CursorMapper.countMapper(), Order.class, APPEAL_SLOW_WHERE, "") : ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ec0e12069a0df9c3187155ba084884f7")).intValue();
    }

    /**
     * The threshold goes into the delivery_btime test and the window start into the confirmTime
     * test. Swapping the two arguments changes which orders are counted.
     */
    public static int countFoodDoneOverdue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return !PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ab1ed78377513aeda924adefe897c6b1", 4611686018427387904L) ? DbHelper.queryInt(CursorMapper.countMapper(), Order.class, String.format(FOOD_DONE_TIMEOUT_WHERE, Long.valueOf(getOverdueThresholdMillis()), Long.valueOf(getFoodButtonWindowStart())), "") : ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ab1ed78377513aeda924adefe897c6b1")).intValue();
    }

    /**
     * Uses the same redirect key and query as countCancelledOrders, written as an early return.
     */
    private static int countCancelledOrdersImpl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d5c2f7e045965ff1288bf0888d273eeb", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d5c2f7e045965ff1288bf0888d273eeb")).intValue();
        }
        return OrderDbUtils.countOrdersByDay(TimeUtil2.getTodayMonthDay(), 14);
    }

    /**
     * Mirrors countRefundOrders, with the same key and the same status 9.
     */
    private static int countRefundOrdersImpl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "adfdf68a9624fd1b73c0e33f32efb9ac", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "adfdf68a9624fd1b73c0e33f32efb9ac")).intValue();
        }
        return DbHelper.queryInt(CursorMapper.countMapper(), Order.class, String.format(REFUND_DAY_WHERE, TimeUtil2.getTodayMonthDay(), 9), "");
    }

    /**
     * Mirrors countNoFinishAll with code 0.
     */
    private static int countNoFinishAllImpl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c9eb04fdfb91a49fa33f5c04e1a7a2d5", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c9eb04fdfb91a49fa33f5c04e1a7a2d5")).intValue();
        }
        return OrderDbUtils.countOrdersByDay(TimeUtil2.getTodayMonthDay(), 0);
    }

    /**
     * Mirrors countFinishedOrders with code 13.
     */
    private static int countFinishedOrdersImpl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b71e1f10e2a8323a4dfc621b3e4cd9a2", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b71e1f10e2a8323a4dfc621b3e4cd9a2")).intValue();
        }
        return OrderDbUtils.countOrdersByDay(TimeUtil2.getTodayMonthDay(), 13);
    }

    /**
     * Mirrors countOverdueDelivery and uses the same reminder instant in seconds.
     */
    private static int countOverdueDeliveryImpl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "03d6b78649531bb4d0d6b301c980a8d0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "03d6b78649531bb4d0d6b301c980a8d0")).intValue();
        }
        return DbHelper.queryInt(CursorMapper.countMapper(), Order.class, String.format(DELIVERY_TIMEOUT_WHERE, Long.valueOf(getPreOrderReminderTime())), "");
    }

    /**
     * Runs the same query as countConfirmOrders, with no PatchProxy check.
     */
    private static int countConfirmOrdersImpl() {
        return DbHelper.queryInt(CursorMapper.countMapper(), Order.class, UNFINISHED_WHERE, "");
    }

    /**
     * Mirrors countLogisticsPickup and keeps the same argument order.
     */
    private static int countLogisticsPickupImpl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7e20de70d19567c4d53e4f6ba37b232b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7e20de70d19567c4d53e4f6ba37b232b")).intValue();
        }
        return DbHelper.queryInt(CursorMapper.countMapper(), Order.class, String.format(PICKUP_COMPLETED_WHERE, Long.valueOf(OrderDbUtils.getLogisticsCutoffSeconds()), Long.valueOf(getPreOrderReminderTime())), "");
    }

    /**
     * Mirrors countSlowAppeal.
     */
    private static int countSlowAppealImpl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ec0e12069a0df9c3187155ba084884f7", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ec0e12069a0df9c3187155ba084884f7")).intValue();
        }
        return DbHelper.queryInt(CursorMapper.countMapper(), Order.class, APPEAL_SLOW_WHERE, "");
    }

    /**
     * Mirrors countFoodDoneOverdue and keeps the same argument order.
     */
    private static int countFoodDoneOverdueImpl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ab1ed78377513aeda924adefe897c6b1", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ab1ed78377513aeda924adefe897c6b1")).intValue();
        }
        return DbHelper.queryInt(CursorMapper.countMapper(), Order.class, String.format(FOOD_DONE_TIMEOUT_WHERE, Long.valueOf(getOverdueThresholdMillis()), Long.valueOf(getFoodButtonWindowStart())), "");
    }

    /**
     * Adds the store's pre-order reminder to server time and returns the sum in seconds. With no
     * PoiInfo the offset is 0, so the result is simply the current server second.
     */
    public static long getPreOrderReminderTime() {
        long j;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a443d069fa313a9b81e1509c9aa2163d", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a443d069fa313a9b81e1509c9aa2163d")).longValue();
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            j = poiInfo.getPreOrderReminderInMillis();
        } else {
            j = 0;
        }
        // The division comes after the addition and truncates. For example, 10,000,500 ms plus a
        // 600,000 ms reminder gives 10,600,500 ms, which becomes 10,600.
        return (TimeUtil2.getServerTimeMillis() + j) / 1000;
    }

    /**
     * Returns 0 when PoiInfo is missing. The delivery_btime test in FOOD_DONE_TIMEOUT_WHERE then
     * needs delivery_btime>0 and delivery_btime*1000<0 at once, so that branch matches nothing.
     */
    public static long getOverdueThresholdMillis() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "887eb0a52c5a8d29eb96665a4658e54b", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "887eb0a52c5a8d29eb96665a4658e54b")).longValue();
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return 0;
        }
        // preOrderReminder is treated as minutes. For example, 15 adds 900,000 ms to the window
        // start. getFoodButtonWindowStart reads PoiInfo again on its own.
        return getFoodButtonWindowStart() + poiInfo.preOrderReminder * 60 * 1000;
    }

    /**
     * Returns 0 when PoiInfo is missing, so the confirmTime test in FOOD_DONE_TIMEOUT_WHERE
     * compares against 0.
     */
    public static long getFoodButtonWindowStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bda3e58fab04e35a21131e7490c72f76", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bda3e58fab04e35a21131e7490c72f76")).longValue();
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return 0;
        }
        // foodButtonTimeWindow is treated as seconds. For example, a window of 300 gives server
        // time minus 300,000 ms.
        return TimeUtil2.getServerTimeMillis() - poiInfo.foodButtonTimeWindow * 1000;
    }

    /**
     * Returns right after submitting the work, before any count exists. The result must not be
     * null and goes with the OrderCountQuery singleton into a CountQueryTask on the background
     * thread.
     */
    public static void queryCounts(@NonNull MethodChannel.Result result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2bd0af7925c9a13249c26321ad8b9302", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2bd0af7925c9a13249c26321ad8b9302");
            return;
        }
        OrderCountQuery query = OrderCountQuery.getInstance();
        ThreadManager.getInstance().submit(ThreadManager.ThreadType.BACKGROUND, new CountQueryTask(query, result));
    }

    /**
     * Runs all the counts away from the UI thread and replies through result once they are done.
     */
    private static void returnCounts(final MethodChannel.Result result) {
        Object[] objArr = {result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0058712f893ad77a65a10cdbadd1ddda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0058712f893ad77a65a10cdbadd1ddda");
        } else {
            ThreadManager.getInstance().submit(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    // The array order is what the receiver gets: cancelled, refund, code-0 day
                    // count, code-13 day count, overdue delivery, confirm, logistics pickup, slow
                    // appeal, food-done overdue. Reordering this list changes what each index
                    // means on the Flutter side.
                    final int[] iArr = {OrderCountHelper.countCancelledOrders(), OrderCountHelper.countRefundOrders(), OrderCountHelper.countNoFinishAll(), OrderCountHelper.countFinishedOrders(), OrderCountHelper.countOverdueDelivery(), OrderCountHelper.countConfirmOrders(), OrderCountHelper.countLogisticsPickup(), OrderCountHelper.countSlowAppeal(), OrderCountHelper.countFoodDoneOverdue()};
                    // hand the counts back on the UI thread
                    ThreadManager.getInstance().submit(ThreadManager.ThreadType.UI, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // java.lang.Runnable
                        public final void run() {
                            // Flutter requires MethodChannel.Result replies on the platform main
                            // thread, which is why this runs in the UI task rather than in the
                            // background one.
                            result.success(iArr);
                        }
                    });
                }
            });
        }
    }

    /**
     * Counts rows with status 2 or 3 using UNFINISHED_WHERE as is, with no PatchProxy check.
     */
    public static int countConfirmOrders() {
        return DbHelper.queryInt(CursorMapper.countMapper(), Order.class, UNFINISHED_WHERE, "");
    }
}
