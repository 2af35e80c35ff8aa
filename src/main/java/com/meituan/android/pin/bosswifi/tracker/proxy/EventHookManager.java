/*
 * Listens to analytics events and reports a tracking log when an event's bid/cid pair matches a
 * configured filter. subscribe registers one filter, built from the default bid/cid lists, with
 * the event dispatcher together with the shared eventCallback. Each delivered event then goes
 * through EventCallback2.onEvent to trackMerchantExpose. That method reads the "evs" object, looks
 * up a BidCidFilter by bid joined to cid, runs its check, and reports bid, cid and page under the
 * filter's event name. getInstance lazily creates a single instance, and subscribe does nothing
 * unless the config supports event hooks.
 */
package com.meituan.android.pin.bosswifi.tracker.proxy;

import android.text.TextUtils;

import com.meituan.android.common.statistics.dispatcher.IEventCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.config.WifiHornConfig;
import com.meituan.android.pin.bosswifi.spi.proxy.EventDispatcher;
import com.meituan.android.pin.bosswifi.tracker.BossWifiTracker;
import com.meituan.android.pin.bosswifi.tracker.model.BidCidFilter;
import com.meituan.android.pin.bosswifi.tracker.model.BidCidLists;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

public class EventHookManager {

    public static final String TAG = "EventHookManager-->";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before its
     * constructor has finished.
     */
    public static volatile EventHookManager INSTANCE;
    /**
     * The same callback instance is passed to both register and unregister, so unregistering
     * matches the registration made by subscribe.
     */
    public EventCallback2 eventCallback = new EventCallback2();

    static {
        Paladin.record(-8851413796727793229L);
    }

    public static EventHookManager getInstance() {
        // The first check skips locking once the instance exists; the second check inside the lock
        // stops two racing threads from each creating one.
        if (INSTANCE == null) {
            synchronized (EventHookManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EventHookManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 监听用户操作
     */
    public final void subscribe() {
        // When the config turns event hooks off, nothing is registered and no events will reach
        // trackMerchantExpose.
        if (!WifiHornConfig.isSupportEventHook()) {
            LogUtils2.error(TAG, "subscribe not support");
            return;
        }
        LogUtils2.error("PinWifiManager", TAG + "subscribe");
        BidCidLists bidCidLists = BidCidLists.createDefault();
        // The three lists are copied into new HashSets, so the filter does not share mutable
        // collections with BidCidLists; the remaining constructor slots are left null.
        com.meituan.android.pin.bosswifi.spi.proxy.EventFilter eventFilter =
                new com.meituan.android.pin.bosswifi.spi.proxy.EventFilter(null,
                        new HashSet<>(bidCidLists.values), new HashSet<>(bidCidLists.cids),
                        new HashSet<>(bidCidLists.bids), null, null, null);
        EventDispatcher.getInstance().register(eventFilter, eventCallback);
    }

    /**
     * 取消监听用户操作
     */
    private void unsubscribe() {
        // Removes the callback that subscribe registered, matched by its instance.
        EventDispatcher.getInstance().unregister(eventCallback);
    }

    /**
     * track自定义数据
     */
    public static void trackMerchantExpose(JSONObject jsonObject) {
        if (jsonObject == null){
            return;
        }
        try {
            // getJSONObject throws when "evs" is absent or not an object; the catch below logs the
            // error and the event is dropped.
            JSONObject evsObject = jsonObject.getJSONObject("evs");
            // 过滤
            if (!evsObject.has("val_bid") || !evsObject.has("val_cid")) {
                return;
            }

            String bid = evsObject.getString("val_bid");
            String cid = evsObject.getString("val_cid");
            if (TextUtils.isEmpty(bid) || TextUtils.isEmpty(cid)) {
                return;
            }

            // The key is plain concatenation with no separator, e.g. bid "b_1" and cid "c_2" give
            // "b_1c_2", and it must equal a key in the map returned by buildFilters.
            String key = bid + cid;
            // filter filterBidCid
            if (!BidCidFilter.buildFilters().containsKey(key)) {
                return;
            }
            BidCidFilter bidCidFilter = BidCidFilter.buildFilters().get(key);
            // Guards against a key that is present but mapped to null, which containsKey alone
            // does not rule out.
            if (bidCidFilter == null) {
                return;
            }
            // filter
            boolean check = bidCidFilter.check(evsObject);
            if (check) {
                LogUtils2.error(TAG, "trackMerchant: match filter = " + bidCidFilter);
                // track
                Map<String, Object> map = new HashMap<>();
                map.put("bid", bidCidFilter.bid);
                map.put("cid", bidCidFilter.cid);
                map.put("page", bidCidFilter.page);
                BossWifiTracker.reportLog(bidCidFilter.event, map);
            }
        } catch (Throwable e) {
            // Because Throwable is caught, any parse or reporting failure only logs and never
            // reaches the dispatcher that delivered the event.
            LogUtils2.error(TAG, "trackMerchantExpose: " + e.getMessage());
        }
    }

    /**
     * 埋点事件监听
     */
    static final class EventCallback2 implements IEventCallback {

        public EventCallback2() {}

        @Override
        public final void onEvent(JSONObject jsonObject) {
            // Every delivered event is logged in full before any filtering happens.
            LogUtils2.error(TAG, "onEvent: " + jsonObject.toString());
            trackMerchantExpose(jsonObject);
        }
    }
}
