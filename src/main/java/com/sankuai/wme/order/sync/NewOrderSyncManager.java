/*
 * Collects new-order messages from any thread and syncs them on one background thread.
 * addNewOrderMessage offers each message to an unbounded deque. The worker blocks for the first
 * message, drains the rest and groups them by poiId. It then hands batches of at most 20 POIs,
 * with all their messages, to a strategy chosen by the retail and gray flags. cancel clears what
 * is still queued and sets cancelled, which the worker resets to false at the start of each round.
 * The worker thread starts inside the constructor, which the static block runs once to build
 * INSTANCE.
 */
package com.sankuai.wme.order.sync;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.order.gray.OrderRetailGrayManager;
import com.sankuai.wme.order.gray.SecondGrayManager;
import com.sankuai.wme.order.sync.strategy.second.SecondGetNewOrderStrategy;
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
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 新订单同步，合并队列中的消息后分批分发
 */
public final class NewOrderSyncManager {
    public static ChangeQuickRedirect changeQuickRedirect;
	public static final String TAG = "SyncNewOrderManager";
	public static final NewOrderSyncManager INSTANCE;
	/**
	 * 待同步的新订单消息队列
	 */
	public LinkedBlockingDeque<NewOrderMessage> messageQueue = new LinkedBlockingDeque<>();

	/**
	 * 取消标记位
	 */
	public boolean cancelled = false;

    static {
        Paladin.record(-6895071378516151059L);
        INSTANCE = new NewOrderSyncManager();
    }

	public NewOrderSyncManager() {
		AppLogger.logInfo("SyncNewOrderManager init");
		new Thread(new NewOrderSyncRunnable(), "SyncNewOrderThread").start();
	}

	public static NewOrderSyncManager getInstance() {
		return INSTANCE;
	}

	public final void addNewOrderMessage(@NonNull NewOrderMessage message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1ecc7c354550cd361b5517b757a3ec7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1ecc7c354550cd361b5517b757a3ec7f");
            return;
        }
		AppLogger.logInfo("SyncNewOrderManager addNewOrderMessage " + message.poiId);
		// offer on an unbounded LinkedBlockingDeque does not block; the message waits for the
		// worker's next take or drainTo.
		messageQueue.offer(message);
	}

	public final void cancel() {
		AppLogger.logInfo("SyncNewOrderManager cancel");
		cancelled = true;
		// Only messages not yet drained are dropped; a round already in progress still dispatches
		// its batches.
		messageQueue.clear();
	}

	private boolean isCancelled() {
		return cancelled;
	}

	private final class NewOrderSyncRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private NewOrderSyncRunnable() {
            Object[] objArr = {NewOrderSyncManager.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd390bf71807273f9599bfce605b432f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd390bf71807273f9599bfce605b432f");
            }
        }

        @Override
		public final void run() {
			while (true) {
				try {
					List<NewOrderMessage> orderMessageList = new ArrayList<>();

					// take blocks until at least one message exists, so a round never starts
					// empty; drainTo then moves everything else queued into the same round.
					orderMessageList.add(messageQueue.take());
					messageQueue.drainTo(orderMessageList);
                    int totalCount = CollectionUtil.size(orderMessageList);
					// The flag is reset at the start of every round, so a cancel does not carry
					// over into later rounds.
					cancelled = false;
					AppLogger.logInfo(TAG, "run: orderMessageList.size()=" + orderMessageList.size());

					// 按 poiId 聚合新订单消息
					Map<Long, List<NewOrderMessage>> orderMap = new HashMap<>();
					for (NewOrderMessage newOrderMessage : orderMessageList) {
						long key = newOrderMessage.poiId;
						if (orderMap.containsKey(key)) {
							List<NewOrderMessage> orders = orderMap.get(key);
							orders.add(newOrderMessage);
						} else {
							List<NewOrderMessage> orders = new ArrayList<>();
							orders.add(newOrderMessage);
							orderMap.put(key, orders);
						}

					}

					Set<Long> poiIds = new HashSet<>();
					List<NewOrderMessage> messages = new ArrayList<>();
					int count = 0;
					for (Long poiId : orderMap.keySet()) {
						poiIds.add(poiId);
                        messages.addAll(orderMap.get(poiId));
						// Example: 45 distinct poiIds give batches of 20, 20 and 5 POIs, so count
						// ends at 3; HashMap key order decides which POIs share a batch.
						if (poiIds.size() >= 20) {
							dispatchSync(poiIds, messages);
							poiIds.clear();
							messages.clear();
							count++;
						}
					}

					if (!CollectionUtil.isEmpty(poiIds) || !CollectionUtil.isEmpty(messages)) {
						//最后一次同步
						dispatchSync(poiIds, messages);
						count++;
					}

					// totalCount - count is the number of messages merged away: 5 messages from 2
					// POIs make one dispatch, so 4 is logged.
					if (totalCount > count) {
						SeedManager.getInstance().pmLogger.savePmLog("81000002", "syncNewOrderManagerAction", "view", String.valueOf(totalCount - count));
					}

				} catch (InterruptedException e) {
					// The loop has no exit, so an interrupt is logged and the next round waits on
					// take again.
					AppLogger.logInfo("新订单到达", "接口去重失败" + e);
				} catch (RuntimeException e) {
					// A failed round is logged and dropped. The thread keeps serving later rounds.
					AppLogger.logInfo("新订单到达", "同步分发失败" + e);
				}
			}
		}

		/**
		 * 统一分发执行同步，按灰度分发到不同的同步策略
		 */
		private void dispatchSync(Set<Long> poiIds, @NonNull List<NewOrderMessage> messages) {
			// Without POI info no strategy runs; each message's callback is finished directly, so
			// its caller still gets a completion.
			if (PoiManager.getInstance().getPoiInfo() != null) {
				boolean isNotRetail = OrderGrayManager.getInstance().isNotRetail();
				// Non-retail shops choose by the second-gray switch and retail shops by the
				// retail-gray switch, picking either the second-level strategy or a polling
				// strategy; the two polling classes share a simple name but come from different
				// packages.
				if (isNotRetail) {
					//非零售
					if (SecondGrayManager.getInstance().isSecondGrayOn()) {
						SecondGetNewOrderStrategy.getInstance().syncNewOrders(poiIds, messages);
					} else {
						com.sankuai.wme.order.common.sync.polling.NewOrderPollingStrategy.getInstance().syncNewOrders(poiIds, messages);
					}
				} else {
					//零售
					if (OrderRetailGrayManager.getInstance().isOrderRetailInGray()) {
						SecondGetNewOrderStrategy.getInstance().syncNewOrders(poiIds, messages);
					} else {
						com.sankuai.wme.order.sync.strategy.polling.NewOrderPollingStrategy.getInstance().syncNewOrders(poiIds, messages);
					}
				}
			} else if (!CollectionUtil.isEmpty(messages)) {
				for (NewOrderMessage message : messages) {
					if (message.callback != null) {
						message.callback.onFinish();
					}
				}
			}
		}
	}
}
