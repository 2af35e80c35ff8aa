/*
 * Processes one incremental polling response in two stages. handleServerOrderInfo applies
 * server-side settings: self-service type, clock offset, badge counts, force refresh, polling
 * interval, signals and gray bit flags. insertNewOrders then stores the new orders and drives
 * everything that depends on which ones reached the database. Insertion runs as an
 * InsertOrdersTask, waited on for at most 30 seconds. Its insertedIds and failedIds feed the
 * receipt submission, the daySeq update, printing and auto-accept. Static fields carry state
 * across polls: pending auto-accept ids, the printer reconnect flag and timestamp, and the last
 * stored gray value.
 */
package com.sankuai.wme.order.common.sync.polling;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PollingSignalApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReceiptOrderApi;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.NewOrderListener;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderRefreshHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.UnreadMessageCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingConfig;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.common.accept.LaterPrintOrderManager;
import com.sankuai.wme.order.common.db.CommonOrderDBHelper;
import com.sankuai.wme.order.common.monitor.AutoAcceptReporter;
import com.sankuai.wme.order.common.sync.CommonOrderLoader;
import com.sankuai.wme.order.common.sync.CommonOrderSyncState;
import com.sankuai.wme.order.common.sync.CommonSyncResponse;
import com.sankuai.wme.order.common.sync.count.EtaModifyCounter;
import com.sankuai.wme.order.gray.ExtendedOrderGrayManager;
import com.sankuai.wme.orderapi.bean.common.PrintGrayManager;
import com.sankuai.wme.order.gray.StarOfflineGrayManager;
import com.sankuai.wme.order.sync.NewOrderMessage;
import com.sankuai.wme.orderapi.bean.ServerOrderInfo;
import com.sankuai.wme.orderapi.bean.common.BluetoothGrayManager;
import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;
import com.sankuai.wme.orderapi.bean.common.CommonOrderData;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.printer.PrintOrderLogger;
import com.sankuai.wme.printer.PrinterConfig;
import com.sankuai.wme.push.vo.OrderBaseInfo;
import com.sankuai.wme.raptor.OrderReceiveMetrics;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.orderapi.OrderApi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import rx.functions.Func1;

/**
 * 获取新订单相关工具类
 */
