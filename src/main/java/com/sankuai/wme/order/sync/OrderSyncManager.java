/*
 * Merges order sync requests from any thread and runs them on one background thread.
 * addOrderMessage offers each request to an unbounded queue. The worker takes the first message,
 * drains the rest and groups callbacks by each request's timeout value. It then dispatches sync
 * for at most BATCH_SIZE timeouts at a time to a strategy picked by the retail and gray flags. If
 * any message in a round is silent, every batch of that round is dispatched as silent. cancel
 * empties the queue and sets cancelled, which the worker resets at the start of each round.
 */
package com.sankuai.wme.order.sync;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.order.common.sync.increment.NewSyncStrategy;
import com.sankuai.wme.order.gray.OrderRetailGrayManager;
import com.sankuai.wme.order.gray.SecondGrayManager;
import com.sankuai.wme.order.sync.strategy.increment.IncrementOrderSyncStrategy;
import com.sankuai.wme.order.sync.strategy.second.SecondSyncStrategy;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.common.OrderGrayManager;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

public final class OrderSyncManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "SyncOrderManager";
    public static OrderSyncManager INSTANCE;

    /**
     * Largest number of distinct timeout keys per dispatch; a round with 45 distinct timeouts
     * dispatches batches of 20, 20 and 5.
     */
    public static final int BATCH_SIZE = 20;
    /**
     * 待同步的订单队列
     */
    public BlockingQueue<OrderMessage> messageQueue = new LinkedBlockingDeque<>();

    /**
     * 取消标记位
     */
    public boolean cancelled = false;

    static {
        Paladin.record(3123618916214280557L);
        // Creating the singleton here starts the worker thread when the class is first
        // initialized.
        INSTANCE = new OrderSyncManager();
    }

    public OrderSyncManager() {
        AppLogger.logInfo("SyncOrderManager init");
        new Thread(new OrderSyncRunnable(), "SyncOrderThread").start();
    }

    public static OrderSyncManager getInstance() {
        return INSTANCE;
    }

    public void addOrderMessage(@NonNull OrderMessage orderMessage) {
        Object[] objArr = {orderMessage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dbca65b1e342e133426ac2a3fc45ee3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dbca65b1e342e133426ac2a3fc45ee3a");
            return;
        }
        AppLogger.logInfo("SyncOrderManager addOrderMessage " + orderMessage.order);
        // offer never blocks on this unbounded deque; the message is picked up by the worker's
        // next take or drainTo.
        messageQueue.offer(orderMessage);
    }

    public final void cancel() {
        AppLogger.logInfo("SyncOrderManager cancel");
        cancelled = true;
        // Clearing removes only messages not yet drained; the batches of a round already in
        // progress are still dispatched.
        messageQueue.clear();
    }

    private boolean isCancelled() {
        return cancelled;
    }


    private final class OrderSyncRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private OrderSyncRunnable() {
            Object[] objArr = {OrderSyncManager.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b601e762987a020371c2e924a84e6dc", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b601e762987a020371c2e924a84e6dc");
            }
        }

        @Override
        public final void run() {
            while (true) {
                try {
                    List<OrderMessage> syncOrderMessageList = new ArrayList<>();
                    // take waits for at least one message, so no round starts empty; drainTo then
                    // pulls everything else queued into this round.
                    syncOrderMessageList.add(messageQueue.take());
                    messageQueue.drainTo(syncOrderMessageList);

                    // Reset every round, so a cancel does not carry into later rounds.
                    cancelled = false;
                    AppLogger.logInfo(TAG, "run: syncOrderMessageList.size()=" + syncOrderMessageList.size());
                    //orderMessage个数
                    int totalCount = CollectionUtil.size(syncOrderMessageList);
                    //合并逻辑
                    //<timeout, callbacks> 相同timeout的订单进行聚合
                    Map<Long, List<OrderOperations.ResultCallback>> syncOrderMap = new HashMap<>();
                    boolean isSilentSync = false;
                    for (OrderMessage orderMessage : syncOrderMessageList) {
                        // Requests are merged by timeout only: two requests with the same timeout
                        // become one key, and their callbacks share one list.
                        long key = orderMessage.order.timeout;

                        // Once any message is silent, the flag stays true for the rest of the
                        // round.
                        isSilentSync = isSilentSync || orderMessage.order.silent;

                        if (syncOrderMap.containsKey(key)) {
                            List<OrderOperations.ResultCallback> orders = syncOrderMap.get(key);
                            if (orderMessage.callback != null) {
                                orders.add(orderMessage.callback);
                            }
                        } else {
                            List<OrderOperations.ResultCallback> orders = new ArrayList<>();
                            // A null callback still registers its timeout key, so the request is
                            // synced even with nothing to notify.
                            if (orderMessage.callback != null) {
                                orders.add(orderMessage.callback);
                            }
                            syncOrderMap.put(key, orders);
                        }
                    }

                    // 每 BATCH_SIZE 个 timeout 分发一次同步，并统计批次数
                    Set<Long> orderTimeouts = new HashSet<>();
                    List<OrderOperations.ResultCallback> callbacks = new ArrayList<>();
                    int count = 0;
                    for (Long timeout : syncOrderMap.keySet()) {
                        orderTimeouts.add(timeout);
                        callbacks.addAll(syncOrderMap.get(timeout));
                        if (orderTimeouts.size() >= BATCH_SIZE) {
                            dispatchSync(orderTimeouts, callbacks, isSilentSync);
                            orderTimeouts.clear();
                            callbacks.clear();
                            count++;
                        }
                    }

                    // Sends the remaining timeouts, fewer than BATCH_SIZE; the callback list may
                    // be empty when every callback for those keys was null.
                    if (!CollectionUtil.isEmpty(orderTimeouts) || !CollectionUtil.isEmpty(callbacks)) {
                        //最后一次同步
                        dispatchSync(orderTimeouts, callbacks, isSilentSync);
                        count++;
                    }

                    // totalCount - count is the number of requests absorbed by merging: 6 requests
                    // sharing 2 timeouts make one dispatch, so 5 is logged.
                    if (totalCount > count) {
                        SeedManager.getInstance().pmLogger.savePmLog("81000001", "syncOrderManagerAction", "view", String.valueOf(totalCount - count));
                    }
                } catch (InterruptedException e) {
                    // The loop has no exit; an interrupt is logged and the next round blocks on
                    // take again.
                    AppLogger.logInfo("订单同步", "接口去重逻辑失败" + e.toString());
                } catch (RuntimeException e) {
                    // A failed round is logged and dropped. The thread keeps serving later rounds.
                    AppLogger.logInfo("订单同步", "同步分发失败" + e.toString());
                }
            }
        }

        /**
         * 统一分发执行同步，按灰度分发到不同的同步策略
         */
        private void dispatchSync(Set<Long> orderTimeouts, List<OrderOperations.ResultCallback> callbacks, boolean isSilentSync) {
            // Without POI info no strategy runs; each collected callback is completed directly, so
            // its caller still gets onComplete.
            if (PoiManager.getInstance().getPoiInfo() != null) {
                boolean isNotRetail = OrderGrayManager.getInstance().isNotRetail();

                // Non-retail shops choose by the second-gray switch and retail shops by the
                // retail-gray switch; both fall back to an incremental sync strategy when their
                // switch is off.
                if (isNotRetail) {
                    // 非零售
                    if (SecondGrayManager.getInstance().isSecondGrayOn()) {
                        SecondSyncStrategy.getInstance().notifySync(orderTimeouts, callbacks, isSilentSync);
                    } else {
                        NewSyncStrategy.getInstance().notifySync(orderTimeouts, callbacks, isSilentSync);
                    }
                } else {
                    // 零售
                    if (OrderRetailGrayManager.getInstance().isOrderRetailInGray()) {
                        SecondSyncStrategy.getInstance().notifySync(orderTimeouts, callbacks, isSilentSync);
                    } else {
                        IncrementOrderSyncStrategy.getInstance().notifySync(orderTimeouts, callbacks, isSilentSync);
                    }
                }
            } else if (!CollectionUtil.isEmpty(callbacks)) {
                for (OrderOperations.ResultCallback callback : callbacks) {
                    callback.onComplete();
                }
            }
        }
    }
}
