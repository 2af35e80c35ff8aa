package com.sankuai.wme.order.common.accept;

import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.OrderSoundConfig;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.order.common.db.CommonOrderDBHelper;
import com.sankuai.wme.orderapi.bean.common.CommonOrderTable;
import com.sankuai.wme.orderapi.bean.common.OrderSummary;
import com.sankuai.wme.printer.task.PrintTaskUtils;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 延迟补打小票管理类
 */
public final class LaterPrintOrderManager {

    public static final String TAG = "LaterPrintOrderManager";
    /**
     * Starting at -1 means the first setPrintStatus call always differs from the stored value and
     * takes effect.
     */
    public int printStatus = -1;
    public List<OrderSummary> pendingOrders = new ArrayList<>();
    /**
     * Once status 3 has been seen, this becomes true and nothing here resets it. From then on
     * isAutoAcceptOn is true even when the config switch is off.
     */
    public boolean autoAcceptWithPrinter = false;
    public static final LaterPrintOrderManager INSTANCE = new LaterPrintOrderManager();
    /**
     * 10 * 60 * 1000 = 600000 ms.
     */
    public static final long VALID_DURATION_MS = 10 * 60 * 1000;//有效期10分钟


    public static LaterPrintOrderManager getInstance() {
        return INSTANCE;
    }

    /**
     * 补打灰度开关
     */
    public final boolean isInGray2() {
        OrderSoundConfig config = OrderSoundConfig.getOrderSoundConfig();
        if (config != null) {
            return config.orderPrintSwitchOn;
        }
        return false;

    }

    /**
     * 是否开启了自动接单
     */
    public final boolean isAutoAcceptEnabled() {
        // Both switches must hold. A null config makes this false, because isInGray2 returns false
        // in that case.
        return isInGray2() && isAutoAcceptOn();
    }

    /**
     * 判断是否开启自动接单
     */
    private boolean isAutoAcceptOn() {
        OrderSoundConfig config = OrderSoundConfig.getOrderSoundConfig();
        if (config == null) {
            // When there is no config, only the flag set by printer status 3 decides.
            return autoAcceptWithPrinter;
        }
        boolean autoPrintSwitchOn = config.autoPrintSwitchOn;
        AppLogger.logInfo(TAG, "自动补打逻辑：自动补打开关：" + autoPrintSwitchOn + " -- mIsAutoAcceptWithPrinter：" + autoAcceptWithPrinter);
        return autoPrintSwitchOn || autoAcceptWithPrinter;
    }


    /**
     * 将订单加入补打队列
     */
    void scheduleAddOrder(final OrderSummary order) {
        AppLogger.logInfo(TAG, "自动补打逻辑：加入补打队列：addOrder" + order.getViewId());
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public final void run() {
                addPendingOrder(order);
            }
        });
    }


    /**
     * 针对自动接单情况下，收集pendingOrders
     */
    synchronized private void addPendingOrder(OrderSummary order) {
        // Auto accept is checked when the order is added, so orders arriving while it is off are
        // never queued.
        if (isAutoAcceptOn()) {
            pendingOrders.add(order);
        }
    }

    public final void setPrintStatus(int status) {
        // 设置相同状态直接返回
        if (printStatus == status) {
            return;
        }
        // Repeating the same status returns early above, so a flush happens only on each change
        // into status 3. The flag is set before the flush.
        if (status == 3) {
            autoAcceptWithPrinter = true;
            triggerAutoPrint();
        }
        printStatus = status;
    }

    /**
     * 触发自动补打机制
     */
    private void triggerAutoPrint() {
        AppLogger.logInfo(TAG, "自动补打逻辑，mNeedPrintOrders：" + pendingOrders + "-isInGray():" + isInGray2());
        if (!isInGray2() || CollectionUtil.isEmpty(pendingOrders)) {
            return;
        }
        // The first flush runs on the caller's thread and clears the queue. The background call
        // then finds nothing unless orders were added in between. Both calls are serialized by
        // synchronized.
        printPendingOrders();
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            public final void run() {
                printPendingOrders();
            }
        });
    }

    /**
     * 补打当前队列的所有订单
     */
    synchronized private void printPendingOrders() {
        if (CollectionUtil.isEmpty(pendingOrders)) {
            return;
        }
        int additionalPrintCount = 0;
        long nowTime = TimeUtil2.getServerTimeMillis();
        for (final OrderSummary order : pendingOrders) {
            boolean isCancelOrder = false;
            CommonOrderTable orderTable = CommonOrderDBHelper.getOrderByViewId(order.getViewId());
            // If the order has no row in the local table, it is also treated as canceled and
            // skipped.
            if (orderTable != null && orderTable.getOrderStatus() != 9 && orderTable.getOrderStatus() != 8) {
                isCancelOrder = false;
            } else {
                isCancelOrder = true;
            }
            // Order time is in seconds. An order placed 660 s ago gives 660000 ms, which exceeds
            // 600000, so it is skipped.
            final long orderTime = order.getOrderTime() * 1000L;
            if (nowTime - orderTime > VALID_DURATION_MS || isCancelOrder) {//有效期10分钟
                AppLogger.logInfo(TAG, "自动补打逻辑：" + order.getViewId() + "已超出有效期,跳过补打小票");
                continue;
            }
            //补打小票
            AppLogger.logInfo(TAG, "自动补打逻辑：" + order.getViewId() + "补打小票");
            // Printing is posted to the UI thread. additionalPrintCount therefore counts posted
            // jobs, not finished prints.
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                public final void run() {
                    PrintTaskUtils.printNewOrder(AppEnv.getAppContext(), order.getViewId(),
                            order.getOrderNum(), order.getOrderType(), order.getOrderTime(), false, order.getBusinessType()
                    );
                }
            });
            SeedManager.getInstance().pmLogService.savePmLog("70001003", "补打小票", "view", String.valueOf(order.getViewId()));
            ++additionalPrintCount;
        }
        if (additionalPrintCount > 0) {
            OceanBuilder oceanBuilder = OceanBuilder.forPageWithIds(
                    AppEnv.getAppContext(),
                    "c_waimai_e_5j533e6l",
                    "b_waimai_e_0icql65w_mv"
            );
            oceanBuilder.keys = new String[]{"additionalPrintCount"};
            oceanBuilder.values = new Object[]{additionalPrintCount};
            oceanBuilder.build().send();
        }
        // The queue is cleared regardless of outcome, so expired or canceled orders are dropped
        // rather than kept for a later flush.
        pendingOrders.clear();
    }


}
