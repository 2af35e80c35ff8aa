/*
 * Keeps the local order tables in step with order data from sync: it merges change batches into
 * stored CommonOrderTable rows, inserts new orders, replaces their CommonTabIndexTable rows, and
 * answers lookups by view id or status. On each write path, the tab-index rows for the affected
 * view ids are deleted first, then the new tab rows are written, and then the order rows. Success
 * is judged by the written count matching the list size. A write path bumps the order version
 * through OrderVersionUtils once it has entries to write. The cursor readers built in the static
 * block turn most query results here into one row or a list of rows.
 */
package com.sankuai.wme.order.common.db;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainEventReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.common.CommonOrderData;
import com.sankuai.wme.orderapi.bean.common.CommonOrderTable;
import com.sankuai.wme.orderapi.bean.common.CommonTabIndexTable;
import com.sankuai.wme.orderapi.util.OrderVersionUtils;
import com.sankuai.wme.raptor.OrderReceiveMetrics;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Func1;

public final class CommonOrderDBHelper {
    public static final String TAG = "CommonOrderDBHelper";
    /**
     * Default passed to optLong so that a commonInfo without a usable wm_order_id_view can be told
     * apart. An id that really equals -100 is skipped the same way.
     */
    public static final long INVALID_ORDER_ID = -100L;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final CursorMapper<ArrayList<CommonOrderTable>> LIST_READER;
    public static final CursorMapper<CommonOrderTable> SINGLE_READER;

