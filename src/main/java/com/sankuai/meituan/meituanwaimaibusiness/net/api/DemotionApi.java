/*
 * Works out which order-demotion notice text applies and publishes it through a local broadcast.
 * checkDemotion picks one of three routes from stored flags. The first matches a stored push topic
 * and, if its status is on, asks the server once. The second matches a stored order topic locally
 * against the current store's city, region, brand, category and other ids. The third polls the
 * server on an Rx interval. Each route writes the shared static lastContext, where empty means no
 * notice, and then broadcasts. The polling route also saves the server's period and restarts
 * itself when that period changes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.sankuai.meituan.meituanwaimaibusiness.modules.DemotionObject;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity;
import com.sankuai.meituan.print.common.ActivityTracker;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 后端降级 api
 */
public final class DemotionApi {

    /**
     * Retrofit service for the demotion info endpoint. The type constants select the query kind:
     * the poller sends TYPE_PUSH on its first tick and TYPE_ALL afterwards, and startAppCheck
     * sends TYPE_APP.
     */
    interface DemotionService {

        int TYPE_PUSH = 1;
        int TYPE_ALL = 2;
        int TYPE_APP = 3;

        @GET("/gw/api/config/demotion/interval/info")
        Observable<BaseResponse<JSONObject>> demotionInfo(@Query("demotionKey") String key, @Query("demotionType") int type);
    }

    public static final String TAG = "DemotionApi";
    public static final String ORDER_DEMOTION_KEY = "order_demotion_key";

    /**
     * Handle of the running poll, kept so that a new schedule or stopPolling can unsubscribe the
     * previous one and at most one poll runs at a time.
     */
    public static Subscription pollSubscription;

    /**
     * Notice text last computed; an empty string means no demotion notice applies. Broadcast
     * receivers read it after the broadcast arrives.
     */
    public static String lastContext = "";

    public static final String DEMOTION_TIME_KEY_NAME = "DEMOTION_TIME_KEY";

    /**
     * 默认轮询间隔（秒）
     */
    public static final int DEFAULT_INTERVAL_SECONDS = 120;

    /**
     * Poll period in seconds, read once at class load from the value the server last sent, or 120
     * if none was stored.
     */
    public static int intervalSecond = SpManager.clearObservers().getInt(DEMOTION_TIME_KEY_NAME, DEFAULT_INTERVAL_SECONDS);

    /**
     * Routes that set the notice through here always broadcast afterwards; the network callbacks
     * write lastContext directly and send the broadcast themselves.
     */
    private static void saveContext(String context) {
        lastContext = context;
        sendDemotionBroadcast();
    }

