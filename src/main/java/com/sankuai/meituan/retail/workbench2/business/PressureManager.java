/*
 * Keeps one process-wide set of up to ten recent order ids and polls the server for their
 * order-taking pressure. startPolling subscribes an interval timer that first ticks after 3
 * seconds and then every pollInterval seconds. Each tick serializes the cached ids under the
 * account id and sends them through OrderPressureUseCase. PressureResponseCallback feeds the
 * replies back in: it stores each one, calls setPollInterval, which restarts the timer when the
 * interval changes, and calls removeUnusedOrders, which prunes the cache. Polling ends on
 * stopPolling, or on the first tick that finds the Order_Taking_Pressure switch on.
 */
package com.sankuai.meituan.retail.workbench2.business;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.LruCache;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.control.FlutterRemouldConfig;
import com.sankuai.meituan.retail.workbench2.model.OrderPressureResponse;
import com.sankuai.meituan.retail.workbench2.usecase.OrderPressureUseCase;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class PressureManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "PressureMannger";
    public static final int INITIAL_DELAY = 3;
    /**
     * Maps each order id to itself, capped at 10 entries; adding an eleventh id evicts the least
     * recently used one.
     */
    public final LruCache<Long, Long> orderCache;
    /**
     * The last server reply, written by PressureResponseCallback.
     */
    public OrderPressureResponse pressureResponse;
    /**
     * The current polling subscription; null before the first start and after stopPolling disposes
     * it.
     */
    public Disposable disposable;
    /**
     * Seconds between poll ticks; 30 until a server reply sets a different positive value.
     */
    public int pollInterval;

    static {
        Paladin.record(7045133479822444834L);
    }

    private PressureManager() {
        this.orderCache = new LruCache<>(10);
        this.pollInterval = 30;
    }

    /**
     * The holder class is initialized on first access, so the single instance is created lazily
     * and class loading ensures it is created once.
     */
    public static PressureManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "25f9142bfb4d93babf1242c34e80ab96", 4611686018427387904L)) {
            return (PressureManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "25f9142bfb4d93babf1242c34e80ab96");
        }
        return InstanceHolder.instance;
    }

    private OrderPressureResponse getPressureResponse() {
        return this.pressureResponse;
    }

    public final void addOrderId(long orderId) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "031ff352771b6ae7d90f82e431084297", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "031ff352771b6ae7d90f82e431084297");
            return;
        }
        AppLogger.logDebug(TAG, "addOrderId==" + orderId);
        // Adding an id that is already cached only marks it most recently used, so the cache never
        // holds duplicates.
        this.orderCache.put(Long.valueOf(orderId), Long.valueOf(orderId));
    }

    private void clearCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae15299a0dac6ed9b674b587be0b6e8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae15299a0dac6ed9b674b587be0b6e8c");
            return;
        }
        // Trimming to size 0 evicts every entry.
        this.orderCache.trimToSize(0);
    }

    private void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b141d8c3098df4d2f0d55dbad88da6fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b141d8c3098df4d2f0d55dbad88da6fe");
            return;
        }
        clearCache();
        stopPolling();
    }

    // Restarts polling when the server asks for a different interval.
    void setPollInterval(Context context, int i) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "a145e623a392deecdc31868937b25c1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, this, changeQuickRedirect, false, "a145e623a392deecdc31868937b25c1f");
        } else if (i <= 0 || this.pollInterval == i) {
        } else {
            // Non-positive or unchanged intervals are ignored above, so replies that repeat the
            // same duration do not restart the timer and push back the next tick. The timer reads
            // the interval only at subscription, so a new value needs a stop and a restart. For
            // example, a change from 30 to 60 gives a tick 3 seconds after the restart, then one
            // every 60 seconds.
            stopPolling();
            this.pollInterval = i;
            startPolling(context);
        }
    }

    private void queryPressure(Context context, String query) {
        if (PatchProxy.isSupport(new Object[]{context, query}, this, changeQuickRedirect, false, "ec717f972800b5d9d2a3001085d9413d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, query}, this, changeQuickRedirect, false, "ec717f972800b5d9d2a3001085d9413d");
            return;
        }
        OrderPressureUseCase.PressureParams pressureParams = new OrderPressureUseCase.PressureParams();
        pressureParams.pressureQuery = query;
        // The context is also used as the lifecycle owner and must be a FragmentActivity, or the
        // cast throws ClassCastException.
        PresenterManager.getInstance().attach(new OrderPressureUseCase(ObjectIdentity.identityOf(context)), pressureParams, new PressureResponseCallback(this, (FragmentActivity) context, context));
    }

    public final void startPolling(final Context context) {
        // Disposing any earlier subscription first keeps a single timer running.
        stopPolling();
        AppLogger.logDebug(TAG, "开始轮询");
        // Ticks emit 0, 1, 2 and so on: the first comes 3 seconds after subscribing, then one
        // every pollInterval seconds.
        this.disposable = Observable.interval(3L, this.pollInterval, TimeUnit.SECONDS).doOnNext(new Consumer<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void accept(Long l) throws Exception {
                AppLogger.logDebug(PressureManager.TAG, "第 " + l + " 次轮询");
                // With the switch on, the tick stops polling and sends nothing, so no later tick
                // runs.
                if (FlutterRemouldConfig.isSwitchOn("Order_Taking_Pressure")) {
                    PressureManager.this.stopPolling();
                    return;
                }
                List<Long> arrayList = new ArrayList<>();
                // The ids are read from a snapshot copy rather than from the live cache.
                for (Map.Entry<Long, Long> entry : PressureManager.this.orderCache.snapshot().entrySet()) {
                    arrayList.add(entry.getValue());
                }
                // No request is sent while the cache is empty, but the timer keeps ticking.
                if (PressureManager.this.orderCache.size() > 0) {
                    Map hashMap = new HashMap();
                    // The body maps the account id to the id list, so cached orders 101 and 102
                    // serialize to a one-key JSON object whose value is [101,102].
                    hashMap.put(PoiLicenseHelper.getAccountId(), arrayList);
                    String json = new Gson().toJson(hashMap);
                    AppLogger.logDebug(PressureManager.TAG, "请求参数==" + json);
                    PressureManager.this.queryPressure(context, json);
                }
            }
        }).subscribe(new Consumer<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void accept(Long l) throws Exception {
                // Each tick's work has already run in doOnNext, so the subscriber only logs.
                AppLogger.logDebug(PressureManager.TAG, "onNext");
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void accept(Throwable th) throws Exception {
                // An error ends the interval stream, and no more ticks arrive until startPolling
                // is called again.
                AppLogger.logDebug(PressureManager.TAG, "onError");
            }
        }, new Action() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                AppLogger.logDebug(PressureManager.TAG, "完成");
            }
        });
    }

    public final void stopPolling() {
        // Calling this while stopped, or after the stream has ended, does nothing.
        Disposable disposable = this.disposable;
        if (disposable != null && !disposable.isDisposed()) {
            AppLogger.logDebug(TAG, "停止轮询");
            this.disposable.dispose();
            this.disposable = null;
        }
    }

    // Drops every cached order whose dispatch status is not 5.
    void removeUnusedOrders(List<OrderPressureResponse.OrderInfoItem> list) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "220ac80c654291c12f1fb33eb8d68f77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "220ac80c654291c12f1fb33eb8d68f77");
            return;
        }
        // A null or empty list leaves the cache as it is and logs nothing. Ids that are not in the
        // list stay cached, and removing an id the cache lacks does nothing. Example: entries
        // (101, status 5) and (102, status 3) keep 101 and remove 102.
        if (list != null && list.size() != 0) {
            while (true) {
                int i2 = i;
                if (i2 < list.size()) {
                    if (list.get(i2).dispatchStatus != 5) {
                        this.orderCache.remove(Long.valueOf(list.get(i2).orderViewId));
                    }
                    i = i2 + 1;
                } else {
                    AppLogger.logDebug(TAG, "removeNoUseList==");
                    printCacheOrder();
                    return;
                }
            }
        }
    }

    private void printCacheOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b0a4faaad3698a7dca12593a1548a61", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b0a4faaad3698a7dca12593a1548a61");
            return;
        }
        // Logs the cached ids separated by commas, with a trailing comma, such as 101,102,.
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<Long, Long> entry : this.orderCache.snapshot().entrySet()) {
            stringBuffer.append(entry.getValue());
            stringBuffer.append(",");
        }
        AppLogger.logDebug(TAG, "printCacheOrder==" + stringBuffer.toString());
    }

    /**
     * Holds the lazily created singleton that getInstance returns.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final PressureManager instance = new PressureManager();
    }
}
