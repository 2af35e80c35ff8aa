/*
 * Shared queue that drives automatic order acceptance. Orders come in through enqueue, and
 * postTask also routes there; sub-orders are dropped at that point. process records the start of
 * an attempt, then sends the phf or regular accept request with an AcceptOrderCallback. When that
 * request fails, the callback reloads the order, and ReloadOrderCallback calls
 * retryOrFallbackAccept. That method re-enqueues the order until its fail count reaches 2, then
 * reports failure and plays a sound. The count is kept on the order object itself, so it carries
 * across attempts.
 */
package com.sankuai.wme.order.common.accept;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.AcceptOrderApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ReloadOrderApi;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.common.monitor.AutoAcceptReporter;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.common.OrderSummary;
import com.sankuai.wme.print.template.base.TaskQueue;
import com.sankuai.wme.printer.BluetoothPrinterManager;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

public final class AutoAcceptCommonOrderQueue<T extends OrderSummary> extends TaskQueue {

    /**
     * Capacity goes to TaskQueue; the only instance is built in the static block with
     * QUEUE_CAPACITY.
     */
    private AutoAcceptCommonOrderQueue(int i) {
        super(i);
    }

    public static AutoAcceptCommonOrderQueue getInstance() {
        return INSTANCE;
    }

    public static final String TAG50 = "AutoAcceptCommonOrderQueue";
    public static final int QUEUE_CAPACITY = 100;
    /**
     * Assigned once in the static block and returned by getInstance.
     */
    public static AutoAcceptCommonOrderQueue INSTANCE;
    public static final int MAX_ACCEPT_FAIL_COUNT = 2;

    static {
        Paladin.record(3064024345389291670L);
        INSTANCE = new AutoAcceptCommonOrderQueue<>(QUEUE_CAPACITY);
    }

    public final void enqueue(T product) {
        // Sub-orders are reported as ended and never reach the queue.
        if (product.isPhfSub()) {
            // 跳过子订单
            AutoAcceptReporter.reportOrderEnded(product.getViewId());
            return;
        }
        String logMetaInfo = "AutoAcceptCommonOrderQueue";
        String logInfo = String.format("start product order viewId: %s into queue", product.getViewId());
        AppLogger.logInfo(logMetaInfo, logInfo);
        // Calls super.postTask, because this class's own postTask calls enqueue, and calling it
        // here would recurse without end.
        super.postTask(product);
    }

    @Override
    public final void process(Object task) {
        // Unchecked cast; after erasure it casts to OrderSummary, so a task of any other type
        // throws ClassCastException here.
        T product = (T) task;
        // 获取蓝牙连接状态统计自动接单流程
        boolean notConnected = !BluetoothPrinterManager.getInstance().isBtDeviceConnected();
        final String receiveTypeContent = notConnected ? "客户端未连接打印机自动接单" : "客户端自动接单";
        AppLogger.logInfo("自动接单" + product.getViewId(), "开始自动接单流程接单方式:" + receiveTypeContent);
        JSONObject logInfo = new JSONObject();
        try {
            logInfo.put("receiveType", notConnected ? "客户端未连接打印机自动接单" : "客户端自动接单");
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG50, e);
        }
        String mtOrderId = "" + product.getViewId();
        // Update type 40800 marks the start of an attempt and is written before the accept request
        // is sent.
        OrderApi.getOrderOperations().updateOrder(40800, mtOrderId, 0, logInfo.toString());

