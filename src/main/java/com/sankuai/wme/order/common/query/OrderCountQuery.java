/*
 * Builds SQL filter strings for order-count queries and runs them through DbHelper with a count
 * mapper, returning plain ints. Most counts select CommonOrderTable rows that have a
 * CommonTabIndexTable row for a given tab index, optionally narrowed by a day, status or
 * delivery-time filter. The tab-index variants query CommonTabIndexTable directly instead.
 * CountQueryTask calls the public static counters on a background thread. The singleton also
 * tracks the shop's pre-order reminder setting and broadcasts reload events when it changes.
 */
package com.sankuai.wme.order.common.query;

import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;
import android.util.Log;

import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.poupwindow.OrderCountHelper;
import com.sankuai.meituan.waimaib.account.PoiInfoChangeListener;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.orderapi.bean.common.CommonOrderTable;
import com.sankuai.wme.orderapi.bean.common.CommonTabIndexTable;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;

import io.flutter.plugin.common.MethodChannel;

import java.util.Calendar;

public final class OrderCountQuery {
    public static final String TAG = "CommonOrderCountQuery";
    
    public static final OrderCountQuery INSTANCE = new OrderCountQuery();
    
    /**
     * Template for the in-list of tab indexes: for example, 3 gives tabIndex in (3). Because the
     * exists subquery joins on wmOrderViewId, each order row counts once no matter how many
     * matching tab rows it has.
     */
    public static final String tabIndexExistsClause =
            " exists (select 1 from CommonTabIndexTable where CommonTabIndexTable.wmOrderViewId = CommonOrderTable.wmOrderViewId and CommonTabIndexTable.tabIndex in (%s)) ";
    
    /**
     * Used against CommonTabIndexTable directly, with the value quoted, so tab 1 becomes tabIndex
     * = '1'.
     */
    public static final String tabIndexClause =
            "tabIndex = '%s'";
    
    /**
     * Takes the day first and then the status; refund types 1 to 5 are fixed in the text.
     */
    public static final String dayStatusRefundFilter =
            "orderDay='%s' and status='%s' and  refundType in(1,2,3,4,5)";
    
    /**
     * Reminder setting cached from the current shop info, 0 when none is loaded; it is compared on
     * each shop-info change to decide whether to broadcast.
     */
    public long preOrderReminderMillis;
    
    public static OrderCountQuery getInstance() {
        return INSTANCE;
    }
    
    public OrderCountQuery() {
        // Reads the shop info twice; a null result leaves the value at 0.
        this.preOrderReminderMillis =
                PoiManager.getInstance().getPoiInfo() == null ? 0 : PoiManager.getInstance().getPoiInfo().getPreOrderReminderInMillis();
        
        PoiManager.getInstance().addListener(new PoiInfoChangeListener() {
            @Override
            public void onPoiInfoChanged(PoiInfo oldPoiInfo, PoiInfo newPoiInfo) {
                // Only a changed reminder value triggers the broadcasts, so unrelated shop-info
                // updates cause no reload.
                if (preOrderReminderMillis != newPoiInfo.getPreOrderReminderInMillis()) {
                    preOrderReminderMillis = newPoiInfo.getPreOrderReminderInMillis();
                    // Two events go out: one asking for the counts to be reloaded, and one
                    // matching the order-table change broadcast.
                    BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/reloadOrderCount", null);
                    BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/orderDBchanged", null);
                    AppLogger.logInfo(TAG, "native侧发广播：waimai_e_flutter_order/orderDBchanged 和 waimai_e_flutter_order/reloadOrderCount");
                }
            }
        });
    }
    