    /**
     * The intent carries no extras, so receivers must read lastContext to get the text.
     */
    public static void sendDemotionBroadcast() {
        final Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_demotion_info");
        LocalBroadcastManager.getInstance(AppEnv.getAppContext().getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * The third argument becomes the delay before the first tick, not the period; the period
     * always comes from intervalSecond.
     */
    public static void startPolling(String tag, String demotionKey, int polltime) {
        schedulePolling(tag, demotionKey, polltime);
    }

    public static void startCheck(String tag, String demotionKey, int demotionType) {
        runCheck(tag, demotionKey, demotionType);
    }

    public static final int STATUS_ON = 1;
    public static final int STATUS_OFF = 0;

    /**
     * 首次检测延迟（秒）
     */
    public static final int CHECK_INTERVAL_SECONDS = 5;

    /**
     * Matches the stored order topic locally and keeps the context of the matching entry with the
     * lowest level. Entries with other keys are ignored. Any parse error clears the notice.
     * Example: entries at level 3 (all amount), level 1 (city match) and level 2 (poi match) give
     * minLv 3, then 1, then skip the level-2 entry, so the level-1 context wins.
     */
    private static void applyOrderTopic() {
        try {
            String orderTopic = SpManager.clearObservers().getString("order_page_demotion_topic", null);
            LogUtils.d(TAG, "order_topic " + orderTopic);
            if (orderTopic == null) {
                saveContext("");
                return;
            }
            // With no current store the notice is cleared rather than left stale.
            if (PoiManager.getInstance().getPoi() == null) {
                saveContext("");
                return;
            }
            JSONObject jsonObject = new JSONObject(orderTopic);
            JSONArray jsonArray = jsonObject.optJSONArray("demotionInfo");
            if (jsonArray == null || jsonArray.length() == 0) {
                saveContext("");
                return;
            }
            String context = "";
            int minLv = Integer.MAX_VALUE;
            for (int i = 0; i < jsonArray.length(); i++) {
                DemotionObject obj = GsonProvider2.getGson().fromJson(jsonArray.get(i).toString(), DemotionObject.class);
                if (!ORDER_DEMOTION_KEY.equals(obj.getKey())) {
                    continue;
                }
                final boolean allAmount = obj.getAllAmount();
                final int curLv = obj.getLevel();
                final String curContext = obj.getContext();
                // Only strictly higher levels are skipped, so a later matching entry with an equal
                // level replaces the earlier one.
                if (curLv > minLv) {
                    continue;
                }
                PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                if (poiInfo == null) {
                    continue;
                }

                // Counts as a hit if any of the store's category ids, turned into a string,
                // appears in the entry's category list.
                boolean isCategoryHit = false;
                if (obj.getCateIds() != null && poiInfo.cateIds != null) {
                    for (Integer cateId : poiInfo.cateIds) {
                        if (obj.getCateIds().contains(String.valueOf(cateId))) {
                            isCategoryHit = true;
                        }
                    }
                }
                // An entry applies if it targets everyone or if any of its id lists contains the
                // matching user or store value. The city list is checked against three different
                // city values. The poi and region lists are compared without string conversion,
                // unlike the others.
                if (
                    allAmount
                        || (obj.getCityIds() != null && obj.getCityIds().contains(String.valueOf(UserCenter2.getCityId()))
                        || (obj.getPoiIds() != null && obj.getPoiIds().contains(UserCenter2.getPoiId()))
                        || (obj.getRegionIds() != null && obj.getRegionIds().contains(SetManager.getInstance().getCurrentRegionId()))
                        || (obj.getCityIds() != null && obj.getCityIds().contains(String.valueOf(poiInfo.locationId)))
                        || (obj.getCityIds() != null && obj.getCityIds().contains(String.valueOf(poiInfo.fourthCityId)))
                        || (obj.getServiceBrandIds() != null && obj.getServiceBrandIds().contains(String.valueOf(poiInfo.brandId)))
                        || (obj.getOriginBrandIds() != null && obj.getOriginBrandIds().contains(String.valueOf(poiInfo.originBrandId)))
                        || (obj.getAppIds() != null && obj.getAppIds().contains(String.valueOf(poiInfo.appId)))
                        || isCategoryHit)) {
                    minLv = curLv;
                    context = curContext;
                }
            }
            // If no entry matched, context is still empty and the notice is cleared.
            saveContext(context);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            saveContext("");
        }
    }

    /**
     * One-shot app-type query for the order key. When the response has no object for that key,
     * lastContext keeps its old value but the broadcast is still sent. Errors are ignored, which
     * leaves the notice unchanged.
     */
    private static void startAppCheck(String tag) {
        LogUtils.d(TAG, "startAppCheck");
        DemotionService service = WMNetwork.getService(DemotionService.class);
        ResponseSubscriber<BaseResponse<JSONObject>> orderSubscriber = new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<JSONObject> baseResponse) {
                if (baseResponse.data != null) {
                    JSONObject demotionInfo = baseResponse.data;
                    LogUtils.d(TAG, demotionInfo.toString());
                    JSONObject jsonObject = demotionInfo.optJSONObject("demotionInfo");
                    if (jsonObject != null) {
                        JSONObject object = jsonObject.optJSONObject(ORDER_DEMOTION_KEY);
                        if (object != null) {
                            boolean hit = object.optBoolean("hitStrategy", false);
                            if (hit) {
                                lastContext = object.optString("context", "");
                            } else {
                                lastContext = "";
                            }
                        }
                    }
                    sendDemotionBroadcast();
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {}
        };
        WMNetwork.request(service.demotionInfo(ORDER_DEMOTION_KEY, DemotionService.TYPE_APP), orderSubscriber, tag);
    }

    /**
     * Reads the stored push topic and inspects only the first array entry. A different key or
     * status 0 clears the notice. Status 1 defers the result to startAppCheck's callback. Any
     * other status changes nothing and sends no broadcast.
     */
    public static void startPushTopic() {
        LogUtils.d(TAG, "startPushTopic ");
        try {
            String orderTopic = SpManager.clearObservers().getString("order_page_demotion_push_topic", null);
            LogUtils.d(TAG, "push_topic " + orderTopic);
            if (orderTopic == null) {
                saveContext("");
                return;
            }
            if (PoiManager.getInstance().getPoi() == null) {
                saveContext("");
                return;
            }
            JSONObject jsonObject = new JSONObject(orderTopic);
            JSONArray jsonArray = jsonObject.optJSONArray("demotionInfo");
            if (jsonArray == null || jsonArray.length() == 0) {
                saveContext("");
                return;
            }
            DemotionObject obj = GsonProvider2.getGson().fromJson(jsonArray.get(0).toString(), DemotionObject.class);
            if (!ORDER_DEMOTION_KEY.equals(obj.getKey())) {
                saveContext("");
                return;
            }
            if (obj.getStatus() == STATUS_OFF) {
                saveContext("");
            } else if (STATUS_ON == obj.getStatus()) {
                startAppCheck(TAG);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            saveContext("");
        }
    }

    /**
     * Route order: enablePikeSyncV2 (default false) wins. Otherwise, if both sync_demotion and
     * enablePikeSync (both default true) are set, topics are matched locally. Otherwise the poll
     * starts with a 5-second first delay. The first two routes leave any running poll as it is.
     */
    public static void checkDemotion() {
        LogUtils.d(TAG, "demotionCheckStart ");
        boolean demotionSP = SpManager.clearObservers().getBoolean("enablePikeSyncV2", false);
        if (demotionSP) {
            startPushTopic();
            LogUtils.d(TAG, "demotionCheckStart  startPushTopic");
            return;
        } else if (SpManager.clearObservers().getBoolean("sync_demotion", true)
            && SpManager.clearObservers().getBoolean("enablePikeSync", true)) {
            applyOrderTopic();
        } else {
            startPolling(TAG, ORDER_DEMOTION_KEY, 5);
        }
    }

    public static void stopPolling() {
        LogUtils.d(TAG, "demotionStop");
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }

    /**
     * Unsubscribing first stops repeated starts from stacking timers. interval emits 0 after the
     * initial delay, then 1, 2, and so on every intervalSecond, and ticks are delivered on the
     * main thread.
     */
    private static void schedulePolling(final String tag, final String demotionKey, int initialDelaySeconds) {
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
        pollSubscription = Observable.interval(initialDelaySeconds, intervalSecond, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Long>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e(TAG, e);
                }

                // A tick queries the server only if the tracker reports a normal activity, a store
                // is selected, MainActivity is in front and its tab index is 0. Otherwise the tick
                // is dropped and the next one tries again. Tick 0 uses the push type and later
                // ticks use the all type.
                private void handleTick(Long aLong) {
                    if (!ActivityTracker.isNormalActivity()) {
                        return;
                    }
                    if (PoiManager.getInstance().getPoi() == null) {
                        return;
                    }
                    if (!(ActivityTracker.getForegroundActivity() instanceof MainActivity)) {
                        return;
                    }
                    MainActivity activity = (MainActivity) ActivityTracker.getForegroundActivity();
                    if (activity != null && activity.tabManager != null && activity.tabManager.getCurrentIndex() == 0) {
                        startCheck(tag, demotionKey, (aLong > 0) ? DemotionService.TYPE_ALL : DemotionService.TYPE_PUSH);
                    }
                }

                @Override
                public void onNext(Long aLong) {
                    handleTick(aLong);
                }
            });
    }

    /**
     * Besides setting lastContext, a success stores the server's intervalSecond (120 if absent).
     * When that differs from the current value, the poll restarts with it as both first delay and
     * period, always under TAG and ORDER_DEMOTION_KEY rather than the caller's arguments. Example:
     * the server sends 60 while the poll runs at 120, so 60 is saved, the old poll is cancelled,
     * and the next tick comes 60 s later as tick 0, using the push type again.
     */
    private static void runCheck(String tag, final String demotionKey, int demotionType) {
        LogUtils.d(TAG, "startCheck");
        DemotionService service = WMNetwork.getService(DemotionService.class);
        ResponseSubscriber<BaseResponse<JSONObject>> orderSubscriber = new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public final void onSuccess(@NonNull BaseResponse<JSONObject> baseResponse) {
                if (baseResponse.data != null) {
                    JSONObject demotionInfo = baseResponse.data;
                    LogUtils.d(TAG, demotionInfo.toString());
                    JSONObject jsonObject = demotionInfo.optJSONObject("demotionInfo");
                    if (jsonObject != null) {
                        JSONObject object = jsonObject.optJSONObject(demotionKey);
                        if (object != null) {
                            boolean hit = object.optBoolean("hitStrategy", false);
                            if (hit) {
                                lastContext = object.optString("context", "");
                            } else {
                                lastContext = "";
                            }
                            int second = object.optInt("intervalSecond", DEFAULT_INTERVAL_SECONDS);
                            SpManager.clearObservers().putInt(DEMOTION_TIME_KEY_NAME, second);
                            // Restarting only on a change keeps the tick counter running;
                            // restarting on every response would reset it to 0 each time.
                            if (intervalSecond != second) {
                                intervalSecond = second;
                                // start schedule again.
                                startPolling(TAG, ORDER_DEMOTION_KEY, intervalSecond);
                            }
                        }
                    }
                    sendDemotionBroadcast();
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
            }
        };
        WMNetwork.request(service.demotionInfo(demotionKey, demotionType), orderSubscriber, tag);
    }
}