    static {
        Paladin.record(-4395431484422832196L);
        LIST_READER = new CursorMapper<ArrayList<CommonOrderTable>>() {
            @Override
            public ArrayList<CommonOrderTable> map(Cursor cursor) {
                return readOrderList(cursor);
            }

            private ArrayList<CommonOrderTable> readOrderList(Cursor cursor) {
                ArrayList<CommonOrderTable> list = new ArrayList<>();
                // A null or empty cursor yields an empty list, never null. Rows the mapper returns
                // as null are dropped, so the list can be shorter than getCount().
                if (cursor != null && cursor.getCount() > 0) {
                    // Positions on the first row explicitly because the do-while reads the current
                    // row before it advances.
                    cursor.moveToPosition(0);
                    do {
                        CommonOrderTable table = DbManager.getInstance().getMapper(CommonOrderTable.class).fromCursor(cursor);
                        if (table != null) {
                            list.add(table);
                        }
                    } while (cursor.moveToNext());
                }
                return list;
            }
        };

        SINGLE_READER = new CursorMapper<CommonOrderTable>() {
            @Override
            public CommonOrderTable map(Cursor cursor) {
                return readFirstOrder(cursor);
            }

            private CommonOrderTable readFirstOrder(Cursor cursor) {
                CommonOrderTable table = null;
                // Reads only the first row. A null or empty cursor gives null, which
                // getOrderByViewId passes on as order not stored.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToPosition(0);
                    table = DbManager.getInstance().getMapper(CommonOrderTable.class).fromCursor(cursor);
                }
                return table;
            }
        };
    }

    /**
     * 同步最新的订单情况数据
     *
     * @param orders changes 请求成功返回的数据JSONArray，如{@code {"orderInfo":"{...}", "commonInfo": "{}"}}
     * @return 是否同步成功
     */
    @WorkerThread
    public static boolean syncChangedOrders(JSONArray orders, String traceId) {
        // When PatchProxy reports support for this method, the call and its result are handed to
        // PatchProxy.accessDispatch and the body below is skipped. The other methods open with the
        // same check.
        if (PatchProxy.isSupport(new Object[]{orders, traceId}, null, changeQuickRedirect, true, "8d9eabcf893e24e35e4ed161cfa3e4ea", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{orders, traceId}, null, changeQuickRedirect, true, "8d9eabcf893e24e35e4ed161cfa3e4ea");
        }
        final boolean result;
        // A null batch counts as success with no logging, metrics or version change.
        if (orders == null) {
            return true;
        }
        AppLogger.logInfo("订单同步", "订单更新：开始","size=" + orders.length());
        List<CommonOrderTable> commonOrders = new ArrayList<>();
        List<CommonTabIndexTable> commonTabIndices = new ArrayList<>();
        List<String> viewIdsOfTabList = new ArrayList<>();
        StringBuilder orderViewIds = new StringBuilder();
        // Reported ids are comma-separated; for example, 3 entries with ids 11, 12 and 13 give
        // "11,12,13".
        // The version is bumped for any non-empty batch, even if every entry is later skipped.
        if (orders.length() > 0) {
            OrderVersionUtils.incrementOrderVersion();
        }
        for (int i = 0; i < orders.length(); i++) {
            final JSONObject orderJson = orders.optJSONObject(i);
            // Entries without commonInfo are skipped and add no id to the report string.
            if (!orderJson.has("commonInfo")) {
                continue;
            }
            final String commonInfo = orderJson.optString("commonInfo");
            try {
                // A commonInfo string that is not valid JSON throws and is caught below, so one
                // bad entry is logged and the loop moves on to the next.
                final JSONObject commonJson = new JSONObject(commonInfo);
                long wmOrderViewId = commonJson.optLong("wm_order_id_view", INVALID_ORDER_ID);
                if (wmOrderViewId != INVALID_ORDER_ID) {
                    if (orderViewIds.length() > 0) {
                        orderViewIds.append(",");
                    }
                    orderViewIds.append(wmOrderViewId);
                    // Having tabIndexes at all, even as an empty array, puts the id on the delete
                    // list. An empty array therefore clears every stored tab row for that order
                    // while adding none.
                    if (commonJson.has("tabIndexes")) {
                        viewIdsOfTabList.add(String.valueOf(wmOrderViewId));
                        JSONArray indexes = commonJson.optJSONArray("tabIndexes");
                        if (indexes != null && indexes.length() > 0) {
                            for (int index = 0; index < indexes.length(); index++) {
                               commonTabIndices.add(new CommonTabIndexTable(wmOrderViewId, indexes.optInt(index)));
                            }
                        }
                    }
                    final String orderInfo = orderJson.optString("orderInfo");
                    // Only orders already stored are updated. If no row exists for the id, null
                    // comes back and nothing is added to the order table, though the entry's tab
                    // rows are still replaced.
                    CommonOrderTable table = updateOrderFromInfo(wmOrderViewId, commonJson, commonInfo, orderInfo);
                    if (table != null) {
                        table.setTraceID(traceId);
                        commonOrders.add(table);
                    }
                }
            } catch (JSONException e) {
                AppLogger.logInfo("订单同步", "订单更新：解析失败异常信息：" + AppLogger.describeThrowable(e));
            }
        }
        AppLogger.logInfo("订单同步", "订单更新：解析完成异常信息：commonOrders size=" + commonOrders.size() + " commonTabIndices.size=" + commonTabIndices.size());
        boolean updateResult;
        if (!CollectionUtil.isEmpty(viewIdsOfTabList)) {
            // Old tab rows for every id that sent tabIndexes are removed before the new set is
            // written, so tabs missing from the new list do not survive the replace.
            int deleteCount = DbHelper.deleteWhere(CommonTabIndexTable.class, String.format("wmOrderViewId in (%s)", TextUtils.join(",", viewIdsOfTabList)));
            AppLogger.logInfo("订单同步", "订单更新：先删除数据deleteCount = " + deleteCount);
            final int changedItemCount = DbHelper.replaceList(commonTabIndices, null);
            // Success means every built tab row was written. For example, 4 rows built and 3
            // written gives false.
            if (changedItemCount == commonTabIndices.size()) {
                updateResult = true;
            } else {
                updateResult = false;
            }
        } else {
            updateResult = true;
        }
        AppLogger.logInfo("订单同步", "订单更新：tab表更新状态" + (updateResult ? "更新CommonTabIndexTable表成功" : "更新CommonTabIndexTable表失败"));
        // When no order row was built, the tab result alone decides. Otherwise both tables must
        // succeed for the batch to count as stored.
        if (!commonOrders.isEmpty()) {
            int changedItemCount = DbHelper.replaceList(commonOrders, null);
            result = changedItemCount == commonOrders.size();
            AppLogger.logInfo("订单同步", "订单更新：订单表更新状态" + (result ? "更新CommonOrderTable表成功" : "更新CommonOrderTable表失败"));
            updateResult = updateResult && result;
        }

        //订单核心指标统计
        JSONObject orderParams = new JSONObject();
        try {
            orderParams.put("orderType", "changes订单入库");
            orderParams.put("result", updateResult ? "入库成功" : "入库失败");
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
        //41000---改变订单入库
        OrderApi.getOrderOperations().updateOrder(41000, orderViewIds + "", updateResult ? 0 : 1001, orderParams.toString());
        AppLogger.logInfo("订单同步", "订单更新：最终状态：" + (updateResult ? "成功" : "失败"));
        //订单接收率统计
        if (updateResult) {
            // The receive-rate metric is counted on success and counted as empty on failure, under
            // the same key.
            OrderReceiveMetrics.reportCount("orderSyncChange", null);
        } else {
            OrderReceiveMetrics.reportEmptyCount("orderSyncChange", null);
        }
        return updateResult;
    }

    /**
     * 解析Json格式的通用订单数据
     *
     * @param commonInfo  通用的信息
     * @param orderInfo 订单信息
     */
    private static CommonOrderTable updateOrderFromInfo(long wmOrderViewId, JSONObject commonJson, String commonInfo, String orderInfo) throws JSONException {
        if (PatchProxy.isSupport(new Object[]{wmOrderViewId, commonJson, commonInfo, orderInfo}, null, changeQuickRedirect, true, "1390e94924062fb11fe9ac7d42cae494", 4611686018427387904L)) {
            return (CommonOrderTable) PatchProxy.accessDispatch(new Object[]{wmOrderViewId, commonJson, commonInfo, orderInfo}, null, changeQuickRedirect, true, "1390e94924062fb11fe9ac7d42cae494");
        }
        // Loads the stored row and lets updateCommonOrder merge the parsed common JSON and both
        // raw strings into it. A missing row returns null, so a change never creates a new order.
        final CommonOrderTable orderTable = getOrderByViewId(wmOrderViewId);
        if (orderTable == null) {
            return null;
        }
        orderTable.updateCommonOrder(commonJson, commonInfo, orderInfo);
        return orderTable;
    }

    /**
     * 通过viewId获得commonOrder
     *
     * @param wmOrderViewId viewId
     * @return 返回订单
     */
    public static CommonOrderTable getOrderByViewId(long wmOrderViewId) {
        if (PatchProxy.isSupport(new Object[]{wmOrderViewId}, null, changeQuickRedirect, true, "f20621068c498cd4bef9242f66a6491b", 4611686018427387904L)) {
            return (CommonOrderTable) PatchProxy.accessDispatch(new Object[]{wmOrderViewId}, null, changeQuickRedirect, true, "f20621068c498cd4bef9242f66a6491b");
        }
        // The view id is formatted into the where clause. SINGLE_READER maps only the first
        // matching row, or gives null when none matches.
        return DbHelper.queryFirst(SINGLE_READER, CommonOrderTable.class, String.format("wmOrderViewId='%s'", wmOrderViewId), null);
    }

    /**
     * 同步新订单和tab表的更新，不进行解析
     *
     * @param commonOrderData 新订单数据
     * @return 是否同步成功
     */
    @WorkerThread
    public static boolean insertNewOrders(@Nullable List<CommonOrderData> commonOrderData, String traceId) {
        if (PatchProxy.isSupport(new Object[]{commonOrderData, traceId}, null, changeQuickRedirect, true, "32a536d8d005288f632ca65f32c60c34", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{commonOrderData, traceId}, null, changeQuickRedirect, true, "32a536d8d005288f632ca65f32c60c34");
        }
        boolean result;
        // Null or empty input returns true before any version bump, logging or metrics.
        if (CollectionUtil.isEmpty(commonOrderData)) {
            return true;
        }
        AppLogger.logInfo("订单同步", "新订单插入：开始size=" + commonOrderData.size());
        OrderVersionUtils.incrementOrderVersion();
        List<CommonOrderTable> commonOrders = new ArrayList<>();
        List<CommonTabIndexTable> commonTabIndices = new ArrayList<>();
        StringBuilder orderViewIds = new StringBuilder();
        // size holds the last index, so commas go only between ids. For example, 3 orders with ids
        // 5, 6 and 7 give "5,6,7".
        final int size = commonOrderData.size() - 1;
        for (int i = 0; i < commonOrderData.size(); i++) {
            CommonOrderData data = commonOrderData.get(i);
            // Each input becomes one order row, tagged with the trace id and queued as is, with no
            // parsing. All of its tab rows are collected for the batch write.
            CommonOrderTable table = data.buildOrderTable();
            table.tempVersion++;
            table.updateVersion();
            table.setTraceID(traceId);
            commonOrders.add(table);
            commonTabIndices.addAll(data.getTabIndexes());
            orderViewIds.append(table.wmOrderViewId);
            if (i != size) {
                orderViewIds.append(",");
            }
        }
        AppLogger.logInfo("订单同步", "新订单插入：解析完成commonOrders size=" + commonOrders.size() + " commonTabIndices.size=" + commonTabIndices.size());
        //先更新tab表
        boolean updateResult = true;
        // Deletion is keyed by the view ids found in the collected tab rows. An order that brings
        // no tab rows keeps whatever tab rows it already had.
        if (!commonTabIndices.isEmpty()) {
            //先删除
            deleteTabIndices(commonTabIndices);
            AppLogger.logInfo("订单同步", "新订单插入：删除无效订单commonOrders size=" + commonOrders.size() + " commonTabIndices.size=" + commonTabIndices.size());
            final int changedItemCount = DbHelper.replaceList(commonTabIndices, null);
            // True only when the replaced count equals the number of tab rows. The order-table
            // write below runs only while this stays true.
            updateResult = changedItemCount == commonTabIndices.size();
            AppLogger.logInfo("订单同步", "新订单插入：tab表插入状态" + (updateResult ? "插入CommonTabIndexTable表成功" : "更新CommonTabIndexTable表失败"));
        }
        // tab表失败时不再写入订单表
        if (!commonOrders.isEmpty()) {
            updateResult = updateResult && DbHelper.replaceList(commonOrders, null) == commonOrders.size();
        }
        AppLogger.logInfo("订单同步", "新订单插入：订单表插入状态" + (updateResult ? "插入成功" : "插入失败"));
        result = updateResult;
        //订单接收率统计
        if (updateResult) {
            OrderReceiveMetrics.reportCount("orderSyncNew", null);
        } else {
            OrderReceiveMetrics.reportEmptyCount("orderSyncNew", null);
        }

        //订单核心指标统计
        JSONObject orderParams = new JSONObject();
        try {
            orderParams.put("orderType", "news订单入库");
            orderParams.put("result", updateResult ? "入库成功" : "入库失败");
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
        //41200---新订单入库
        OrderApi.getOrderOperations().updateOrder(41200, orderViewIds + "", !updateResult ? 1001 : 0, orderParams.toString());

        return result;
    }

    /**
     * Deletes every stored tab row whose wmOrderViewId appears among the given rows, and returns
     * the deleted count. Null or empty input deletes nothing and returns 0. An id carried by
     * several rows repeats in the IN list: rows for 7, 7 and 9 give "7,7,9", which matches the
     * same rows as "7,9".
     */
    private static int deleteTabIndices(List<CommonTabIndexTable> tabIndexData) {
        if (PatchProxy.isSupport(new Object[]{tabIndexData}, null, changeQuickRedirect, true, "78a1c4410716d2dfad0fe8de8527afc1", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{tabIndexData}, null, changeQuickRedirect, true, "78a1c4410716d2dfad0fe8de8527afc1");
        }
        if (tabIndexData == null) {
            return 0;
        }
        List<Long> list = CollectionUtil.map(tabIndexData, new Func1<CommonTabIndexTable, Long>() {
            @Override
            public Long call(CommonTabIndexTable commonTabIndexTable) {
                return commonTabIndexTable.wmOrderViewId;
            }
        });

        if (!CollectionUtil.isEmpty(list)) {
            int deleteCount = DbHelper.deleteWhere(CommonTabIndexTable.class, String.format("wmOrderViewId in (%s)", TextUtils.join(",", list)));
            return deleteCount;
        }
        return 0;
    }

    /**
     * @return 本地已存在的订单数量与插入成功的数量之和
     */
    @WorkerThread
    public static int syncInsertNewOrders(List<CommonOrderData> commonOrderData, String traceId, final DbHelper.ItemCallback itemCallback) {
        if (PatchProxy.isSupport(new Object[]{commonOrderData, traceId, itemCallback}, null, changeQuickRedirect, true, "e336b214b615112696cde9ffe43af4a1", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{commonOrderData, traceId, itemCallback}, null, changeQuickRedirect, true, "e336b214b615112696cde9ffe43af4a1");
        }
        // Reports the chain start, then splits the input into orders already stored and new ones.
        // Only new ones are written, yet the return counts both: 5 inputs with 2 stored and 3
        // inserted give 5.
        ChainMonitorManager2.reportStart(new ChainStartReportInfo("business_order_common", "module_repository_insert_new"
                , "node_start", "syncInsertNewOrders start "));

        //新订单的数据，同步更新新增的和已存在的tab
        List<CommonOrderData> currentAddedOrder = new ArrayList<>();
        List<Long> daySeqs = new ArrayList<>();
        for (CommonOrderData item : commonOrderData) {
            daySeqs.add(item.getWmOrderViewId());
        }
        List<CommonOrderTable> existsOrder = queryOrdersByViewIds(daySeqs);
        // Stored orders are handed to onItemStart here. New ones reach the callback only by
        // passing it to insertList in insertOrdersAndTabs.
        for (CommonOrderTable itemCallB : existsOrder) {
            if (itemCallback != null) {
                itemCallback.onItemStart(itemCallB);
            }
        }

        List<Long> existDay = CollectionUtil.map(existsOrder, new Func1<CommonOrderTable, Long>() {
            @Override
            public Long call(CommonOrderTable commonOrderTable) {
                return commonOrderTable.wmOrderViewId;
            }
        });
        //已经存在本地的不再处理
        for (CommonOrderData item : commonOrderData) {
            // Matching is by view id against the stored rows, so an input whose id is already
            // stored is left out of the insert.
            if (!existDay.contains(item.getWmOrderViewId())) {
                currentAddedOrder.add(item);
            }
        }
        ChainMonitorManager2.reportEvent(new ChainEventReportInfo("business_order_common", "module_repository_insert_new"
                , "node_find_exists", "syncInsertNewOrders findExists "));
        int insertCount = insertOrdersAndTabs(currentAddedOrder, traceId, itemCallback);
        ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("business_order_common", "module_repository_insert_new"
                , "node_end", "syncInsertNewOrders complete insertCount=" + insertCount));
        // Sum of the stored orders found and the rows insertList reports inserted, not a count of
        // successes per input.
        return existsOrder.size() + insertCount;
    }


    /**
     * 同步新订单和tab表的更新，不进行解析
     *
     * @param commonOrderData 订单数据
     * @return 插入订单的数量
     */
    @WorkerThread
    private static int insertOrdersAndTabs(@Nullable List<CommonOrderData> commonOrderData, String traceId, DbHelper.ItemCallback callback) {
        if (PatchProxy.isSupport(new Object[]{commonOrderData, traceId, callback}, null, changeQuickRedirect, true, "e2ac9d5393dfdb6a3a4ca02308a17d59", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{commonOrderData, traceId, callback}, null, changeQuickRedirect, true, "e2ac9d5393dfdb6a3a4ca02308a17d59");
        }
        // Empty or null input returns 0 with no version bump and no writes.
        if (CollectionUtil.isEmpty(commonOrderData)) {
            return 0;
        }
        OrderVersionUtils.incrementOrderVersion();
        List<CommonOrderTable> commonOrders = new ArrayList<>();
        List<CommonTabIndexTable> commonTabIndices = new ArrayList<>();
        for (CommonOrderData data : commonOrderData) {
            data.buildOrderTable().updateVersion();
            data.buildOrderTable().setTraceID(traceId);
            commonOrders.add(data.buildOrderTable());
            commonTabIndices.addAll(data.getTabIndexes());
        }

        //先更新tab表
        int insertCount = 0;
        if (!commonTabIndices.isEmpty()) {
            //先删除
            deleteTabIndices(commonTabIndices);
            // The tab insert count is not checked. Only the order insert count is returned, and
            // only the order insert receives the callback.
            DbHelper.insertList(commonTabIndices, null);
        }
        if (!commonOrders.isEmpty()) {
            insertCount = DbHelper.insertList(commonOrders, callback);
        }
        return insertCount;
    }

    @WorkerThread
    private static List<CommonOrderTable> queryOrdersByViewIds(List<Long> ids) {
        if (PatchProxy.isSupport(new Object[]{ids}, null, changeQuickRedirect, true, "2e9e87f0c415d437d16bc4d91f94f271", 4611686018427387904L)) {
            return (List<CommonOrderTable>) PatchProxy.accessDispatch(new Object[]{ids}, null, changeQuickRedirect, true, "2e9e87f0c415d437d16bc4d91f94f271");
        }
        // An empty id list returns a new empty list without querying, so no clause with an empty
        // IN list is built.
        if (CollectionUtil.isEmpty(ids)) {
            return new ArrayList<>();
        }
        // LIST_READER walks every row of the cursor, so the result holds all matching orders
        // rather than one.
        return DbHelper.queryFirst(LIST_READER, CommonOrderTable.class, String.format("wmOrderViewId in (%s)", TextUtils.join(",", ids)), null);
    }

    @WorkerThread
    public static List<CommonOrderTable> queryUnfinishedOrders() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "e37530420daac5ea9fc1088ba715aec7", 4611686018427387904L)) {
            return (List<CommonOrderTable>) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "e37530420daac5ea9fc1088ba715aec7");
        }
        // Returns rows whose status is 2 or 3, ordered by dayNo descending.
        return DbHelper.queryFirst(LIST_READER, CommonOrderTable.class,
                String.format("status='%s' or status='%s'",
                        Integer.valueOf(2), Integer.valueOf(3)),
                "dayNo desc");
    }

    /**
     * 校验某些 orderViewId 是否在本地数据库
     */
    public static void checkOrdersExist(@NonNull Set<Long> orderViewIds, String daySeq) {
        // The check runs on the DB thread 5000 ms after this call, so it sees whatever has been
        // stored by then. Nothing is returned to the caller, and any result shows up only as a
        // chain-monitor report.
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.DB, new Runnable() {
            @Override
            public void run() {
                String clause = "wmOrderViewId in (" + TextUtils.join(",", orderViewIds) + ")";
                Set<Long> existViewIds = DbHelper.queryFirst(new CursorMapper<Set<Long>>() {
                    @Override
                    public Set<Long> map(Cursor cursor) {
                        Set<Long> ids = new HashSet<>();
                        // moveToFirst is false on an empty result, which gives an empty set.
                        if (cursor.moveToFirst()) {
                            do {
                                int columnIndex = cursor.getColumnIndex("wmOrderViewId");
                                ids.add(cursor.getLong(columnIndex));
                            } while (cursor.moveToNext());
                        }
                        return ids;
                    }
                }, CommonOrderTable.class, clause, null);
                // -1 is added to the found ids so that it is never reported as missing.
                existViewIds.add(-1L);
                // The caller's set is changed in place and ends up holding only ids absent from
                // the table. For example, {1,2,3} with 2 stored leaves {1,3}.
                orderViewIds.removeAll(existViewIds);
                // Any ids left over are reported once as a single exception event, together with
                // daySeq and the joined ids.
                if (!CollectionUtil.isEmpty(orderViewIds)) {
                    ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_common_order",
                            "module_check_exists", "checkFail", "checkExistsOrderFailed daySeq=" + daySeq + " and orderViewIds=" + TextUtils.join(",", orderViewIds)));
                }
            }
        }, 5000L);
    }
}
