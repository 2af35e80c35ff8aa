/*
 * Runs incremental order sync for the given order ids through the Flutter side, as a singleton
 * IncrementSyncStrategy. notifySync stops when the order sync manager is cancelled and works out
 * whether a background sync may be skipped. It stops again unless one of two gray rollouts is on.
 * It then sends the joined ids and that intercept flag to OrderFlutterPlugin. The anonymous
 * callback rechecks cancellation and then tells every caller-supplied ResultCallback whether the
 * sync succeeded or failed.
 */
package com.sankuai.wme.order.sync.strategy.second;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.service.queue.PrintQueue;
import com.sankuai.wme.order.gray.OrderRetailGrayManager;
import com.sankuai.wme.order.gray.SecondGrayManager;
import com.sankuai.wme.order.horn.OrderConfig;
import com.sankuai.wme.order.horn.OrderHornManager;
import com.sankuai.wme.order.plugins.external.OrderFlutterPlugin;
import com.sankuai.wme.order.sync.OrderSyncManager;
import com.sankuai.wme.order.sync.strategy.increment.IncrementSyncStrategy;
import com.sankuai.wme.orderapi.OrderOperations;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SecondSyncStrategy implements IncrementSyncStrategy {

    public static final String TAG = "SecondSyncStrategy";

    public static ChangeQuickRedirect changeQuickRedirect;
    public static SecondSyncStrategy INSTANCE;

    static {
        Paladin.record(648227466366802137L);
        INSTANCE = new SecondSyncStrategy();
    }

    public static SecondSyncStrategy getInstance() {
        return INSTANCE;
    }

    @Override
    public void notifySync(Set<Long> orderIds, List<OrderOperations.ResultCallback> callbacks, boolean appIsForeground) {
        // When a redirect is installed, the whole call is handed to it and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{orderIds, callbacks, new Byte(appIsForeground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dc332d6dd4cf53fde64957ad3814694a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderIds, callbacks, new Byte(appIsForeground ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "dc332d6dd4cf53fde64957ad3814694a");
            return;
        }
        if (isSyncDisabled()) {
            return;
        }

        OrderConfig config = OrderHornManager.getOrderConfig();
        // Skipping is only proposed, never decided here: for example, an app in the background,
        // with no print job running and interceptBackgroundSync set in a loaded config, yields
        // true; a foreground app or a missing config always yields false.
        boolean needIntercept = !appIsForeground
                && !PrintQueue.isPrinting()
                && config != null
                && config.interceptBackgroundSync;
        if (needIntercept) {
            // The log only records that the Flutter side will decide; the flag itself goes out in
            // the request parameters.
            LogUtil.log("应用处于后台,flutter侧判断是否跳过");
        }

        // Ids are joined in the set's iteration order, for example {12, 34} becomes "12,34"; an
        // empty set gives an empty string.
        String orderString = TextUtils.join(",", orderIds);
        // Snapshot of the callbacks, so later changes to the caller's list do not change who is
        // notified when the result arrives.
        List<OrderOperations.ResultCallback> oldCallbacks = new ArrayList<>(callbacks);

        // Outside both gray rollouts the method returns here, before any request is made and
        // without calling any callback.
        if (!(SecondGrayManager.getInstance().isSecondGrayOn()
                || OrderRetailGrayManager.getInstance().isOrderRetailInGray())) {
            //没有进入灰度的，不执行flutter的数据同步
            return;
        }

        // Keys read by the Flutter side: the comma-joined ids and the background intercept flag.
        Map<String, Object> param = new HashMap<>();
        param.put("orderViewId", orderString);
        param.put("needIntercept", needIntercept);

        OrderFlutterPlugin.syncIncrementOrders(param, new SecondGetNewOrderStrategy.OrderSyncCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess() {
                // Cancellation is checked again because it may happen while the Flutter sync is in
                // flight; a cancelled sync notifies no one.
                if (isSyncDisabled()) {
                    return;
                }

                for (OrderOperations.ResultCallback callback : oldCallbacks) {
                    // Callers receive a null summary and learn only that the sync finished.
                    callback.onDataLoaded((SyncOrderSummary) null);
                }
                LogUtil.log("订单同步", "订单同步流程：成功");
            }

            @Override
            public void onFailure(String why) {
                if (isSyncDisabled()) {
                    return;
                }

                for (OrderOperations.ResultCallback callback : oldCallbacks) {
                    // Errors are reported with a null Throwable; the failure text is only dropped,
                    // not forwarded.
                    callback.onError((Throwable) null);
                }
                LogUtil.log("订单同步", "订单同步流程：失败");
            }
        });
    }

    private boolean isSyncDisabled() {
        return OrderSyncManager.getInstance().cancelled;
    }
}
