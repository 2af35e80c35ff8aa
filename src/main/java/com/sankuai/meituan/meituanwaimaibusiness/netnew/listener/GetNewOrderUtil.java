/*
 * Handles one polling response for new orders: parseNewOrder first applies the response's
 * side-channel data (auto-accept mode, server time, reminders, refunds, counters, polling
 * interval, gray flags) and then stores the returned orders. Storing runs an InsertOrderTask on
 * the order thread and waits up to 30 seconds, while InsertOrderCallback fills the shared inserted
 * and failed id lists. Those inserted ids then drive the success record, action submission, daySeq
 * persistence and printing. When auto-accept is active, orders print at once if printers are
 * enabled; otherwise they print after the auto-accept delay, and pendingInsertIds holds their ids
 * until that delayed print runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.netnew.listener;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderRefreshHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.UnreadMessageCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PollingSignalApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReceiptOrderApi;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.OrderLogUtil;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.monitor.retail.RetailOrderMonitor;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.order.common.sync.polling.NewOrderFingerReport;
import com.sankuai.wme.order.sync.NewOrderMessage;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.ServerOrderInfo;
import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;
import com.sankuai.wme.orderapi.bean.common.PrintGrayManager;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.printer.PrintOrderLogger;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class GetNewOrderUtil {

    public static final String LOG_TAG = "GetNewOrderUtil";

    /**
     * 记录已写入数据库、等待延迟打印的orderId
     */
    public static List<Long> pendingInsertIds = new ArrayList<>();

    /**
     * Applies every non-order part of the response, and returns without any update when the
     * response, the context or its dataChannelInfo is null.
     */
    private static void handleDataChannelInfo(String poiId, Context context, ServerOrderInfo serverOrderInfo) {

        if (null == serverOrderInfo || null == context || null == serverOrderInfo.dataChannelInfo) {
            return;
        }

        // 自动接单标志更新
        if (serverOrderInfo.dataChannelInfo.selfService != NewOrderListener.selfServiceType) {
            // The broadcast goes out only when the self-service value differs from the one cached
            // in NewOrderListener, so repeated polls with the same value stay silent; the
            // accept-mode refresh below runs on every call either way.
            NewOrderListener.selfServiceType = serverOrderInfo.dataChannelInfo.selfService;
            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_self_service_changed");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        AutoAcceptManager.getInstance().updateAcceptMode();

        // server time 更新
        TimeUtil2.updateTimeDiff(context, serverOrderInfo.serverTime);
        // 催单状态更新
        final List<OrderBaseInfo> reminderDetails = serverOrderInfo.dataChannelInfo.reminderDetails != null
                ? serverOrderInfo.dataChannelInfo.reminderDetails : new ArrayList<OrderBaseInfo>();
        final int reminderCount = serverOrderInfo.dataChannelInfo.reminderCount;
        AppLogger.logInfo(LOG_TAG, "催单铃声 reminderCount " + reminderCount + " reminderDetails " + (reminderDetails != null ? reminderDetails.size() : null));
        // The handler receives the list straight from the response, which may be null; the
        // null-safe copy above feeds only the log line.
        OrderApi.getOrderOperations().handleReminders(context, serverOrderInfo.dataChannelInfo.reminderDetails, serverOrderInfo.dataChannelInfo.reminderCount);

        // 退款状态更新
        final List<OrderBaseInfo> refundDetails = serverOrderInfo.dataChannelInfo.refundDetails != null
                ? serverOrderInfo.dataChannelInfo.refundDetails : new ArrayList<OrderBaseInfo>();
        final int refundCount = serverOrderInfo.dataChannelInfo.refundCount;
        AppLogger.logInfo(LOG_TAG, "退款铃声 refundCount " + refundCount + " refundDetails " + (refundDetails != null ? refundDetails.size() : null));
        OrderApi.getOrderOperations().handlePayOrders(context, serverOrderInfo.dataChannelInfo.refundDetails, serverOrderInfo.dataChannelInfo.refundCount);

        //赔付提醒更新
        CompensateCountUtil.updateCompensateCount(context, serverOrderInfo.dataChannelInfo.compensateCount);

        //配送异常
        OrderLogisticsAbnormalManager.getInstance().setAbnormalCount(context, serverOrderInfo.dataChannelInfo.logisticsAbnormalCount);

        //未读消息数
        UnreadMessageCountUtil.updateUnreadMessageCount(context, serverOrderInfo.dataChannelInfo.messageCount);
        // 处理onGetNewOrder时候的降级
        OrderRefreshHelper.handleForceRefresh(poiId, context, serverOrderInfo.degradeType,
                TextUtils.isEmpty(serverOrderInfo.degradeData) ? 0 : Long.parseLong(serverOrderInfo.degradeData));
        // 责任单
        OrderResponsibleUtil.updateResponsibilityCount(context, serverOrderInfo.dataChannelInfo.responsibleCount);

        // Intervals below 10 seconds leave the previous polling interval in place; e.g. 15 updates
        // both PollingConfig and the stored float, while 5 changes nothing.
        if (serverOrderInfo.intervalSecond >= 10) {
            PollingConfig.setIntervalSecond(serverOrderInfo.intervalSecond);
            SpManager.clearObservers().putFloat("serverOrderInfo.intervalSecond", serverOrderInfo.intervalSecond);
        }

        // 上报信号
        if (serverOrderInfo.signal > 0) {
            // Only positive signal values are forwarded; zero or negative values are skipped.
            PollingSignalApi.handlePollingSignal(poiId, context, serverOrderInfo.signal);
        }

        // 灰度下发相关
        OrderGrayManager.getInstance().setNotDegraded((serverOrderInfo.signalGray & 1L) > 0);
        // signalGray is read as a bit mask: bit 1 drives OrderGrayManager, bit 2 PrintGrayManager,
        // bit 8 updateSignalGray, and bit 4 the stored flag below; e.g. 5 (1+4) passes true to the
        // order manager, false to the print manager and to updateSignalGray, and stores "true".
        PrintGrayManager.getInstance().setNotDegraded((serverOrderInfo.signalGray & 2L) > 0);
        OrderGrayManager.getInstance().updateSignalGray((serverOrderInfo.signalGray & 8L) > 0);

        //配送压力
        if ((serverOrderInfo.signalGray & 4L) > 0) {
            // The flag is written as the string "true" or "false" on every call, so each response
            // overwrites the previous value.
            StorageUtil.putSharedValue(context, "isPaotuiPressureSignalGray", "true", 1);
        } else {
            StorageUtil.putSharedValue(context, "isPaotuiPressureSignalGray", "false", 1);
        }
    }

    /**
     * The side-channel data is applied before the orders are stored; the message types are
     * collected into a set, so duplicate types collapse, and are passed on for receive reporting.
     */
    public static void parseNewOrder(Set<Long> viewIds, List<NewOrderMessage> newOrderMessages, String poiId, Context context, ServerOrderInfo serverOrderInfo) {
        AppLogger.logInfo(LOG_TAG, "parseNewOrder jo:" + serverOrderInfo);
        handleDataChannelInfo(poiId, context, serverOrderInfo);

        Set<Integer> receiveTypes = new HashSet<>();
        for (NewOrderMessage msg : newOrderMessages) {
            receiveTypes.add(msg.type);
        }

        // 保存新订单
        insertNewOrders(viewIds, poiId, context, serverOrderInfo.orderList, serverOrderInfo.daySeq, receiveTypes);
    }

    /**
     * Used by the delayed print task; prints only those orders whose view_id appears in
     * insertedIds.
     */
    public static void printNewOrders(final List<Order> orders, final List<Long> insertedIds) {
        printMatchedOrders(orders, insertedIds);
    }

    /**
     * 处理接单及播报
     */
    private static void insertNewOrders(@NonNull Set<Long> viewIds, String poiId, Context context, ArrayList<Order> orders, String daySeq, Set<Integer> receiveTypes) {
        // Stays 0 when there are no orders or the insert wait times out; otherwise it holds the
        // count returned by the insert task, and is compared with orders.size() to decide whether
        // daySeq is stored.
        long insertedCount = 0;//插入数据库成功的数量
        if (orders == null || orders.size() < 1) {
            // no new orders
            if (!TextUtils.isEmpty(daySeq)) {
                // With no orders there is no insert result to check, so a non-empty daySeq is
                // stored directly.
                SpManager.clearObservers().putString("key_order_sync_dayseq", daySeq);
            }
            AppLogger.logInfo("onGetNewOrder no data, daySeq:" + daySeq);
            for (long viewId : viewIds) {
                // Non-positive view ids are skipped; each positive one is logged together with the
                // stored sync ctime and utime.
                if (viewId > 0) {
                    long syncCtime = SpManager.clearObservers().getLong("key_order_sync_ctime", 0);
                    long syncUtime = SpManager.clearObservers().getLong("key_order_sync_utime", 0);
                    OrderLogUtil.logOrderHaveData(viewId, "order_have_data", "onGetNewOrder no data, daySeq:" + daySeq + "- syncCtime：" + syncCtime + "- syncUtime： " + syncUtime);
                }
            }
        } else {
            MonitorManager2.getInstance().recordEvent("order_new_insert", "start");
            String viewIdStr = OrderUtil.joinViewIds(orders);
            // Copied so the caller's set is not modified; after every returned view_id is removed,
            // the requested ids this response did not return remain, e.g. viewIds {1,2,3} with
            // orders 2 and 3 leave {1}.
            Set<Long> sessionOrderIds = new HashSet<>(viewIds);
            for (Order order : orders) {
                if (order != null) {
                    sessionOrderIds.remove(order.view_id);
                }
            }

            for (long orderId : sessionOrderIds) {
                if (orderId > 0) {
                    OrderLogUtil.logOrderHaveData(orderId, "order_have_data", "hasSessionOrder false");
                }
            }
            // 通知收到消息
            OrderApi.getOrderOperations().updateOrder(23000, viewIdStr, 0, null);
            // 上报收到消息
            NewOrderFingerReport.reportOrderReceive(receiveTypes, viewIdStr);
            // 发送接单确认
            ReceiptOrderApi.receiptOrders2(poiId, viewIdStr);
            // The receive notification, receive report and receipt confirmation above all run
            // before the database insert, and they use the ids of every returned order.
            AppLogger.logInfo(LOG_TAG, "insert orders:" + viewIdStr);

            final List<Long> failedIds = new ArrayList<>();
            final List<Long> insertedIds = new ArrayList<>();
            // The task shares insertedIds and failedIds with InsertOrderCallback, which fills them
            // as each order is saved or fails.
            InsertOrderTask insertTask = new InsertOrderTask(orders, insertedIds, failedIds);
            try {
                // Waits up to 30 seconds for the insert on the order thread.
                insertedCount =
                        insertTask.setThreadType(ThreadManager.ThreadType.ORDER).getResult(30, TimeUnit.SECONDS);
            } catch (TimeoutException e) {
                // timedOut is set under the task's lock, the same monitor the callback uses, so no
                // later callback adds ids while the lists are read below; ids added before the
                // timeout stay, although insertedCount is reset to 0.
                synchronized (insertTask) {
                    insertTask.timedOut = true;
                }
                e.printStackTrace();
                AppLogger.logExceptionWithTag(LOG_TAG, e);
                RetailOrderMonitor.reportDbSaveOrder(0, "DB_insert_order_timeout");
                for (Order order : orders) {
                }
                insertedCount = 0;
            }
            // Records and submits only what the callbacks reported.
            saveInsertDBSuccessRecord(insertedIds);
            ReceiptOrderApi.submitOrderActions(insertedIds, failedIds);

            if (!TextUtils.isEmpty(daySeq)) {
                // daySeq is stored only when every order was inserted; e.g. 3 orders with 2
                // inserted, or a timeout, leave the stored daySeq unchanged.
                if (insertedCount == orders.size()) {
                    AppLogger.logInfo(LOG_TAG, "insert all succeed, daySeq:" + daySeq);
                    SpManager.clearObservers().putString("key_order_sync_dayseq", daySeq);
                } else {
                    AppLogger.logInfo(LOG_TAG, "insert not all success");
                }
            }

            // The POI info is refreshed when the status is anything other than 1, or when it is 1
            // with a non-zero subStatus; only status 1 with subStatus 0 skips the refresh.
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null
                    && (poiInfo.status != 1 || (poiInfo.status == 1 && poiInfo.subStatus != 0))) {
                PoiLicenseHelper.refreshPoiInfo(context);
            }

            // The last field is "0" when no insert failed and "1" otherwise.
            SeedManager.getInstance().seedStore.saveLog("70000005", "get_orders",
                    ActivityStackTracker.hasForegroundActivity() ? "foreground" : "background", viewIdStr, failedIds.isEmpty() ? "0" : "1");

            boolean hasPrinters = AutoAcceptHelper.isPrinterEnabled();

            boolean autoAcceptSwitch = AutoAcceptHelper.isAutoAcceptActive();
            int autoAcceptDelay = AutoAcceptHelper.getDelayAcceptSeconds();
            // Orders print here only while auto-accept is active: with printers enabled the
            // inserted orders are queued at once, otherwise their ids wait in pendingInsertIds for
            // the delayed task.
            if (autoAcceptSwitch) {
                if (hasPrinters) {
                    printMatchedOrders(orders, insertedIds);
                } else {
                    pendingInsertIds.addAll(insertedIds);
                    // The delay is given in milliseconds, so an autoAcceptDelay of 5 posts the
                    // print 5000 ms later on the background thread; the ids leave pendingInsertIds
                    // only after that print.
                    ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                        @Override
                        public void run() {
                            printNewOrders(orders, insertedIds);
                            // 打印完成以后，从等待队列移除
                            pendingInsertIds.removeAll(insertedIds);
                        }
                    }, autoAcceptDelay * 1000);
                }
            } else {
                // With auto-accept off nothing is printed here, and only the auto-accept status is
                // logged.
                PrintOrderLogger.logAutoAcceptStatus();
            }
            if (insertedIds.size() > 0) {
                // This report lists only the ids that reached the database, joined with commas.
                NewOrderFingerReport.reportOrderReceiveCompat(receiveTypes, TextUtils.join(",", insertedIds));
            }
            // The end label uses integer division, so 7 orders give "end0" and 25 give "end2".
            MonitorManager2.getInstance().recordEvent("order_new_insert",
                    "end" + orders.size() / 10).commit();
        }
        // 播报逻辑
        OrderUtil.promptNewOrders(context);
    }

    /**
     * Does nothing when no print service is available; otherwise it queues the matching orders in
     * the order of the orders list.
     */
    private static void printMatchedOrders(final List<Order> orders, final List<Long> insertedIds) {
        IPrint printService = OrderApi.getPrint();
        if (null != printService) {
            for (int idx = 0; idx < orders.size(); idx++) {
                if (insertedIds.contains(orders.get(idx).view_id)) {
                    printService.addOrderToQueue(orders.get(idx));
                }
            }
        }
    }

    /**
     * 记录写入数据库成功的订单id，逗号分隔
     */
    private static void saveInsertDBSuccessRecord(List<Long> insertedIds) {
        // Null or empty input sends nothing; otherwise the ids are joined with commas, and the
        // counter only suppresses the leading separator, e.g. [11, 12] becomes "11,12" and is sent
        // with update code 30000.
        if (null != insertedIds && !insertedIds.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            int count = 0;
            for (long viewId : insertedIds) {
                if (count != 0) {
                    builder.append(",");
                }
                count++;
                builder.append(viewId);
            }
            AppLogger.logInfo(LOG_TAG, "saveInsertDBSuccessRecord ids:" + builder);
            OrderApi.getOrderOperations().updateOrder(30000, builder.toString(), 0, null);
        }
    }
}
