/*
 * Handles each server response to a new-order request. On success it hands the payload to a
 * background thread, which applies the server's counters, time and polling interval, then
 * acknowledges new orders, writes them to the local database and queues them for printing.
 * Meanwhile the calling thread resets the shared failure count and asks the polling component to
 * schedule its next task for this listener's type. On error it counts consecutive failures in
 * static state shared by every instance; at two failures it broadcasts "action_polling_fail",
 * marks the network as not normal and may play an alert sound once. ServerOrderInfo and
 * DataChannelInfo are the Gson shapes of the response body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.netnew.listener;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller.OrderRefreshHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.UnreadMessageCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.pay.controller.RefundController;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.NotifyStateChecker;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PollingSignalApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReceiptOrderApi;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.OrderLogUtil;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.TimeoutReportSink;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.chainmonitor.info.ChainStartReportInfo;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.order.auto.AutoAcceptManager;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.data.polling.IPolling;
import com.sankuai.wme.orderapi.print.IPrint;
import com.sankuai.wme.printer.PrintOrderLogger;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Each instance carries a request type, tag, context and optional session id. The type decides the
 * base error alert style, the log key for fetched orders, whether an empty refresh shows a toast,
 * and which polling task is posted next.
 */
public class GetNewOrderListener extends ResponseCallback<BaseResponse<GetNewOrderListener.ServerOrderInfo>> {
    /**
     * When this is set and PatchProxy reports support for a method's signature, that method hands
     * the call to PatchProxy.accessDispatch and skips its own body; the same pattern repeats in
     * every method and inner class below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressWarnings("FieldCanBeLocal")
    private static final String TAG = "GetNewOrderListener";
    /**
     * Request source codes. In handleOrders, TYPE_REFRESH and TYPE_PUSH get their own log keys and
     * every other value shares the polling key; the code is also passed back to the polling
     * component.
     */
    public static final int TYPE_PUSH = 1;
    public static final int TYPE_POLLING = 2;
    public static final int TYPE_REFRESH = 3;
    public static final int TYPE_OTHER = 4;
    public static final int TYPE_LAST = 5;
    /**
     * Used by the two-argument constructor, so a listener built without a type behaves as a
     * polling listener.
     */
    public static final int TYPE_DEFAULT = TYPE_POLLING;
    /**
     * Static, so shared by every listener: counts consecutive failed responses, never goes above
     * 2, and is set back to 0 by any success.
     */
    public static int pollingFailCount = 0;
    /**
     * Last self-service value seen from the server; a broadcast goes out only when a response
     * carries a different value.
     */
    public static int selfServiceType = PoiInfo.SELF_SERVICE_TYPE_NONE;
    /**
     * Keeps the network-failure sound to one play while failures stay at 2; it is cleared by each
     * error that arrives with the count still below 2.
     */
    private static boolean alertSent = false;
    /* 轮询最小间隔秒数 */
    public static final int MIN_INTERVAL_SECOND = 10;

    private String tag;
    private Context context;
    private int type;
    /**
     * Written by handleOrders and read afterwards on the same background thread to decide the
     * empty-refresh toast; a response with null data leaves the previous value in place.
     */
    private boolean hasOrders;
    /**
     * Matched against each order's view_id and used as the chain id on error; the value 0, left by
     * the shorter constructors, turns off the logging guarded by sessionId > 0.
     */
    private long sessionId;


