/*
 * Keeps the locally cached order tables (Order, CommonOrderTable, CommonTabIndexTable) trimmed,
 * queried and reset through DbHelper. Retention windows come from the current PoiInfo, with a
 * fallback to the day constants when the info is missing or holds a non-positive value. Each
 * window becomes a cutoff in seconds: server time minus the window. Query methods hand DbHelper a
 * CursorMapper that turns the cursor into the result and are called directly on the caller's
 * thread. The Order-table purge, the full clear and the privacy update are instead posted to the
 * ORDER thread pool.
 */
package com.sankuai.meituan.meituanwaimaibusiness.bean.order;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.bean.db.OrderSelectionUtilsKt;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.order.common.sync.CommonOrderSyncState;
import com.sankuai.wme.order.sync.NewOrderSyncManager;
import com.sankuai.wme.order.sync.OrderSyncManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.common.CommonOrderTable;
import com.sankuai.wme.orderapi.bean.common.CommonTabIndexTable;
import com.sankuai.wme.orderapi.util.OrderVersionUtils;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class OrderDbUtils {

    /**
     * 86,400,000 ms. Being a long, it forces `days * ONE_DAY_MILLIS` into long arithmetic, so a
     * large day count cannot overflow int.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * Order status for closed orders; getEndedOrders also treats status 3 as ended, and
     * getOrdersByDay excludes both.
     */
    public static final int STATUS_CLOSED = 2;


    /**
     * Fallback retention days, used when PoiInfo is null or reports zero or less.
     */
    public static final int DEFAULT_NEW_ORDER_REMAIN_DAY = 7;
    public static final int DEFAULT_LOGISTICS_REMAIN_DAY = 1;


    /**
     * Returns the logistics cutoff in seconds. Example: server time 700,000,000 ms and a 1-day
     * window gives (700,000,000 − 86,400,000) / 1000 = 613,600.
     */
    public static long getLogisticsCutoffSeconds() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        int logisticsRemain = 0;
        if (poiInfo != null) {
            logisticsRemain = poiInfo.logisticsOrderRemainDay;
        }
        // Zero covers both a missing PoiInfo and a field left unset, so the one-day default
        // applies.
        if (logisticsRemain <= 0) {
            logisticsRemain = DEFAULT_LOGISTICS_REMAIN_DAY;
        }
        return (TimeUtil2.getServerTimeMillis() - logisticsRemain * ONE_DAY_MILLIS) / 1000;
    }


    /**
     * 删除旧订单，Order 表的删除为异步操作
     */
    public static void removeOldOrders() {
        // Each tab category gets its own cutoff. New orders use newOrderRemainDay, logistics uses
        // logisticsOrderRemainDay, and everything else is fixed at two days.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        int newOrderRemain = poiInfo == null ? 0 : poiInfo.newOrderRemainDay;
        int logisticsRemain = poiInfo == null ? 0 : poiInfo.logisticsOrderRemainDay;
        if (newOrderRemain <= 0) {
            newOrderRemain = DEFAULT_NEW_ORDER_REMAIN_DAY;
        }
        if (logisticsRemain <= 0) {
            logisticsRemain = DEFAULT_LOGISTICS_REMAIN_DAY;
        }
        // Server time is read separately for each cutoff, so the three values may differ by the
        // few milliseconds between calls.
        final long newOrderCutoff = (TimeUtil2.getServerTimeMillis() - newOrderRemain * ONE_DAY_MILLIS) / 1000;
        final long logisticsCutoff = (TimeUtil2.getServerTimeMillis() - logisticsRemain * ONE_DAY_MILLIS) / 1000;
        final long otherCutoff = (TimeUtil2.getServerTimeMillis() - 2 * ONE_DAY_MILLIS) / 1000;


        // 这三个是订单的缓存
        deleteWhere(CommonOrderTable.class,
                "order_time <" + newOrderCutoff
                        + " and wmOrderViewId in (select wmOrderViewId from CommonTabIndexTable where tabIndex = 0)"
        );
        // Tab index 4 rows are pruned with the logistics cutoff, while tab index 0 above uses the
        // new-order cutoff.
        deleteWhere(CommonOrderTable.class,
                "order_time <" + logisticsCutoff
                        + " and wmOrderViewId in (select wmOrderViewId from CommonTabIndexTable where tabIndex = 4)"
        );
        // Rows in any other tab use the fixed two-day cutoff.
        deleteWhere(CommonOrderTable.class,
                "order_time <" + otherCutoff
                        + " and wmOrderViewId in (select wmOrderViewId from CommonTabIndexTable where tabIndex <>4 and tabIndex<>0)"
        );
        // Must run after the three CommonOrderTable deletes: it removes tab-index rows whose order
        // no longer exists, so earlier it would miss the rows just orphaned.
        deleteWhere(CommonTabIndexTable.class, "wmOrderViewId not in (select distinct wmOrderViewId from CommonOrderTable)");


        // 这三个是接单的缓存
        final String newOrderWhere = "(" + OrderSelectionUtilsKt.getInstance().newOrderSelection + ")";
        final String logisticsWhere = "(" + OrderSelectionUtilsKt.logisticsSelection() + ")";
        // Covers rows matching neither selection, so each Order row falls under at least one
        // clause. A row matching both the new and logistics selections is deleted if either
        // clause's cutoff applies.
        final String otherWhere = "(" + "not " + newOrderWhere + " and " + "not " + logisticsWhere + ")";
        // Indexes line up with wheres: cuts[i] is the cutoff for wheres[i].
        String[] cuts = new String[]{
                newOrderCutoff + "",
                logisticsCutoff + "",
                otherCutoff + ""};
        final String[] wheres = new String[]{
                newOrderWhere,
                logisticsWhere,
                otherWhere};
        // Starting from null lets the first clause go in without a leading " or ". The result has
        // the form "((sel0 and customer_order_time<c0)) or ((sel1 ...)) or (...)".
        String where = null;
        for (int i = 0, size = wheres.length; i < size; i++) {
            String templet = "customer_order_time<%s";
            String temp = "(" + wheres[i] + " and " + String.format(templet, cuts[i]) + ")";
            where = where == null ? temp : where + " or " + temp;
        }
        AppLogger.logInfo("removeOldOrders where:" + where);
        final String finalWhere = where;
        // Only the Order-table delete is asynchronous, so it may still be pending when this method
        // returns.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.ORDER, new Runnable() {
            @Override
            public final void run() {
                DbHelper.deleteWhere(Order.class, finalWhere);
            }
        });
    }

    /**
     * Wraps DbHelper.deleteWhere to log the deleted row count with the clause under the
     * "magicDelete" tag.
     */
    private static int deleteWhere(Class clazz, String where) {
        int count = DbHelper.deleteWhere(clazz, where);
        AppLogger.logInfo("magicDelete", "deleteData: " + count + " where = " + where);
        return count;
    }


    /**
     * Collects view ids of closed orders into an array sized from the cursor count. A null cursor
     * yields an empty array.
     */
    public static long[] getClosedOrderViewIds() {
        CursorMapper<long[]> mapper = new CursorMapper<long[]>() {
            @Override
            public long[] map(Cursor cursor) {
                long[] result = new long[cursor == null ? 0 : cursor.getCount()];
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int index = 0;
                        do {
                            // Reads column 0 of each row; index runs from 0 to getCount() − 1
                            // because the do-while visits each row once.
                            result[index++] = cursor.getLong(0);
                        } while (cursor.moveToNext());
                    }
                }
                return result;
            }
        };
        // The int status is formatted as a quoted literal, giving order_status='2'.
        String where = String.format(
                "order_status='%s'",
                STATUS_CLOSED
        );
        return DbHelper.queryOrderedWithArgs(mapper, Order.class, where, new String[]{"view_id"}, null, null);
    }

    /**
     * 获取结束订单, 需在子线程执行。
     */
    public static ArrayList<Order> getEndedOrders() {
        // Returns orders with status 2 or 3, highest order_num first; an empty list when none
        // match.
        return DbHelper.queryFirst(
                new CursorMapper<ArrayList<Order>>() {
                    @Override
                    public ArrayList<Order> map(Cursor cursor) {
                        return toOrderList(cursor);
                    }

                    private ArrayList<Order> toOrderList(Cursor cursor) {
                        ArrayList<Order> orders = new ArrayList<>();
                        // The count check is required because the do-while body parses a row
                        // before testing moveToNext.
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToPosition(0);
                            do {
                                orders.add(Order.parseOrderFromCursor(cursor));
                            } while (cursor.moveToNext());
                        }
                        return orders;
                    }
                },
                Order.class,
                String.format("order_status='%s' or order_status='%s'",
                        STATUS_CLOSED,
                        3
                ),
                "order_num desc"
        );
    }

    /**
     * Negative ids short-circuit to null without querying. Otherwise only the first matching row
     * is parsed, and null comes back when no row matches.
     */
    public static Order getOrderByViewId(long viewId) {
        if (viewId < 0) {
            return null;
        }
        return DbHelper.queryFirst(new CursorMapper<Order>() {
                    @Override
                    public Order map(Cursor cursor) {
                        return toOrder(cursor);
                    }

                    private Order toOrder(Cursor cursor) {

                        Order orderTemp = null;
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToPosition(0);
                            orderTemp = Order.parseOrderFromCursor(cursor);
                        }
                        return orderTemp;
                    }
                },
                Order.class,
                String.format("view_id='%s'", viewId),
                null
        );
    }

    /**
     * 某一天的订单
     */
    public static ArrayList<Order> getOrdersByDay(final String day) {
        // Excludes statuses 2 and 3, so for a given day it returns the orders that getEndedOrders
        // does not. The day string is inserted between quotes as given.
        return DbHelper.queryFirst(
                createOrderListParser(),
                Order.class,
                String.format("order_day='%s' and order_status<>'%s' and order_status<>'%s'",
                        day,
                        STATUS_CLOSED,
                        3),
                "order_num desc"
        );
    }

    /**
     * 计算某一天的某种状态订单数量
     */
    public static int countOrdersByDay(final String day, final int orderStatus) {
        // Selection text is built by OrderSelectionUtilsKt; the count itself comes from
        // CursorMapper.countMapper with no ordering.
        String selection = OrderSelectionUtilsKt.buildDayStatusSelection(day, orderStatus);
        return DbHelper.queryInt(CursorMapper.countMapper(), Order.class, selection, "");
    }

    /**
     * 按下单日期、状态和类型统计订单数量
     */
    public static int countOrdersByDayAndType(final String day, final int orderStatus, final int orderType) {
        String selection = OrderSelectionUtilsKt.buildDayStatusTypeSelection(day, orderStatus, orderType);
        return DbHelper.queryInt(CursorMapper.countMapper(), Order.class, selection, "");
    }


    /**
     * Matches orders with pay_status 5 or a partial refund application flag of 1, ordered by
     * ascending order_num.
     */
    public static ArrayList<Order> getPendingRefundOrders() {
        return DbHelper.queryFirst(
                createOrderListParser(),
                Order.class,
                String.format("pay_status='%s' or isPartRefundApply='%s'",
                        5,
                        1
                ),
                "order_num asc"
        );
    }

    /**
     * The three tables are cleared and the Flutter broadcast sent on the ORDER thread. Sync state
     * and the in-memory abnormal-logistics data are reset synchronously, so they are already empty
     * while the table clear may still be queued.
     */
    public static void clearAllOrderData() {

        ThreadManager.getInstance().execute(ThreadManager.ThreadType.ORDER, new Runnable() {
            @Override
            public final void run() {
                DbHelper.clearTable(Order.class);
                DbHelper.clearTable(CommonOrderTable.class);
                DbHelper.clearTable(CommonTabIndexTable.class);
                BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/deleteAllOrders", null);
            }
        });
        clearSyncTimestamps();
        //删除预计送达时间异常订单
        OrderLogisticsAbnormalManager logisticsAbnormalManager = OrderLogisticsAbnormalManager.getInstance();
        logisticsAbnormalManager.orders.clear();
        // Abnormal count is set to -1 rather than 0.
        logisticsAbnormalManager.abnormalCount = -1;

        OrderRepository.getInstance().setCompletedOrderNumSubject(0);
        // Listeners are notified only after the orders list, the count and the completed-order
        // number have been reset, so they read the cleared values.
        logisticsAbnormalManager.notifyAllTopics();
    }

    /**
     * Does nothing for an empty date or a null order. Otherwise it mutates the passed order in
     * place and persists it through OrderRepository.
     */
    public static void setDistributedTime(String simpleDate, Order order) {
        if (TextUtils.isEmpty(simpleDate) || order == null) {
            return;
        }
        if (order == null) {
            return;
        }
        order.distributed_time = simpleDate;
        OrderRepository.getInstance().insertOrUpdateOrder(order);
    }

    /**
     * Cancels both sync managers first, then clears the retail timestamps, the common sync state
     * and the stored order version.
     */
    public static void clearSyncTimestamps() {
        AppLogger.logInfo("deleteAllTimeStamp");
        OrderSyncManager.getInstance().cancel();
        NewOrderSyncManager.getInstance().cancel();
        ObjectIdentity.setBaseUrl("orderUtilNetworkRequestTag");
        clearRetailSyncTimestamps();
        CommonOrderSyncState.getInstance().clearSyncState();
        OrderVersionUtils.clearOrderVersion();

    }


    /**
     * Removes the three stored sync keys (day sequence, ctime, utime); the start and end log lines
     * bracket the removal.
     */
    private static void clearRetailSyncTimestamps() {
        AppLogger.logInfo("retail_order_sync_time, deleteRetailTimeStamp start");
        SpManager.clearObservers().remove("key_order_sync_dayseq");
        SpManager.clearObservers().remove("key_order_sync_ctime");
        SpManager.clearObservers().remove("key_order_sync_utime");

        AppLogger.logInfo("retail_order_sync_time, deleteRetailTimeStamp end");
    }

    /**
     * The userId is placed between quotes as given; results are ordered by descending order_num.
     */
    public static List<Order> getOrdersByUserId(String userId) {
        return DbHelper.queryFirst(
                createOrderListParser(),
                Order.class,
                String.format("wmUserId='%s'", userId),
                "order_num desc"
        );
    }

    /**
     * Among IM-valid orders of the user, keeps the row with the largest order_num. The comparison
     * is strict, so on a tie the earlier row stays: order_nums 5, 9, 9 give the first 9. Returns
     * null when the user has no such order.
     */
    public static Order getLatestOrderByUser(String userId) {
        return DbHelper.queryFirst(
                new CursorMapper<Order>() {
                    @Override
                    public Order map(Cursor cursor) {
                        return toLatestOrder(cursor);
                    }

                    private Order toLatestOrder(Cursor cursor) {
                        Order latestOrder = null;
                        Order orderTemp;
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToPosition(0);
                            do {
                                orderTemp = Order.parseOrderFromCursor(cursor);
                                if (latestOrder == null) {
                                    latestOrder = orderTemp;
                                } else if (latestOrder.order_num < orderTemp.order_num) {
                                    latestOrder = orderTemp;
                                }
                            } while (cursor.moveToNext());
                        }
                        return latestOrder;
                    }
                },
                Order.class,
                String.format("(orderImValid='%s') and wmUserId='%s'",
                        1,
                        userId
                ),
                "order_num desc"
        );
    }

    /**
     * Counts by fetching the matching rows and returning the cursor's row count; a null cursor
     * counts as 0.
     */
    public static int countValidOrdersByUser(String userId) {
        return DbHelper.queryInt(
                new CursorMapper<Integer>() {
                    @Override
                    public Integer map(Cursor cursor) {
                        return toCount(cursor);
                    }

                    private Integer toCount(Cursor cursor) {
                        return cursor != null ? cursor.getCount() : 0;
                    }
                },
                Order.class,
                String.format("(orderImValid='%s') and wmUserId='%s'",
                        1,
                        userId
                ),
                "order_num desc"
        );
    }

    /**
     * Parses each IM-valid order and keeps only its wmUserId. The HashSet removes duplicates when
     * a user has several orders.
     */
    public static HashSet<String> getImValidUserIds() {
        return DbHelper.queryFirst(
                new CursorMapper<HashSet<String>>() {
                    @Override
                    public HashSet<String> map(Cursor cursor) {
                        return toUserIdSet(cursor);
                    }

                    private HashSet<String> toUserIdSet(Cursor cursor) {
                        HashSet<String> userIds = new HashSet<>();
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToPosition(0);
                            do {
                                userIds.add(Order.parseOrderFromCursor(cursor).wmUserId);
                            } while (cursor.moveToNext());
                        }
                        return userIds;
                    }
                },
                Order.class,
                String.format("orderImValid='%s'", 1),
                "order_num desc");
    }

    /**
     * Builds a new mapper on each call. The mapper returns every row as a parsed Order, in cursor
     * order, or an empty list for a null or empty cursor.
     */
    @WorkerThread
    public static CursorMapper<ArrayList<Order>> createOrderListParser() {
        return new CursorMapper<ArrayList<Order>>() {

            @Override
            public ArrayList<Order> map(Cursor cursor) {
                return toOrderList(cursor);
            }

            private ArrayList<Order> toOrderList(Cursor cursor) {
                ArrayList<Order> orderList = new ArrayList<>();
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToPosition(0);
                    do {
                        orderList.add(Order.parseOrderFromCursor(cursor));
                    } while (cursor.moveToNext());
                }
                return orderList;
            }
        };
    }

    /**
     * 更新数据库隐私号降级字段
     */
    public static void updatePrivacyPhoneDegrade() {
        // Sets privacyDegrade to 1 on every Order row whose utime falls within the last day.
        // Example: server time 700,000,000 ms gives utime>=613,600.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.ORDER, new Runnable() {
            @Override
            public final void run() {
                ContentValues values = new ContentValues();
                values.put("privacyDegrade", 1);
                long utime = (TimeUtil2.getServerTimeMillis() - ONE_DAY_MILLIS) / 1000;
                int result = DbHelper.update(Order.class, values, "utime>=" + utime, null);
                AppLogger.logInfo("updateDBPrivacyPhoneDegrade result:" + result);
                // Observers of the Order table are notified after the update, whatever the number
                // of rows changed.
                DbManager.getInstance().notifyObservers(Order.class);
            }
        });
    }
}
