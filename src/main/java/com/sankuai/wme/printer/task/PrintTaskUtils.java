/*
 * Starts the app's print services by Intent and records print counts on orders. startPrintService
 * picks one of three test-print targets from the retail flag and the print switch, creating the
 * matching queue singleton first. printNewOrder passes an order's fields to NewPrintService.
 * printOrder bumps the order's print count, also bumps the stored copy for reminder orders, and
 * starts the retail service by action. printOrderWithCallback saves the bumped count and sends a
 * GPRS print request. The three order methods are static synchronized, so their count updates do
 * not interleave.
 */
package com.sankuai.wme.printer.task;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.Reminder;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.order.common.monitor.AutoAcceptReporter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.print.template.PrintSdkProxy;
import com.sankuai.wme.printer.api.DoGprsPrintSubscriber;
import com.sankuai.wme.printer.api.PrinterApi;
import com.sankuai.wme.printer.newprint.NewPrintService;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ForegroundServiceHelper;

public final class PrintTaskUtils {
    public static final String BRAND_XIAOMI = "Xiaomi";

    /** 执行打印TEST的action标志 */
    public static final String ACTION_PRINT_TEST = "action_print_test";

    /**
     * 零售打印action, 隐式启动 Service
     */
    public static final String RETAIL_PRINT_SERVICE_ACTION = "com_sankuai_meituan_retail_printer_task_RetailPrintService";
    /**
     * 用来区别零售打印,执行打印TEST的action标志
     */
    public static final String ACTION_RETAIL_PRINT_TEST = "action_retail_print_test";
    /** 执行打印非当日订单的action标志 */
    public static final String ACTION_PRINT_NOT_TODAY_ORDER = "action_print_not_today_order";

    public static final String ACTION_PRINT_NOT_TODAY_ORDER_NEW = "action_print_not_today_order_new";