    public GetNewOrderListener(String tag, Context context) {
        this(tag, context, TYPE_DEFAULT);
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{tag, context}, this, changeQuickRedirect, false, "7d083cb147865dbfb4aa34d79b6eef19", 6917529027641081856L, new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context}, this, changeQuickRedirect, false, "7d083cb147865dbfb4aa34d79b6eef19", new Class[]{String.class, Context.class}, Void.TYPE);
        }
    }

    public GetNewOrderListener(String tag, Context context, int type) {
        // Refresh requests get NetworkErrorAlertType.ALERT from the base callback; every other
        // type gets DEFAULT.
        super(type == GetNewOrderListener.TYPE_REFRESH ?
                NetworkErrorAlertType.ALERT : NetworkErrorAlertType.DEFAULT);
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{tag, context, new Integer(type)}, this, changeQuickRedirect, false, "50409b4c1400eaa48d46a4026e44a247", 6917529027641081856L, new Class[]{String.class, Context.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, new Integer(type)}, this, changeQuickRedirect, false, "50409b4c1400eaa48d46a4026e44a247", new Class[]{String.class, Context.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.tag = tag;
        this.type = type;
        this.context = context;
    }

    /**
     * Variant that carries a session id for tracing one request through the order chain; the tag
     * field is left null here.
     */
    public GetNewOrderListener(String tag, Context context, int type, long sessionId) {
        super(type == GetNewOrderListener.TYPE_REFRESH ?
                NetworkErrorAlertType.ALERT : NetworkErrorAlertType.DEFAULT);
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{null, context, new Integer(type), new Long(sessionId)}, this, changeQuickRedirect, false, "2aa9518478c281d4e7378d81f377d40f", 6917529027641081856L, new Class[]{String.class, Context.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null, context, new Integer(type), new Long(sessionId)}, this, changeQuickRedirect, false, "2aa9518478c281d4e7378d81f377d40f", new Class[]{String.class, Context.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        this.tag = null;
        this.type = type;
        this.context = context;
        this.sessionId = sessionId;
    }

    /**
     * Called only from the background runnable in onSuccess, and only when response.data is
     * non-null; server-wide fields are applied before the order list is handled.
     */
    public final void parseNewOrder(String tag, Context context, ServerOrderInfo serverOrderInfo) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{tag, context, serverOrderInfo}, this, changeQuickRedirect, false, "796ce3b8b0ddf095d8ddfef41e19fafb", 4611686018427387904L, new Class[]{String.class, Context.class, ServerOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, serverOrderInfo}, this, changeQuickRedirect, false, "796ce3b8b0ddf095d8ddfef41e19fafb", new Class[]{String.class, Context.class, ServerOrderInfo.class}, Void.TYPE);
            return;
        }
        LogUtils.info(TAG, "parseNewOrder jo:" + serverOrderInfo);
        processServerInfo(tag, context, serverOrderInfo);
        handleOrders(tag, context, serverOrderInfo.orderList, serverOrderInfo.daySeq);
    }

    private void processServerInfo(String tag, Context context, ServerOrderInfo serverOrderInfo) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{tag, context, serverOrderInfo}, this, changeQuickRedirect, false, "b7c9b5a37bb62f897ef6a0e9ca24cf94", 4611686018427387904L, new Class[]{String.class, Context.class, ServerOrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, serverOrderInfo}, this, changeQuickRedirect, false, "b7c9b5a37bb62f897ef6a0e9ca24cf94", new Class[]{String.class, Context.class, ServerOrderInfo.class}, Void.TYPE);
            return;
        }
        // A null context skips every counter, time and interval update in this method.
        if (serverOrderInfo != null && context != null) {
            // Example: stored value NONE and a response with a different selfService value updates
            // the static field and sends "action_self_service_changed"; a response with the same
            // value sends nothing.
            if (serverOrderInfo.dataChannelInfo.selfService != selfServiceType) {
                selfServiceType = serverOrderInfo.dataChannelInfo.selfService;
                Intent intent = new Intent("action_self_service_changed");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
            AutoAcceptManager.getInstance().updateAcceptMode();
            TimeUtil2.updateTimeDiff(context, serverOrderInfo.serverTime);
            // hasAppealRefundOrder is an int flag where only the value 1 counts as true; 0 or any
            // other number is passed as false.
            RefundController.updateRefundCount(context, serverOrderInfo.dataChannelInfo.refundCount, serverOrderInfo.dataChannelInfo.hasAppealRefundOrder == 1);
            ReminderManager.setReminderCount(context, serverOrderInfo.dataChannelInfo.reminderCount);
            CompensateCountUtil.updateCompensateCount(context, serverOrderInfo.dataChannelInfo.compensateCount);
            OrderLogisticsAbnormalManager.getInstance().setAbnormalCount(context, serverOrderInfo.dataChannelInfo.logisticsAbnormalCount);
            UnreadMessageCountUtil.updateUnreadMessageCount(context, serverOrderInfo.dataChannelInfo.messageCount);
            // TextUtils.isEmpty covers both null and "", giving 0; otherwise degradeData is read
            // as a decimal long, so "120" gives 120.
            long giveTime = TextUtils.isEmpty(serverOrderInfo.degradeData) ? 0 : Long.parseLong(serverOrderInfo.degradeData);
            OrderRefreshHelper.handleForceRefresh(tag, context, serverOrderInfo.degradeType, giveTime);
            OrderResponsibleUtil.updateResponsibilityCount(context, serverOrderInfo.dataChannelInfo.responsibleCount);
            // Intervals below 10 seconds are ignored and the previous one stays: intervalSec 5
            // changes nothing, while 15 sets the polling interval to 15 and stores 15.0 under
            // "serverOrderInfo.intervalSecond".
            if (serverOrderInfo.intervalSecond >= MIN_INTERVAL_SECOND) {
                PollingConfig.setIntervalSecond(serverOrderInfo.intervalSecond);
                SpManager.clearObservers().putFloat("serverOrderInfo.intervalSecond", (float) serverOrderInfo.intervalSecond);
            }
            // A signal of 0 or less is not passed on.
            if (serverOrderInfo.signal > 0) {
                PollingSignalApi.handlePollingSignal(tag, context, serverOrderInfo.signal);
            }
        }
    }

    /**
     * For a non-empty list the steps run in this order: trace each order, give all ids status
     * 23000, send a receipt, insert into the database, give stored ids status 30000, report stored
     * and failed ids, save the sync point, log, and queue printing. An empty or null list only
     * saves a non-empty daySeq and logs. Both branches end by prompting new orders.
     */
    private void handleOrders(String tag, Context context, ArrayList<Order> orderList, String daySeq) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{tag, context, orderList, daySeq}, this, changeQuickRedirect, false, "6f6a9d2b64c0bb1583e1cf806883ef63", 4611686018427387904L, new Class[]{String.class, Context.class, ArrayList.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, orderList, daySeq}, this, changeQuickRedirect, false, "6f6a9d2b64c0bb1583e1cf806883ef63", new Class[]{String.class, Context.class, ArrayList.class, String.class}, Void.TYPE);
            return;
        }
        List<Long> successIds;
        int dbSuccessCount;
        String daySeqKey;
        if (orderList != null && orderList.size() > 0) {
            hasOrders = true;
            // The joined view ids are reused for logging, the status update, the receipt and the
            // seed log.
            String orderIds = OrderUtil.joinViewIds(orderList);

            // Becomes true once any order's view_id equals sessionId; if no order matches, the log
            // below notes that this batch lacked the session's order.
            boolean hasSessionOrder = false;
            for (Order order : orderList) {
                if (order != null) {
                    ChainMonitor.startChain(new ChainStartReportInfo("business_order", "module_order_new", "order_have_data", " onGetNewOrder have data - orderIds :" + orderIds, "" + order.view_id));
                    if (!hasSessionOrder && sessionId == order.view_id) {
                        hasSessionOrder = true;
                    }
                }
            }

            if (!hasSessionOrder) {
                OrderLogUtil.logOrderHaveData(sessionId, "order_have_data", "hasSessionOrder false");
            }
            // Every fetched id gets status 23000 before storage; only the ids that were stored
            // later get 30000 in notifyOrderIds.
            OrderApi.getOrderOperations().updateOrder(23000, orderIds, 0, null);

            ReceiptOrderApi.receiptOrders2(tag, orderIds);
            LogUtils.info(TAG, "insert orders:" + orderIds);
            // ids of orders whose database insert failed
            List<Long> ids = new ArrayList<>();
            // set once the wait below times out; guarded by ids
            boolean[] timedOut = {false};
            // The insert runs on the DB thread while this background thread blocks for up to 30
            // seconds on its result; dbSuccessCount is the count the repository returns.
            try {
                dbSuccessCount = new ThreadManager.Task<Void, Integer>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Integer doInBackground(Void param) {
                        if (changeQuickRedirect != null
                                && PatchProxy.isSupport(new Object[]{param}, this, changeQuickRedirect, false, "acb1fcb97f8051cdb51fe7eb377f38cf", 4611686018427387904L, new Class[]{Void.class}, Integer.class)) {
                            return (Integer) PatchProxy.accessDispatch(new Object[]{param}, this, changeQuickRedirect, false, "acb1fcb97f8051cdb51fe7eb377f38cf", new Class[]{Void.class}, Integer.class);
                        }
                        return OrderRepository.getInstance().syncInsertNewOrders(orderList, new DbHelper.ItemCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onItemStart(Object o) {
                            }

                            @Override
                            public void onItemSaved(Object o) {
                                if (changeQuickRedirect != null
                                        && PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "8bdd73396d33973e80d66ca84c08284a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "8bdd73396d33973e80d66ca84c08284a", new Class[]{Object.class}, Void.TYPE);
                                    return;
                                }
                                if (o != null && o instanceof Order) {
                                    ChainMonitor.completeChain(new ChainCompleteReportInfo("business_order", "module_order_new", "insert_db", " onSucceed", "" + ((Order) o).view_id));
                                    ChainMonitorManager2.reportStart(new ChainStartReportInfo("business_order", "module_order_new_show", "insert_db", "insertOrders onSucceed ", "" + ((Order) o).view_id), new TimeoutReportSink(180));
                                    ChainMonitor.completeSubChain(new ChainCompleteReportInfo("business_order", "module_order_new_db", "insert_db", " onSucceed", "" + ((Order) o).view_id));
                                }
                            }

                            @Override
                            public void onItemFailed(Object o, String msg) {
                                if (changeQuickRedirect != null
                                        && PatchProxy.isSupport(new Object[]{o, msg}, this, changeQuickRedirect, false, "d4ff654f742bc94fa25f3f3338c95145", 4611686018427387904L, new Class[]{Object.class, String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{o, msg}, this, changeQuickRedirect, false, "d4ff654f742bc94fa25f3f3338c95145", new Class[]{Object.class, String.class}, Void.TYPE);
                                    return;
                                }
                                if (o != null && o instanceof Order) {
                                    ChainMonitor.failChain(new ChainCompleteReportInfo("business_order", "module_order_new", "insert_db", " onError: " + msg, "" + ((Order) o).view_id));
                                    ChainMonitor.failSubChain(new ChainCompleteReportInfo("business_order", "module_order_new_db", "insert_db", " onError: " + msg, "" + ((Order) o).view_id));
                                }
                                // This lock pairs with the one in the timeout handler: once
                                // timedOut is set, late failures from the DB thread are no longer
                                // added while this thread reads ids below.
                                synchronized (ids) {
                                    if (!timedOut[0]) {
                                        ids.add(((Order) o).view_id);
                                    }
                                }
                            }
                        });
                    }
                }.execute(ThreadManager.ThreadType.DB).get(30, TimeUnit.SECONDS);
            } catch (TimeoutException e) {
                // On timeout the insert counts as zero successes, so the daySeq below is not
                // saved, and every non-null order's chain and sub-chain are marked failed.
                e.printStackTrace();
                LogUtils.error(TAG, e);
                synchronized (ids) {
                    timedOut[0] = true;
                }

                for (Order order : orderList) {
                    if (order != null) {
                        ChainMonitor.failChain(new ChainCompleteReportInfo("business_order", "module_order_new", "insert_db", "TimeoutException - onError: " + e.getLocalizedMessage(), "" + order.view_id));
                        ChainMonitor.failSubChain(new ChainCompleteReportInfo("business_order", "module_order_new_db", "insert_db", "TimeoutException - onError: " + e.getLocalizedMessage(), "" + order.view_id));
                    }
                }
                dbSuccessCount = 0;
            }

            // successIds keeps list order and holds each order not in ids; for example, orders 11,
            // 12 and 13 with 12 failed give successIds [11, 13] and ids [12].
            successIds = new ArrayList<>();

            for (Order order : orderList) {
                long id = order.view_id;
                if (!ids.contains(id)) {
                    successIds.add(id);
                }
            }

            notifyOrderIds(successIds);
            ReceiptOrderApi.submitOrderActions(successIds, ids);
            // The sync point in "key_order_sync_dayseq" moves only when the returned count equals
            // the list size; with 2 of 3 orders stored, the previous daySeq stays.
            if (dbSuccessCount == orderList.size()) {
                LogUtils.info(TAG, "insert all succeed, daySeq:" + daySeq);
                SpManager.clearObservers().putString("key_order_sync_dayseq", daySeq);
            } else {
                LogUtils.info(TAG, "insert all fail");
            }
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // Equivalent to refreshing unless status is 1 and subStatus is 0: status 1 with
            // subStatus 2 refreshes, status 1 with subStatus 0 does not.
            if (poiInfo != null && ((poiInfo.status != 1L) || (poiInfo.status == 1L && poiInfo.subStatus != 0L))) {
                PoiLicenseHelper.refreshPoiInfo(context);
            }
            // TYPE_OTHER and TYPE_LAST fall through to the polling key as well.
            if (type == TYPE_REFRESH) {
                daySeqKey = "get_orders_by_refresh";
            } else if (type == TYPE_PUSH) {
                daySeqKey = "get_orders_by_push";
            } else {
                daySeqKey = "get_orders_by_polling";
            }
            // The last argument is "0" when no insert failed and "1" when any failed; the third
            // tells whether an activity was in the foreground.
            SeedManager.getInstance().getSeedStore().saveLog("70000005", daySeqKey, ActivityStackTracker.hasForegroundActivity() ? "foreground" : "background", orderIds, ids.isEmpty() ? "0" : "1");
            // All orders in the list are queued in list order, but only when the printer and all
            // auto-accept switches are on and a print service exists; otherwise only the
            // auto-accept state is logged.
            if (AutoAcceptHelper.isPrinterEnabled() && AutoAcceptHelper.isAllSwitchesOn()) {
                IPrint print = OrderApi.getPrint();
                if (print != null) {
                    for (int index = 0; index < orderList.size(); index++) {
                        Order o = orderList.get(index);
                        print.addOrderToQueue(o);
                    }
                }
            } else {
                PrintOrderLogger.logAutoAcceptStatus();
            }
        } else {
            hasOrders = false;
            // An empty or null daySeq is not stored, so the previous sync point stays.
            if (!TextUtils.isEmpty(daySeq)) {
                SpManager.clearObservers().putString("key_order_sync_dayseq", daySeq);
            }
            LogUtils.info("onGetNewOrder no data, daySeq:" + daySeq);
            // Only a positive session id logs the stored sync times alongside the empty result.
            if (sessionId > 0) {
                long ctime = SpManager.clearObservers().getLong("key_order_sync_ctime", 0L);
                long utime = SpManager.clearObservers().getLong("key_order_sync_utime", 0L);
                OrderLogUtil.logOrderHaveData(sessionId, "order_have_data", "onGetNewOrder no data, daySeq:" + daySeq + "- syncCtime：" + ctime + "- syncUtime： " + utime);
            }
        }
        // Runs for both the empty and the non-empty case.
        OrderUtil.promptNewOrders(context);
    }

    /**
     * Joins the ids with commas and no spaces, so [11, 13] becomes "11,13", and gives them status
     * 30000; an empty list makes no call.
     */
    private void notifyOrderIds(List<Long> orderIds) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{orderIds}, this, changeQuickRedirect, false, "518a9f2bfee925479cae20a8aeeb504e", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderIds}, this, changeQuickRedirect, false, "518a9f2bfee925479cae20a8aeeb504e", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (!orderIds.isEmpty()) {
            StringBuilder ids = new StringBuilder();
            // Suppresses the comma before the first id.
            boolean first = true;
            for (Long id : orderIds) {
                if (!first) {
                    ids.append(",");
                }
                first = false;
                ids.append((long) id);
            }
            OrderApi.getOrderOperations().updateOrder(30000, ids.toString(), 0, null);
        }
    }

    @Override
    public void onSuccess(final BaseResponse<ServerOrderInfo> response) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "cbe525601a80a30f81540f992110e937", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "cbe525601a80a30f81540f992110e937", new Class[]{BaseResponse.class}, Void.TYPE);
            return;
        }
        //后台线程处理Json解析，入库等相关逻辑
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (changeQuickRedirect != null
                        && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bbda525f4c21b763ee4cf0392b037fd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bbda525f4c21b763ee4cf0392b037fd", new Class[0], Void.TYPE);
                    return;
                }
                if (response.data != null) {
                    parseNewOrder(tag, context, response.data);
                }
                // A manual refresh that brought no orders posts the "已是最新数据" toast to the UI
                // thread rather than showing it from this background thread.
                if (type == TYPE_REFRESH && !hasOrders) {
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (changeQuickRedirect != null
                                    && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b2f22e8b486fcd6011524645c40752a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b2f22e8b486fcd6011524645c40752a", new Class[0], Void.TYPE);
                                return;
                            }
                            ToastUtils.show(context, "已是最新数据");
                        }
                    });
                }
            }
        });

        // On recovery after two failures the count is reset before the broadcast, so receivers
        // calling isPollingFailed now see false; the same action name serves both failure and
        // recovery.
        if (pollingFailCount == 2) {
            pollingFailCount = 0;
            Intent intent = new Intent("action_polling_fail");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        // Any success clears the count; for example, a single earlier failure goes from 1 to 0
        // with no broadcast.
        pollingFailCount = 0;
        SpManager.clearObservers().putBoolean("net_normal", true);
        IPolling polling = OrderApi.getPolling();
        if (polling != null) {
            // Schedules the next polling task for this listener's type whether or not the payload
            // held orders.
            polling.postPollingTaskByType(type);
        }
        NotifyStateChecker.getInstance().recordLastLoopTime();
        NotifyStateChecker.getInstance().recordLastCheckTime();
    }

    @Override
    public void onErrorResponse(@NonNull ErrorResponse<BaseResponse<ServerOrderInfo>> error) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "678c3cfea44c2c25be9f356c2efcd692", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "678c3cfea44c2c25be9f356c2efcd692", new Class[]{ErrorResponse.class}, Void.TYPE);
            return;
        }
        // The base callback first handles the error alert style chosen in the constructor.
        super.onErrorResponse(error);
        if (pollingFailCount < 2) {
            alertSent = false;
            pollingFailCount++;
        }
        if (pollingFailCount == 2) {
            Intent intent = new Intent("action_polling_fail");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            SpManager.clearObservers().putBoolean("net_normal", false);
            PrintOrderLogger.logNetDisconnect();

            if (AutoAcceptHelper.isPoiOpen() && !alertSent && AutoAcceptHelper.isAllSwitchesOn()) {
                SoundManager.playSound(70);
                alertSent = true;
            }
        }
        IPolling polling = OrderApi.getPolling();
        if (polling != null) {
            // A null throwable is reported as an empty message.
            polling.notifyPollingEvent(tag, error.throwable != null ? error.throwable.getMessage() : "", type);
        }
        // Only listeners built with a positive session id close the request chain as failed.
        if (sessionId > 0) {
            ChainMonitor.failChain(new ChainCompleteReportInfo("business_order", "module_order_new", "order_get_request", "onErrorResponse : " + (error.throwable != null ? error.throwable.getLocalizedMessage() : ""), "" + sessionId));
        }
    }

    public final int getOrderType() {
        return type;
    }

    /**
     * True once two errors have arrived with no success since, because only onSuccess lowers the
     * count.
     */
    public static boolean isPollingFailed() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a31da4be46f26856fb757f5f6d90adce", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a31da4be46f26856fb757f5f6d90adce", new Class[0], Boolean.TYPE);
        } else {
            return pollingFailCount >= 2;
        }
    }

    @Keep
    public static class ServerOrderInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("signal")
        public long signal;
        /**
         * Null or empty means no new orders, and handleOrders then only saves daySeq.
         */
        @SerializedName("newOrders")
        public ArrayList<Order> orderList;
        /**
         * Seconds; values below MIN_INTERVAL_SECOND are ignored.
         */
        @SerializedName("intervalSec")
        public int intervalSecond;
        /**
         * Saved as the sync point when every order was stored, or when there were no orders and
         * this value is non-empty.
         */
        @SerializedName("dateAndSeq")
        public String daySeq;
        @SerializedName("dataChannel")
        public DataChannelInfo dataChannelInfo;
        @SerializedName("serverTime")
        public long serverTime;
        /**
         * Passed with degradeData, read as a long, to OrderRefreshHelper.handleForceRefresh.
         */
        @SerializedName("degradeType")
        public int degradeType;
        @SerializedName("degradeData")
        public String degradeData;
    }

    @Keep
    public static class DataChannelInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("reminderCount")
        public int reminderCount;
        @SerializedName("refundCount")
        public int refundCount;
        @SerializedName("unreadMessageCount")
        public int messageCount;
        @SerializedName("cansunCount")
        public int compensateCount;
        /**
         * Compared with the static selfServiceType to detect a change.
         */
        @SerializedName("selfService")
        public int selfService;
        @SerializedName("logisticsAbnormalCount")
        public int logisticsAbnormalCount;
        @SerializedName("responsibleCount")
        public int responsibleCount;
        @SerializedName("hasAppealRefundOrder")
        public int hasAppealRefundOrder;
    }

}