public final class NewOrderPollingHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8576633120820593576L);
    }

    public static final String TAG = "GetNewCommonOrderUtil";

    /**
     * Bit masks tested against signalGray in applyGrayFlags; a feature is on when its bit is set.
     * Example: 275 = 256 + 16 + 2 + 1 turns on order, bluetooth, print and star-offline, and
     * leaves accept, extended and the pressure signal off.
     */
    public static final int FLAG_FEATURE_ORDER = 1;
    public static final int FLAG_FEATURE_BLUETOOTH = 1 << 1;
    /**
     * 跑腿压力信号的标记
     */
    public static final int FLAG_PAOTUI_PRESSURE_SIGNAL = 1 << 2;
    public static final int FLAG_FEATURE_ACCEPT = 1 << 3;
    public static final int FLAG_FEATURE_PRINT = 1 << 4;
    public static final int FLAG_FEATURE_EXTENDED = 1 << 7;

    public static final int FLAG_STAR_OFFLINE = 1 << 8;

    // 跑腿压力信号灰度的存储键
    public static final String isPaotuiPressureSignalGray = "isPaotuiPressureSignalGray";
    /**
     * 自动重连打印机时间间隔
     */
    public static final long RECONNECT_INTERVAL_MS = 30000L;

    /**
     * Preference key read in insertNewOrders. When true, the printer is released on every
     * non-empty batch and the throttled reconnect path is bypassed.
     */
    public static final String KEY_ENABLE_BLUETOOTH_NEW_CONNECT = "key_enable_bluetooth_new_connect";

    /**
     * Holds ids of inserted orders that are waiting out the store's auto-accept delay. They are
     * added before the delayed print is posted and removed after that print runs.
     */
    public static List<Long> pendingAutoAcceptOrderIds = new ArrayList<>();
    /**
     * 最后一次重连打印机的时间，30秒内只重连一次
     */
    public static long lastReprintTime = 0;
    /**
     * 需要重连打印机
     */
    public static boolean printerNeedsReconnect = false;


    /**
     * Target of the delayed auto-accept print; it enqueues only orders whose ids are in
     * insertedIds.
     */
    public static void printNewOrders(List orders, List insertedIds) {
        printOrdersInList(orders, insertedIds);
    }

    /**
     * Applies server settings first, then collects the distinct signal types and passes them with
     * the new orders to insertNewOrders. Any originIds missing from the response's orders are
     * re-checked against the database there.
     */
    public static void parseNewOrder(Set<Long> originIds, List<NewOrderMessage> signalList, String poiId, Context context,
                                     CommonSyncResponse deliverResult, String syncTag) {
        Object[] args = {originIds, signalList, poiId, context, deliverResult, syncTag};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "c38461c1c56b34c7e484cc8bc797fc9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "c38461c1c56b34c7e484cc8bc797fc9c");
            return;
        }
        AppLogger.logInfo(TAG, "parseNewOrder jo:" + deliverResult.dateAndSeq);
        handleServerOrderInfo(poiId, deliverResult);
        // 收集信令的接收类型
        Set<Integer> receiveTypes = new HashSet<>();
        // The set drops duplicates, so three signals of type 2 give {2} for the receive reports.
        for (NewOrderMessage signal : signalList) {
            receiveTypes.add(signal.type);
        }
        insertNewOrders(originIds, poiId, context, deliverResult.newOrders, deliverResult.dateAndSeq, receiveTypes, syncTag);
    }

    /**
     * The steps run in a fixed order. First, log, receipt and report every received id. Next,
     * insert with a 30 second cap and submit the inserted/failed split. Then advance daySeq only
     * on full success. Finally, refresh the store, adjust the printer, print or queue auto-accept,
     * and report.
     */
    private static void insertNewOrders(@NonNull Set<Long> originIds, String poiId, Context context, List<CommonOrderData> newOrders, String dateSeq, Set<Integer> receiveTypes, String syncTag) {
        Object[] args = {originIds, poiId, context, newOrders, dateSeq, receiveTypes, syncTag};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8932b687a244b3d756079ceae7faab16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8932b687a244b3d756079ceae7faab16");
            return;
        }
        int orderCounts = newOrders == null ? 0 : newOrders.size();
        MonitorManager2.getInstance().startMeter("task_new_common_order", "start");

        AppLogger.logInfo("新订单到达", "新订单插入数据数据开始插入日期：" + dateSeq + "order size=" + orderCounts);
        // With nothing to insert, the sequence can advance at once. Every originId is checked,
        // because none of them came back in this response.
        if (newOrders == null || newOrders.size() < 1) {
            if (!TextUtils.isEmpty(dateSeq)) {
                CommonOrderSyncState.getInstance().setDaySeq(dateSeq);
            }
            MonitorManager2.getInstance().startMeter("task_new_common_order", "task_new_empty" + CollectionUtil.size(newOrders));
            // 确认数据一致性
            CommonOrderDBHelper.checkOrdersExist(originIds, dateSeq);
        } else {
            MonitorManager2.getInstance().startMeter("task_new_common_order_insert", "start");
            // Maps each order to its wmOrderViewId, keeping response order. The comma-joined
            // result is used by the calls below that run before insertion.
            List newDbIds = CollectionUtil.map(newOrders, new Func1<CommonOrderData, Long>() {

                @Override
                public Long call(CommonOrderData commonOrderData) {
                    if (PatchProxy.isSupport(new Object[]{commonOrderData}, this, changeQuickRedirect, false, "0dfd2f07c9ef922ca1bc26c8983b6f31", 4611686018427387904L)) {
                        return (Long) PatchProxy.accessDispatch(new Object[]{commonOrderData}, this, changeQuickRedirect, false, "0dfd2f07c9ef922ca1bc26c8983b6f31");
                    }
                    return (commonOrderData.getWmOrderViewId());
                }
            });
            String newOrderOpenIds = TextUtils.join(",", newDbIds);
            // 通过两个ids的差集找出在newOrders中丢失的
            Set<Long> newDbIdSet = new HashSet<>(originIds);
            // Example: originIds {1,2,3} and response ids {2,3} leave {1} to be checked for
            // existence.
            newDbIdSet.removeAll(newDbIds);
            CommonOrderDBHelper.checkOrdersExist(newDbIdSet, dateSeq);

            MonitorManager2.getInstance().startMeter("task_new_common_order", "task_query_db_finished");
            OrderApi.getOrderOperations().updateOrder(23000, newOrderOpenIds, 0, null);
            // 推送打点
            NewOrderFingerReport.reportOrderReceive(receiveTypes, newOrderOpenIds);

            // Called with every received id before insertion, so ids that later fail are included;
            // the inserted/failed split goes out afterwards through submitOrderActions.
            ReceiptOrderApi.receiptOrders2(poiId, newOrderOpenIds);
            AppLogger.logInfo(TAG, "insert orders:" + newOrderOpenIds);

            // Filled by InsertOrdersCallback on the ORDER thread. After a timeout they hold only
            // ids recorded before timedOut was set.
            List<Long> failedIds = new ArrayList<>();
            List<Long> insertedIds = new ArrayList<>();
            // 插入新订单，并更新同步状态
            MonitorManager2.getInstance().startMeter("task_new_common_order", "task_begin_insert");

            AppLogger.logInfo("新订单到达", "新订单插入数据afterQueryExists：待插入订单数量=" + orderCounts);
            int insertItemCount = 0;
            InsertOrdersTask insertTask = new InsertOrdersTask(newOrders, syncTag, insertedIds, failedIds);
            try {
                // Blocks this thread for at most 30 seconds. On timeout insertItemCount stays 0,
                // so the size check below fails and daySeq is not advanced. The task is not
                // cancelled here, but its callbacks stop adding to the lists.
                insertItemCount = insertTask.execute(ThreadManager.ThreadType.ORDER).get(30, TimeUnit.SECONDS);
            } catch (TimeoutException e) {
                // Set under the same lock the callbacks hold while adding ids, so no id is added
                // after this point.
                synchronized (insertTask) {
                    insertTask.timedOut = true;
                }
                e.printStackTrace();
                AppLogger.logExceptionWithTag(TAG, e);
                for (Object orderId : newDbIds) {
                    AppLogger.logInfo("新订单到达" + orderId, "插入数据库入库失败 TimeoutException - onError: " + e.getLocalizedMessage());
                }
                OrderReceiveMetrics.reportEmptyCount("orderInsert", null);
            }
            MonitorManager2.getInstance().startMeter("task_new_common_order", "task_after_insert");
            // Works with whatever ids were gathered, which may be a partial set after a timeout.
            saveInsertSuccessRecord(insertedIds);
            ReceiptOrderApi.submitOrderActions(insertedIds, failedIds);
            if (!TextUtils.isEmpty(dateSeq)) {
                // Example: 5 orders with a count of 4 leave daySeq unchanged; only 5 of 5 advances
                // it.
                if (insertItemCount == newOrders.size()) {
                    AppLogger.logInfo(TAG, "insert all succeed, daySeq:" + dateSeq);
                    // 入库全部成功才更新daySeq
                    CommonOrderSyncState.getInstance().setDaySeq(dateSeq);
                    if (insertItemCount > 0) {
                        BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/optimizeOrdersChanged", null);
                    }
                } else {
                    AppLogger.logInfo(TAG, "insert not all success");
                }
            }

            PoiInfo info = PoiManager.getInstance().getPoiInfo();
            // Refreshes the store unless status is 1 with subStatus 0. For example, status 1 with
            // subStatus 2, or any status other than 1, triggers it. Skipped when no store info is
            // cached.
            if (info != null && (info.status != 1 || (info.status == 1 && info.subStatus != 0))) {
                PoiLicenseHelper.refreshPoiInfo(context);
            }

            boolean enablePrinter = AutoAcceptHelper.isPrinterEnabled();
            boolean enableAutoAccept = AutoAcceptHelper.isAutoAcceptActive();
            // The failure marker is "1" when failedIds is non-empty and "0" otherwise. After a
            // timeout it counts only failures recorded in time.
            SeedManager.getInstance().seedStore.savePmLog("70000005", "get_orders",
                    ActivityStackTracker.hasForegroundActivity() ? "foreground" : "background",
                    newOrderOpenIds, failedIds.isEmpty() ? "0" : "1", String.valueOf(enablePrinter), String.valueOf(enableAutoAccept));

            boolean bluetoothNewConnect = SpManager.clearObservers().getBoolean(KEY_ENABLE_BLUETOOTH_NEW_CONNECT, false);
            if (bluetoothNewConnect) {
                OrderApi.getPrint().releasePrinter();
            } else {
                // The reconnect flag is set whenever the printer is enabled and is not cleared in
                // this class. The reconnect itself needs the printer disabled, so it can only
                // happen on a later batch after an enabled one.
                if (enablePrinter) {
                    printerNeedsReconnect = true;
                }
                boolean waitingAccepOrders = !CollectionUtil.isEmpty(LaterPrintOrderManager.getInstance().pendingOrders);
                // A reconnect is considered only when orders wait in the later-print queue, the
                // printer is reported disabled and a default device address is configured.
                boolean needJudgePrint = waitingAccepOrders && !enablePrinter && !TextUtils.isEmpty(PrinterConfig.getDefaultDeviceAddress(context));
                // 打印任务进行中时跳过重连
                if (needJudgePrint && printerNeedsReconnect && !OrderApi.getPrint().isPrinting()) {
                    // Example: a last reconnect at 100000 ms and now 120000 ms gives 20000, below
                    // 30000, so nothing happens. At 131000 ms it reconnects and records 131000.
                    // The initial 0 lets the first eligible call through for any current time of
                    // at least 30000 ms.
                    long now = TimeUtil2.getServerTimeMillis();
                    // 距上次重连超过间隔才重连
                    if (now - lastReprintTime >= RECONNECT_INTERVAL_MS) {
                        lastReprintTime = now;
                        OrderApi.getPrint().releasePrinter();
                        AppLogger.logInfo(TAG, "重连打印机");
                    }
                }
            }
            // From here on, only ids that reached the database are reported, printed and queued
            // for auto-accept.
            AutoAcceptReporter.reportOrdersArrived(insertedIds);
            // 自动接单
            AppLogger.logInfo(TAG, "获取新订单后是否开启自动接单：" + enableAutoAccept);
            if (enableAutoAccept) {
                // With the printer enabled, inserted orders are queued for printing now. Otherwise
                // printing waits delayAcceptSeconds: 5 becomes 5000 ms, and missing store info
                // means no delay.
                if (enablePrinter) {
                    printOrdersInList(newOrders, insertedIds);
                } else {
                    // 按门店配置的秒数延迟打印
                    pendingAutoAcceptOrderIds.addAll(insertedIds);
                    // The posted task later reads these same newOrders and insertedIds lists on
                    // the background thread.
                    ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.BACKGROUND,
                            () -> {
                                printNewOrders(newOrders, insertedIds);
                                pendingAutoAcceptOrderIds.removeAll(insertedIds);
                            },
                            info == null ? 0L : info.delayAcceptSeconds * 1000L);
                }
                // Only inserted ids are joined here; for example, [11, 12] becomes "11,12".
                String newOrderOpenIdsStr = TextUtils.join(",", insertedIds);
                JSONObject jsonObject = new JSONObject();
                // JSONObject.put declares the checked JSONException, so the catch is required; a
                // failure is only logged.
                try {
                    jsonObject.put("process", "新订单加入自动接单列表");
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }
                OrderApi.getOrderOperations().updateOrder(40900, newOrderOpenIdsStr, 0, jsonObject.toString());
                AppLogger.logInfoWithExtra("自动接单", "订单加入字节打印列表orders=" + newOrderOpenIdsStr, "");
            } else {
                PrintOrderLogger.logAutoAcceptStatus();
            }

            // 推送打点：入库成功的订单
            if (insertedIds.size() > 0) {
                // This second receive report covers only stored orders, unlike the one sent for
                // every received id before insertion.
                NewOrderFingerReport.reportOrderReceiveCompat(receiveTypes, TextUtils.join(",", insertedIds));
            }

            // Integer division groups batches by tens in the meter tag: 7 orders give end_0, 23
            // give end_2.
            MonitorManager2.getInstance().startMeter("task_new_common_order_insert", "end_" + newOrders.size() / 10).commit();
        }
        // Runs for both empty and non-empty responses.
        CommonOrderLoader.promptOrders(context);
        OrderReceiveMetrics.reportCount("orderParse", null);
    }

    /**
     * Walks newOrders in response order and queues each order whose id is in newDbIds. Nothing is
     * queued when OrderApi returns no printer.
     */
    private static void printOrdersInList(List<CommonOrderData> newOrders, List<Long> newDbIds) {
        Object[] args = {newOrders, newDbIds};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "630700006a21891e10869136b376fa70", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "630700006a21891e10869136b376fa70");
            return;
        }
        // 新订单入库后就从这里发出打印请求
        IPrint iPrint = OrderApi.getPrint();
        if (iPrint != null) {
            for (int i = 0; i < newOrders.size(); i++) {
                if (newDbIds.contains(newOrders.get(i).getWmOrderViewId())) {
                    // 只打印入库成功的订单
                    CommonOrderData order = newOrders.get(i);
                    if (order != null) {
                        iPrint.addCommonOrderToQueue(order.buildOrderTable());
                    }
                }
            }
        }
    }

    //增量拉取的订单，处理拉取内容
    private static void handleServerOrderInfo(String poiId, CommonSyncResponse deliverResult) {
        // Applies server settings in a fixed order. The polling interval is taken only when
        // intervalSec is at least 10: 5 is ignored, while 15 is applied and stored as 15.0f. The
        // signal handler runs only for positive values.
        Object[] args = {poiId, deliverResult};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "380e1e79f7beabbb42fcea81a4b1f877", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "380e1e79f7beabbb42fcea81a4b1f877");
            return;
        }
        Context context = AppEnv.getAppContext();
        // Without a data channel block, no settings, counts, interval, signal or gray flags are
        // applied for this response.
        if (deliverResult == null || context == null || deliverResult.dataChannelInfo == null) {
            return;
        }
        NewOrderListener.setSelfServiceType(context, deliverResult.dataChannelInfo.selfService);
        AutoAcceptManager.getInstance().updateAcceptMode();
        TimeUtil2.updateTimeDiff(context, deliverResult.serverTime);
        // After the counts, an empty degradeData becomes 0 for the force-refresh call. Any other
        // text goes through Long.parseLong, which throws NumberFormatException when it is not
        // numeric.
        handleDataChannelCounts(context, deliverResult.dataChannelInfo);
        //强制刷新
        OrderRefreshHelper.handleForceRefresh(poiId, context, deliverResult.degradeType, TextUtils.isEmpty(deliverResult.degradeData) ? 0 : Long.parseLong(deliverResult.degradeData));
        //更新轮询间隔时间
        if (deliverResult.intervalSec >= 10) {
            // 更新轮询时间
            PollingConfig.updateInterval(deliverResult.intervalSec);
            // 持久化存储
            SpManager.clearObservers().saveEncrypted("serverOrderInfo.intervalSecond", (float) deliverResult.intervalSec);
        }

        // 信令处理
        long signal = deliverResult.signal;
        if (signal > 0) {
            PollingSignalApi.handlePollingSignal(poiId, context, signal);
        }

        // 灰度标记
        applyGrayFlags(deliverResult.signalGray);
    }

    /**
     * Feeds each feature bit to its manager and writes the pressure-signal bit as "true" or
     * "false" on every call. The whole value is stored and broadcast only when it differs from the
     * last one seen.
     */
    public static void applyGrayFlags(long signalGray) {
        Object[] args = {new Long(signalGray)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "edbb3296eaee32970e891e5a702927c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "edbb3296eaee32970e891e5a702927c4");
            return;
        }
        OrderGrayManager.getInstance().setNotDegraded((signalGray & FLAG_FEATURE_ORDER) > 0);
        BluetoothGrayManager.getInstance().setEnabled((signalGray & FLAG_FEATURE_BLUETOOTH) > 0);
        OrderGrayManager.getInstance().updateSignalGray((signalGray & FLAG_FEATURE_ACCEPT) > 0);
        PrintGrayManager.getInstance().setNotDegraded((signalGray & FLAG_FEATURE_PRINT) > 0);
        ExtendedOrderGrayManager.getInstance().setEnabled((signalGray & FLAG_FEATURE_EXTENDED) > 0);
        StarOfflineGrayManager.getInstance().setStarOfflineNotDegrade((signalGray & FLAG_STAR_OFFLINE) > 0);

        if ((signalGray & FLAG_PAOTUI_PRESSURE_SIGNAL) > 0) {
            StorageUtil.putSharedValue(AppEnv.getAppContext(), isPaotuiPressureSignalGray, "true", 1);
        } else {
            StorageUtil.putSharedValue(AppEnv.getAppContext(), isPaotuiPressureSignalGray, "false", 1);
        }

        // Since lastStoreKeySignalGray starts at -1, the first call stores and broadcasts any
        // other value; later repeats of the same value are skipped.
        if (lastStoreKeySignalGray != signalGray) {
            StorageUtil.putSharedValue(AppEnv.getAppContext(), "storeKeySignalGray", String.valueOf(signalGray), 1);
            lastStoreKeySignalGray = signalGray;
            sendGrayBroadcast("waimai_e_flutter_order/storeKeySignalGray", signalGray);
        }
    }

    /**
     * Last signalGray written under storeKeySignalGray; -1 means none has been written yet in this
     * process.
     */
    public static long lastStoreKeySignalGray = -1;

    /**
     * Restricts the Intent to this app's own package and carries the value as a long extra named
     * data.
     */
    private static void sendGrayBroadcast(String action, long signalGray) {
        Object[] args = {action, new Long(signalGray)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "94568c1f8132ec24cfd9a9cb5fe2846a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "94568c1f8132ec24cfd9a9cb5fe2846a");
            return;
        }
        Intent intent = new Intent(action);
        Context context = AppEnv.getApplication();
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", signalGray);
        context.sendBroadcast(intent);
    }

    /**
     * Passes the raw reminder and refund lists to the order operations. The empty-list fallbacks
     * serve only the log lines, so the handlers can still receive null.
     */
    private static void handleDataChannelCounts(Context context, ServerOrderInfo.DataChannelInfo dataChannelInfo) {
        Object[] args = {context, dataChannelInfo};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "46231036afb8ee4d275ddadb84fce127", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "46231036afb8ee4d275ddadb84fce127");
            return;
        }
        final List<OrderBaseInfo> acceptData = dataChannelInfo.reminderDetails == null ? new ArrayList<>() : dataChannelInfo.reminderDetails;
        int reminderCount = dataChannelInfo.reminderCount;
        AppLogger.logInfo(TAG, "催单铃声 reminderCount " + reminderCount + " reminderDetails " + (acceptData != null ? acceptData.size() : null));
        OrderApi.getOrderOperations().handleReminders(context, dataChannelInfo.reminderDetails, dataChannelInfo.reminderCount);
        final List<OrderBaseInfo> refundOrderInfos = dataChannelInfo.refundDetails == null ? new ArrayList<>() : dataChannelInfo.refundDetails;
        int refundCount = dataChannelInfo.refundCount;
        AppLogger.logInfo(TAG, "退款铃声 refundCount " + refundCount + " refundDetails " + (refundOrderInfos != null ? refundOrderInfos.size() : null));
        OrderApi.getOrderOperations().handlePayOrders(context, dataChannelInfo.refundDetails, dataChannelInfo.refundCount);

        CompensateCountUtil.updateCompensateCount(context, dataChannelInfo.compensateCount);
        // 更新仓配异常数量
        OrderLogisticsAbnormalManager.getInstance().setAbnormalCount(context, dataChannelInfo.logisticsAbnormalCount);
        OrderResponsibleUtil.updateResponsibilityCount(context, dataChannelInfo.responsibleCount);
        EtaModifyCounter.updateCount(dataChannelInfo.etaModifyCount);
        UnreadMessageCountUtil.updateUnreadMessageCount(context, dataChannelInfo.messageCount);
        AppLogger.logInfo("退款逻辑", "更新退款单个数轮询接口返回:" + "退款个数： " + refundCount + "催单个数： " + reminderCount + "cansunCount：" + dataChannelInfo.compensateCount + "responsibleCount：" + dataChannelInfo.responsibleCount + "logisticsAbnormalCount：" + dataChannelInfo.logisticsAbnormalCount);
    }

    /**
     * Joins the ids with commas and passes them to updateOrder; [5, 7] gives "5,7". A null or
     * empty list does nothing.
     */
    private static void saveInsertSuccessRecord(List<Long> insertedIds) {
        if (insertedIds != null && !insertedIds.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            boolean first = true;
            for (long insertedId : insertedIds) {
                if (!first) {
                    stringBuilder.append(",");
                }
                first = false;
                stringBuilder.append(insertedId);
            }
            AppLogger.logInfo(TAG, "saveInsertDBSuccessRecord ids:" + stringBuilder);
            OrderApi.getOrderOperations().updateOrder(30000, stringBuilder.toString(), 0, null);
        }
    }
}