        // The same product fills both order slots of the callback.
        AcceptOrderCallback callback = new AcceptOrderCallback(this, AppEnv.getAppContext(), product, product);
        // Phf orders go to their own accept endpoint, and all others are accepted by id.
        if (product.isPhfOrder()) {
            AcceptOrderApi.acceptOrderPhf(null, product.getViewId(), callback);
        } else {
            AcceptOrderApi.acceptOrderById(null, product.getViewId(), callback);
        }
    }

    private void acceptOrder(T product) {
        // 获取蓝牙连接状态统计自动接单流程
        boolean notConnected = !BluetoothPrinterManager.getInstance().isBtDeviceConnected();
        final String receiveTypeContent = notConnected ? "客户端自动接单" : "客户端未连接打印机自动接单";
        AppLogger.logInfo("自动接单" + product.getViewId(), "开始自动接单流程接单方式:" + receiveTypeContent);
        JSONObject logInfo = new JSONObject();
        try {
            logInfo.put("receiveType", notConnected ? "客户端未连接打印机自动接单" : "客户端自动接单");
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG50, e);
        }
        String mtOrderId = "" + product.getViewId();
        OrderApi.getOrderOperations().updateOrder(40800, mtOrderId, 0, logInfo.toString());

        AcceptOrderCallback callback = new AcceptOrderCallback(this, AppEnv.getAppContext(), product, product);
        // Same endpoint choice as in process.
        if (product.isPhfOrder()) {
            AcceptOrderApi.acceptOrderPhf(null, product.getViewId(), callback);
        } else {
            AcceptOrderApi.acceptOrderById(null, product.getViewId(), callback);
        }
    }

    private void reloadOrderThenAccept(String bizFlag, T order) {
        ReloadOrderCallback callback = new ReloadOrderCallback(this, order);
        ReloadOrderApi.reloadOrder(bizFlag, AppEnv.getAppContext(), order.getViewId(), callback);
    }

    /**
     * Static form used by AcceptOrderCallback, which passes its queue explicitly so the retry
     * lands in the same queue.
     */
    public static void reloadOrderThenAccept(AutoAcceptCommonOrderQueue queue, String bizFlag, OrderSummary order) {
        ReloadOrderCallback callback = new ReloadOrderCallback(queue, order);
        ReloadOrderApi.reloadOrder(bizFlag, AppEnv.getAppContext(), order.getViewId(), callback);
    }

    @Override
    public final void postTask(Object task) {
        // Routing posts through enqueue applies the sub-order filter and logging to them as well.
        T product = (T) task;
        enqueue(product);
    }

    private void retryOrFallbackInstance(T order) {
        order.incrementAcceptFailCount();
        AppLogger.logInfo("自动接单" + order.getViewId(), "再次自动接单重试次数: " + order.getAutoAcceptFailCount() + "重试次数超过2次，则走自动接单失败逻辑");
        if (2 > order.getAutoAcceptFailCount()) {// 等于了直接走失败纠正
            enqueue(order);
        } else {
            SeedManager.getInstance().seedStore.savePmLog("71000004", "auto_accept_order_fail_action", "submit");
            AutoAcceptReporter.reportAutoAcceptFailed(order.getViewId(), BluetoothPrinterManager.getInstance().isBtDeviceConnected(), "fail reason : api");
            SoundManager.playSoundWithOrderViewIdems(120, new long[]{order.getViewId()}, order.getOrderNum(), new SoundRetryCallback(this, order));
        }
    }

    /**
     * The count is incremented before the check. If it starts at 0, the first failure makes it 1
     * and the order is re-enqueued, and the second makes it 2 and takes the failure path, so an
     * order gets two accept attempts.
     */
    public static void retryOrFallbackAccept(AutoAcceptCommonOrderQueue queue, OrderSummary order) {
        order.incrementAcceptFailCount();
        AppLogger.logInfo("自动接单" + order.getViewId(), "再次自动接单重试次数: " + order.getAutoAcceptFailCount() + "重试次数超过2次，则走自动接单失败逻辑");
        if (2 > order.getAutoAcceptFailCount()) {// 等于了直接走失败纠正
            queue.enqueue(order);
        } else {
            SeedManager.getInstance().seedStore.savePmLog("71000004", "auto_accept_order_fail_action", "submit");
            AutoAcceptReporter.reportAutoAcceptFailed(order.getViewId(), BluetoothPrinterManager.getInstance().isBtDeviceConnected(), "fail reason : api");
            // The failure sound is played for this single order; SoundRetryCallback only logs and
            // reports, and the order is not queued again.
            SoundManager.playSoundWithOrderViewIdems(120, new long[]{order.getViewId()}, order.getOrderNum(), new SoundRetryCallback(queue, order));
        }
    }

}