    public static final String EXTRA_ORDER_ID = "msg_order_id";
    public static final String EXTRA_PRINT_PIECE = "msg_print_piece";
    public static final String LOG_TAG = "PrintTask";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2249678401972666219L);
    }


    /**
     * 启动打印测试服务
     */
    public static void startPrintService(Context context) {
        Intent intent;
        // 通过打印开关区分打印逻辑
        if (!PoiLicenseHelper.isRetailPoi()) {
            if (PrintSdkProxy.isPrintEnabled()) {
                // Called only to create the queue singleton before the service starts; the return
                // value is unused.
                com.sankuai.meituan.print.service.queue.PrintQueue.getInstance();
                intent = new Intent(context, NewPrintService.class);
            } else {
                PrintQueue.getInstance();
                intent = new Intent(context, PrintService.class);
            }
            intent.setAction(PrintTaskUtils.ACTION_PRINT_TEST);
        } else {
            //零售打印TEST启用 隐式启动服务
            com.sankuai.meituan.print.service.queue.PrintQueue.getInstance();
            intent = new Intent();
            intent.setPackage(AppEnv.getAppContext().getPackageName());
            intent.setAction(PrintTaskUtils.ACTION_RETAIL_PRINT_TEST);
        }
        // A start error is logged and swallowed, so callers get no error signal.
        try {
            ForegroundServiceHelper.startServiceCompat(LOG_TAG, context, intent);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }


    /**
     * 启动新打印服务打印指定订单
     */
    public synchronized static void printNewOrder(Context context ,long orderViewId,
                                                   int orderNum,int orderType,long orderTime,
                                                   boolean autoConfirm,int businessType) {
        // autoConfirm crosses the dispatch as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{context, new Long(orderViewId), new Integer(orderNum), new Integer(orderType), new Long(orderTime), new Byte(autoConfirm ? (byte) 1 : (byte) 0), new Integer(businessType)}, null, changeQuickRedirect, true, "55da51a863025cbb255714ad8bdbba4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(orderViewId), new Integer(orderNum), new Integer(orderType), new Long(orderTime), new Byte(autoConfirm ? (byte) 1 : (byte) 0), new Integer(businessType)}, null, changeQuickRedirect, true, "55da51a863025cbb255714ad8bdbba4f");
            return;
        }

        // The start is reported before the Intent is sent, so it is recorded even when the service
        // start below throws.
        AutoAcceptReporter.reportPrintStarted(Long.valueOf(orderViewId));
        AppLogger.logInfo("打印逻辑"+orderViewId,"是否自动接单：" + autoConfirm + "打印开始：doNewPrint");
        final Intent intent = new Intent(context, NewPrintService.class);
        intent.setAction(PrintTaskUtils.ACTION_PRINT_NOT_TODAY_ORDER_NEW);

        // NewPrintService receives each field as a separate extra under these keys; auto carries
        // autoConfirm.
        intent.putExtra("orderViewId", orderViewId);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderTime", orderTime);
        intent.putExtra("auto", autoConfirm);
        intent.putExtra("businessType", businessType);
        try {
            ForegroundServiceHelper.startServiceCompat(LOG_TAG, context, intent);
        } catch (Exception e) {
            // A failure is only logged with the order id and message; there is no retry or report.
            AppLogger.logInfo("打印逻辑"+orderViewId,"是否自动接单：" + autoConfirm + "打印失败：startService Exception:"+ e.getLocalizedMessage());
        }

    }


    /**
     * A null order throws NullPointerException here. The count on the in-memory object is bumped
     * before it is put into the Intent.
     */
    public synchronized static void printOrder(Context context, Order order, boolean hadTryEnabledPrint){
        order.printTimes++;
        // For reminder orders the stored copy is updated separately. The task reloads it by
        // view_id and bumps its own count, so the database gains 1 on its stored value, not on the
        // in-memory one.
        if (order instanceof Reminder) {
            // 后台按 view_id 读取订单，更新打印次数后写回
            ThreadManager.ThreadTask<Long, Order> task = new ThreadManager.ThreadTask<Long, Order>(){
                @Override
                public final Order doInBackground(Long aLong) {
                    if (PatchProxy.isSupport(new Object[]{aLong}, this, changeQuickRedirect, false, "edcc059d6fb5da73930c3d0fd2c8b5c7", 4611686018427387904L)) {
                        return (Order) PatchProxy.accessDispatch(new Object[]{aLong}, this, changeQuickRedirect, false, "edcc059d6fb5da73930c3d0fd2c8b5c7");
                    }
                    return OrderDbUtils.getOrderByViewId(aLong.longValue());
                }

                @Override
                public final void onResult(Order loadedOrder) {
                    if (PatchProxy.isSupport(new Object[]{loadedOrder}, this, changeQuickRedirect, false, "9c1a5ab80398f6f64250677ae5f5af93", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{loadedOrder}, this, changeQuickRedirect, false, "9c1a5ab80398f6f64250677ae5f5af93");
                        return;
                    }
                    // An order missing from the database is skipped, so nothing is inserted for
                    // it.
                    if (loadedOrder != null) {
                        loadedOrder.printTimes++;
                        OrderRepository.getInstance().insertOrUpdateOrder(loadedOrder);
                    }
                }
            };
            // view_id becomes the task parameter and arrives in doInBackground as aLong.
            task.params = order.view_id;
            task.execute(ThreadManager.ThreadType.ORDER);
        }

        // Only the package and retail action are set, so the service is found by intent filter;
        // auto carries hadTryEnabledPrint.
        final Intent intent = new Intent();
        intent.setPackage(AppEnv.getAppContext().getPackageName());
        intent.setAction(RETAIL_PRINT_SERVICE_ACTION);
        intent.putExtra("order",order);
        intent.putExtra("auto", hadTryEnabledPrint);
        try {
            ForegroundServiceHelper.startServiceCompat(LOG_TAG, context, intent);
        } catch (Exception e) {
            // 启动失败时记录日志
            AppLogger.logThrowableWithTag(e);
        }


    }

    /**
     * Unlike printOrder, the bumped count is written to the repository right away for every order
     * type, before the GPRS request is sent.
     */
    public synchronized static void printOrderWithCallback(String requestId, Order toPrintOrder, Context toActiviey) {
        toPrintOrder.printTimes++;
        OrderRepository.getInstance().insertOrUpdateOrder(toPrintOrder);
        final long orderId = toPrintOrder.view_id;
        DoGprsPrintSubscriber<BaseResponse> subscriber = new DoGprsPrintSubscriber<>(requestId, toPrintOrder, toActiviey);
        // A context that is not a BaseActivity passes a null network tag; the subscriber holds the
        // same requestId, order and context.
        final String netWorkTag = toActiviey instanceof BaseActivity ? ((BaseActivity) toActiviey).getNetWorkTag() : null;
        PrinterApi.printByGprsPrinter(requestId, orderId, netWorkTag, subscriber);
    }
}
