/*
 * Looks up the newest order row for each user id in the Orders table on the database scheduler,
 * and delivers the result on the Android main thread. Both public entry points wrap the ids in an
 * Observable and call the shared query helper. That helper adds one bound placeholder per id to
 * the base SQL and copies each cursor row into a CustomerNameFormatter. The single-id path keeps
 * only the first row. The list path queries ids in batches of 40, joins the rows and reports start
 * and end to the chain monitor around the work.
 */
package com.sankuai.meituan.retail.common.im.message.model;

import android.database.Cursor;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.sankuai.meituan.retail.common.im.api.CustomerNameFormatter;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.thread.SchedulerFactory;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public final class ImOrderQuery {

    /**
     * 查询每个wmUserId最新的一条订单，末尾需拼接wmUserId列表
     */
    public static final String LATEST_ORDER_SQL = "select customer_name,recipientPhoneShow,wmUserId,order_num,customer_order_time " +
            "from Orders " +
            "where exists(" +
            "select 1 from (select wmUserId,max(customer_order_time) as customer_order_time from Orders group by wmUserId) b " +
            "where Orders.wmUserId=b.wmUserId and Orders.customer_order_time =b.customer_order_time)" +
            "and wmUserId in ";

    public static final String QUERY_TAG = "module_query_im_from_order";


    /**
     * 根据唯一标识查询出最新一条订单，只适用于单个用户
     *
     * @param userId 唯一标识
     * @return 返回查出的订单
     */
    public static Observable<CustomerNameFormatter> findLatestOrder(String userId) {
        if (TextUtils.isEmpty(userId)) {
            // An empty or null id emits a single null without touching the database, the same
            // value emitted when no order is found.
            return Observable.just(null);
        }
        List<String> mobiles = new ArrayList<>();
        mobiles.add(userId);
        return Observable.just(mobiles)
                .observeOn(SchedulerFactory.getDbScheduler())
                .map(new Func1<List<String>, CustomerNameFormatter>() {
                    @Override
                    public CustomerNameFormatter call(List<String> userIds) {
                        List<CustomerNameFormatter> customerNameFormatters = queryOrdersByUserIds(userIds);
                        CustomerNameFormatter customerNameFormatter = null;
                        if (!CollectionUtil.isEmpty(customerNameFormatters)) {
                            // If several orders tie on the latest time, the row the cursor returns
                            // first is kept.
                            customerNameFormatter = customerNameFormatters.get(0);
                        }
                        return customerNameFormatter;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据唯一标识列表查询每个标识最新的一条订单
     *
     * @param userIds 唯一标识列表
     * @return 返回查出的订单列表
     */
    @Nonnull
    @WorkerThread
    private static List<CustomerNameFormatter> queryOrdersByUserIds(List<String> userIds) {
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < userIds.size(); i++) {
            // For three ids this builds ?,?,? and selectionArgs binds the ids in the same order,
            // so the ids never enter the SQL text.
            placeholders.append(i == 0 ? "?" : ",?");
        }
        final String buildSql = LATEST_ORDER_SQL + "(" + placeholders + ")";
        String[] selectionArgs = userIds.toArray(new String[0]);
        Cursor cursor = DbHelper.rawQuery(buildSql, selectionArgs);
        List<CustomerNameFormatter> customerNameFormatters = new LinkedList<>();
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CustomerNameFormatter customerNameFormatter = new CustomerNameFormatter();
                    customerNameFormatter.displayName = cursor.getString(cursor.getColumnIndex(
                            "customer_name"));
                    String recipientPhoneShow = cursor.getString(cursor.getColumnIndex("recipientPhoneShow"));
                    // 只保留手机尾号后4位
                    int length = recipientPhoneShow == null ? 0 : recipientPhoneShow.length();
                    // For example, 12345678 gives 5678, while a null, empty or shorter-than-four
                    // value leaves avatarUrl null.
                    customerNameFormatter.avatarUrl = !TextUtils.isEmpty(recipientPhoneShow) && length >= 4 ? recipientPhoneShow
                            .substring(length - 4, length) : null;
                    customerNameFormatter.mobile = cursor.getString(cursor.getColumnIndex("wmUserId"));
                    customerNameFormatter.status = cursor.getInt(cursor.getColumnIndex("order_num"));
                    customerNameFormatter.customerId = cursor.getLong(cursor.getColumnIndex("customer_order_time"));
                    customerNameFormatters.add(customerNameFormatter);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            // A failure while iterating is only logged, so the caller gets the rows copied before
            // it, possibly an empty list.
            AppLogger.logThrowableWithTag(ex);
        } finally {
            // Once the try block starts, the cursor is closed on every path, including after an
            // exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return customerNameFormatters;
    }

    /**
     * 查询订单，按每批40个唯一标识分批查询
     * @param mobileIds 唯一标识列表
     * @return List<CustomerNameFormatter>
     */
    public static Observable<List<CustomerNameFormatter>> findLatestOrders(List<String> mobileIds) {

        return Observable.just(mobileIds).observeOn(SchedulerFactory.getDbScheduler()).map(new Func1<List<String>, List<CustomerNameFormatter>>() {
            @Override
            public List<CustomerNameFormatter> call(List<String> userIds) {
                ChainMonitorManager2.reportStart(new ChainStartReportInfo("native侧订单逻辑", QUERY_TAG, "start", ""));
                List<CustomerNameFormatter> userList = new LinkedList<>();

                // Splits ids into sublists of at most 40, so each IN list holds at most 40
                // placeholders. For example, 95 ids become 40, 40 and 15, and three queries run in
                // turn.
                List<List<String>> lists = CollectionUtil.partition(userIds, 40);
                if (!lists.isEmpty()) {
                    for (List<String> subUserIds : lists) {
                        userList.addAll(queryOrdersByUserIds(subUserIds));
                    }
                }
                ChainMonitorManager2.reportCompleteNormal(new ChainCompleteReportInfo("native侧订单逻辑", QUERY_TAG, "queryEnd", ""));

                return userList;
            }
        })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