    /**
     * Starts CountQueryTask on a background thread. The Flutter result is completed later on the
     * UI thread by CountResultPoster, not here.
     */
    private void dispatchCountQuery(@NonNull final MethodChannel.Result result) {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new CountQueryTask(this, result));
    }
    
    @WorkerThread
    private static int countTab8TodayCached() {
        String today = TimeUtil2.getTodayMonthDay();
        return countByTab(8, String.format("orderDay='%s'", today));
    }
    
    @WorkerThread
    private static int countTab7TodayCached() {
        return countByTab(7, String.format("orderDay='%s'", TimeUtil2.getTodayMonthDay()));
    }
    
    /**
     * Wraps a tab-index test and a subquery on CommonOrderTable in parentheses so callers can
     * chain several with or. For example, tabClause(1, "delivery_btime<=0") gives (tabIndex = '1'
     * and wmOrderViewId in (select wmOrderViewId from CommonOrderTable where delivery_btime<=0)).
     */
    private static String tabClause(int tabIndex, String tabFilter) {
        String clause = String.format(tabIndexClause, tabIndex)
                + " and wmOrderViewId in (select wmOrderViewId from CommonOrderTable where " + tabFilter + ")";
        return "(" + clause + ")";
    }
    
    private static String todayTab7Clause() {
        return tabClause(7, String.format("orderDay='%s'", TimeUtil2.getTodayMonthDay()));
    }
    
    private static String deliveryOverdueClause() {
        // Tab 1 orders that have no positive delivery time.
        return tabClause(1, "delivery_btime<=0");
    }
    
    private static String todayDeliveryWindowClause() {
        // start of the current day, in seconds
        Calendar calendar = Calendar.getInstance();
        // Server time, not the device clock, decides which day is today; the calendar still uses
        // the default time zone for the midnight cut.
        calendar.setTimeInMillis(TimeUtil2.getServerTimeMillis());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Divided by 1000 to match delivery_btime, which other filters here multiply by 1000 to
        // compare with milliseconds. With a startOfDay of 3600, the window runs from 3600
        // inclusive to 90000 exclusive.
        long startOfDay = calendar.getTimeInMillis() / 1000L;
        // A fixed 86400 seconds is added, so the window is always 24 hours long.
        long endOfDay = startOfDay + 86400L;
        return tabClause(1, " delivery_btime<" + endOfDay + " and delivery_btime>=" + startOfDay);
    }
    
    @WorkerThread
    public static int countTabIndexOrders() {
        // Each part is already parenthesized by tabClause, so the or chain keeps each tab test
        // paired with its own filter.
        String clause = todayTab7Clause()
                + " or " + deliveryOverdueClause()
                + " or " + todayDeliveryWindowClause();
        // Rows are grouped by order id, so tab rows for the same order fall into one group before
        // the count mapper reads the cursor.
        String[] groupBy = new String[]{"wmOrderViewId"};
        
        return DbHelper.queryIntWithArgs(CursorMapper.countMapper(),
                CommonTabIndexTable.class, clause, groupBy, "");
    }
    
    @WorkerThread
    public static int countTabIndexDeliveryOrders() {
        String cause = deliveryOverdueClause()
                + " or " + todayDeliveryWindowClause();
        // Uses the same two delivery clauses as above, but without grouping.
        return DbHelper.queryInt(CursorMapper.countMapper(),
                CommonTabIndexTable.class, cause, "");
    }
    
    @WorkerThread
    private static int countTab9Cached() {
        return countByTab(9);
    }
    
    @WorkerThread
    private static int countTab10Cached() {
        return countByTab(10);
    }
    
    @WorkerThread
    private static int countTab1OverdueCached() {
        return countByTab(1, String.format("delivery_btime<=0 or delivery_btime<%s", OrderCountHelper.getPreOrderReminderTime()));
    }
    
    @WorkerThread
    private static int countTab0Cached() {
        return countByTab(0);
    }
    
    @WorkerThread
    private static int countTab4Cached() {
        return countByTab(4, String.format("(delivery_btime<=0 and order_time>=%s or (delivery_btime<%s))",
                OrderDbUtils.getLogisticsCutoffSeconds(), OrderCountHelper.getPreOrderReminderTime()));
    }
    
    @WorkerThread
    private static int countTab6Cached() {
        return countByTab(6);
    }
    
    @WorkerThread
    private static int countTab3Cached() {
        return countByTab(3);
    }
    
    @WorkerThread
    private static int countTab5Cached() {
        return countByTab(5
                , String.format(" (delivery_btime>0 and delivery_btime*1000<%s) " +
                        "or (slaTag != 1 and delivery_btime<=0 and confirmTime*1000<%s) " +
                        "or (slaTag == 1 and delivery_btime<=0)", OrderCountHelper.getOverdueThresholdMillis(), OrderCountHelper.getFoodButtonWindowStart()));
    }
    
    @WorkerThread
    private static int countByTab(final int tabIndex) {
        String clause = String.format(tabIndexExistsClause, tabIndex);
        Log.e("CommonOrderCountQuery", "getOrderCountByTab: " + clause);
        return DbHelper.queryInt(CursorMapper.countMapper(), CommonOrderTable.class,
                clause, "");
    }
    
    private static int countByTab(final int tabIndex, final String constraint) {
        // The constraint is wrapped in parentheses so an or inside it cannot escape the exists
        // test: tab 1 with "a or b" gives exists(...) and (a or b).
        String clause = String.format(tabIndexExistsClause, tabIndex)
                + " and (" + constraint + ")";
        Log.e("CommonOrderCountQuery", "getOrderCountByTabWithConstraint: " + clause);
        return DbHelper.queryInt(CursorMapper.countMapper(), CommonOrderTable.class,
                clause, "");
    }
    
    @WorkerThread
    private static int countRefundedTodayCached() {
        String clause = String.format(dayStatusRefundFilter,
                TimeUtil2.getTodayMonthDay(), 9);
        
        return DbHelper.queryInt(CursorMapper.countMapper(), CommonOrderTable.class,
                clause, "");
    }
    
    @WorkerThread
    private static int countStatus8TodayCached() {
        String clause = String.format("status='%s'  and orderDay='%s' ",
                8, TimeUtil2.getTodayMonthDay());
        
        return DbHelper.queryInt(CursorMapper.countMapper(), CommonOrderTable.class, clause, "");
    }
    
    @WorkerThread
    private static int countByStatusToday(int status) {
        String clause = String.format("status='%s'  and orderDay='%s' ",
                status, TimeUtil2.getTodayMonthDay());
        
        return DbHelper.queryInt(CursorMapper.countMapper(), CommonOrderTable.class, clause, "");
    }
    
    public static int countTab9() {
        return countByTab(9);
    }
    
    public static int countTab10() {
        return countByTab(10);
    }
    
    public static int countTab3() {
        return countByTab(3);
    }
    
    /**
     * orderDay is compared with TimeUtil2's month-day string for today, so only orders placed on
     * the current day count.
     */
    public static int countTab8Today() {
        String today = TimeUtil2.getTodayMonthDay();
        return countByTab(8, String.format("orderDay='%s'", today));
    }
    
    public static int countRefundedToday() {
        // Day first, then status 9, giving today's status-9 orders with refund type 1 to 5.
        String clause = String.format(dayStatusRefundFilter,
                TimeUtil2.getTodayMonthDay(), 9);
        
        return DbHelper.queryInt(CursorMapper.countMapper(), CommonOrderTable.class,
                clause, "");
    }
    
    public static int countTab7Today() {
        return countByTab(7, String.format("orderDay='%s'", TimeUtil2.getTodayMonthDay()));
    }
    
    public static int countTab1Overdue() {
        // Tab 1 orders with no delivery time, or with a delivery time earlier than the reminder
        // time from OrderCountHelper.
        return countByTab(1, String.format("delivery_btime<=0 or delivery_btime<%s", OrderCountHelper.getPreOrderReminderTime()));
    }
    
    public static int countStatus8Today() {
        // Today's orders with status 8, whatever their tab.
        String clause = String.format("status='%s'  and orderDay='%s' ",
                  8, TimeUtil2.getTodayMonthDay());
        
        return DbHelper.queryInt(CursorMapper.countMapper(), CommonOrderTable.class, clause, "");
    }
    
    public static int countTab0() {
        return countByTab(0);
    }
    
    public static int countTab4Pending() {
        // SQL binds AND tighter than OR, so this reads as (no delivery time and ordered at or
        // after the logistics cutoff) or (delivery time before the reminder time).
        return countByTab(4, String.format("(delivery_btime<=0 and order_time>=%s or (delivery_btime<%s))",
                OrderDbUtils.getLogisticsCutoffSeconds(), OrderCountHelper.getPreOrderReminderTime()));
    }
    
    public static int countTab6() {
        return countByTab(6);
    }
    
    public static int countTab5() {
        // Three alternatives: a set delivery time before the overdue threshold; no delivery time,
        // slaTag not 1 and confirmed before the food-button window start; or no delivery time with
        // slaTag 1. delivery_btime and confirmTime are multiplied by 1000 before being compared
        // with the thresholds.
        return countByTab(5
                , String.format(" (delivery_btime>0 and delivery_btime*1000<%s) " +
                        "or (slaTag != 1 and delivery_btime<=0 and confirmTime*1000<%s) " +
                        "or (slaTag == 1 and delivery_btime<=0)", OrderCountHelper.getOverdueThresholdMillis(), OrderCountHelper.getFoodButtonWindowStart()));
    }

}
