/*
 * Applies one server sync response to local order storage and records how far syncing has got.
 * syncOrders first updates the clock offset and skips stale responses. It then runs the
 * changed-order update and the new-order insert, each as a task on the ORDER thread, while the
 * caller waits up to 30 seconds for each. The stored sync times move forward only when both steps
 * fully succeed. notifyPollingFailAndReset broadcasts a polling failure when
 * NewOrderListener.failCount is exactly 2 and then zeroes it.
 */
package com.sankuai.wme.order.sync;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.NewOrderListener;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.SyncOrderInfo;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;

public final class OrderSyncHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5534557253938721997L);
    }

    public static boolean syncOrders(SyncOrderInfo syncOrderInfo) {
        Object[] objArr = {syncOrderInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dddbe70a4502e46a44d050883b5653b1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dddbe70a4502e46a44d050883b5653b1")).booleanValue();
        } else if (syncOrderInfo == null) {
            // A null response returns false; every other path, including partial failure or
            // timeout, returns true.
            return false;
        } else {
            final Context context = AppEnv.getAppContext();
            // The clock offset is updated from serverTime even when the response later turns out
            // to be stale.
            TimeUtil2.updateTimeDiff(context, syncOrderInfo.serverTime);
            final JSONArray changes = syncOrderInfo.changes;
            final long orderSynCtime = syncOrderInfo.orderSynCtime;
            final long orderSynUtime = syncOrderInfo.orderSynUtime;
            // A response whose sync times are not newer is treated as done: nothing is written and
            // true is returned.
            if (!OrderUtil.isSyncTimeNewer(orderSynCtime, orderSynUtime)) {
                return true;
            }

            boolean updatedAllOrders = true;
            // Meter checkpoints mark the start, the end of the update, the end of the insert, and
            // a final commit tagged with the batch sizes.
            MonitorManager2.getInstance().startMeter("sync_order_insert", "start");
            if (changes != null && changes.length() > 0) {
                try {
                    // get blocks the caller for up to 30 seconds; a timeout counts as a failed
                    // update.
                    updatedAllOrders = new ThreadManager.Task<Void, Boolean>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public Boolean executeSync(Void voids) {
                            return OrderRepository.getInstance().updateChangedOrders(null, changes);
                        }
                    }.executeOn(ThreadManager.ThreadType.ORDER).get(30L, TimeUnit.SECONDS);
                } catch (TimeoutException e) {
                    e.printStackTrace();
                    updatedAllOrders = false;
                }
            }

            MonitorManager2.getInstance().startMeter("task_sync_order", "task_update_finish");
            boolean insertedAllOrders = true;
            final List<Order> news = syncOrderInfo.news;
            if (!CollectionUtil.isEmpty(news)) {
                try {
                    // Success requires the returned count to equal news.size(): 5 new orders with
                    // 4 written gives false.
                    insertedAllOrders = (new ThreadManager.Task<Void, Integer>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public Integer executeSync(Void voids) {
                            for (Order order : news) {
                                order.tempVersion++;
                            }
                            return OrderRepository.getInstance().insertOrUpdateOrders(news);
                        }
                    }.executeOn(ThreadManager.ThreadType.ORDER).get(30L, TimeUnit.SECONDS)) == news.size();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                    insertedAllOrders = false;
                }
            }

            MonitorManager2.getInstance().startMeter("task_sync_order", "task_insert_finish");
            if (updatedAllOrders && insertedAllOrders) {
                AppLogger.logInfo("retail_order_sync_time, start write sync time, orderSynCtime is " + orderSynCtime + " the orderSynUtime is " + orderSynUtime);
                // 所有订单都成功插入或者更新，则更新同步时间
                AppLogger.logInfo("sync orders all the orders are inserted or updated. save the syncCtime is " + orderSynCtime + " the orderSynUtime is " + orderSynUtime);
                // Both times are written only together, so a failed update or insert leaves the
                // previous ctime and utime in place.
                SpManager.clearObservers().putLong("key_order_sync_ctime", orderSynCtime);
                SpManager.clearObservers().putLong("key_order_sync_utime", orderSynUtime);
                AppLogger.logInfo("retail_order_sync_time, write sync time end.");
            } else {
                // 只要有插入和更新失败的，则不更新同步时间
                AppLogger.logInfo("sync orders not all the orders are inserted or updated");
            }

            // New orders are prompted whether or not the writes succeeded.
            OrderUtil.promptNewOrders(context);

            int changedSize = 0;
            if (changes != null) {
                changedSize = changes.length();
            }
            int newSize = CollectionUtil.size(news);
            // Sizes are bucketed by tens with integer division: 23 changes and 7 new orders tag
            // the meter end_2_0.
            MonitorManager2.getInstance().startMeter("sync_order_insert", "end_" + changedSize / 10 + "_" + newSize / 10).commit();
            return true;
        }
    }

    public static void notifyPollingFailAndReset() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c2dcc2352c01813c5b110b7b524c1c56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c2dcc2352c01813c5b110b7b524c1c56");
            return;
        }
        // The broadcast fires only when the count is exactly 2; any other value, such as 3, is
        // just reset to 0.
        if (NewOrderListener.failCount == 2) {
            Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_polling_fail");
            LocalBroadcastManager.getInstance(AppEnv.getAppContext()).sendBroadcast(intent);
        }
        NewOrderListener.failCount = 0;
    }
}
