/*
 * Bridges account and store (poi) state to MRN JavaScript under the name WMBAccountBridge,
 * answering each call through a Promise. getCurrentPoiInfo resolves the store JSON that PoiManager
 * builds, fetchPoiInfo asks PoiManager for a remote refresh and resolves the serialized response,
 * and fetchBindPhone reads the current user's bound phone. getCurrentPoiInfo also (re)subscribes
 * to PoiManager's store stream, and each PoiInfo that stream emits is pushed to JavaScript as a
 * PoiInfoChangeNotification event. That subscription is kept in mSubscriptionList and released in
 * onCatalystInstanceDestroy, and getConstants tells JavaScript which event names to listen for.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.account;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PerfReportLogger;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.PageUrlUtil;
import com.sankuai.wme.monitor.bridgemonitor.BridgeSniffer;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import rx.Subscriber;
import rx.internal.util.SubscriptionList;

public class WMBAccountModule extends ReactContextBaseJavaModule {

    public static final String TAG = "WMBAccountModule";
    public static final String MODULE_NAME = "WMBAccountBridge";
    /**
     * Event name emitted on each store change; getConstants also publishes it under
     * POI_CHANGED_KEY, so JavaScript can read it from there instead of repeating the string.
     */
    public static final String POI_CHANGE_ACTION = "PoiInfoChangeNotification";
    public static final String POI_CHANGED_KEY = "poiChangedKey";
    public static final String POI_LOGGEDIN_KEY = "poiLoggedInKey";

    /**
     * Holds the single live store-change subscription; subSubscriptionList replaces it and
     * unSubscriptionList clears it, so null means no subscription is active.
     */
    public SubscriptionList mSubscriptionList;

    static {
        Paladin.record(-3535411845286666255L);
    }

    public WMBAccountModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getCurrentPoiInfo(Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, "WMBAccountBridge.getCurrentPoiInfo");
        PerfReportLogger.logCurrentMrnInfo(getReactApplicationContext());
        String poiString = PoiManager.getInstance().buildPoiParamsJson();
        try {
            // Rejects when PoiManager returns a null or empty string; any non-empty string is
            // passed to JavaScript as is.
            if (!TextUtils.isEmpty(poiString)) {
                promise.resolve(poiString);
            } else {
                promise.reject(new IllegalAccessException("poi is empty"));
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            BridgeSniffer.smellMrn("wmb_mrn_account", "error_in_bridge", "error: get Current poi info error -> " + e.toString());
        }
        // Runs on both the resolve and the reject path, so each call to getCurrentPoiInfo starts
        // change notifications; a second call replaces the earlier subscription instead of adding
        // another one.
        subSubscriptionList();
    }

    @ReactMethod
    public void fetchPoiInfo(final Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, "WMBAccountBridge.fetchPoiInfo");
        // Rejects at once when no activity is alive, because updatePoiRemote below is handed the
        // current activity.
        if (getCurrentActivity() == null || getCurrentActivity().isFinishing()) {
            promise.reject(new IllegalStateException("no activity"));
            return;
        }

        //记录当前页面
        Map<String, Object> view = new HashMap<>();
        // Records the page URL of the tracked current activity, which the Babel event carries as
        // optional data.
        view.put("pageUrl", PageUrlUtil.getPageUrl(ActivityStackTracker.getCurrentActivityIfIncluded()));

        Babel.log(new Log.Builder("").tag("fetchPoiInfo.mrn")
                .value(1L).optional(view).generalChannelStatus(true).build());

        PoiManager.getInstance().updatePoiRemote(getCurrentActivity(), null, new ResponseSubscriber<BaseResponse<PoiInfo>>() {

            @Override
            public void onSuccess(@NonNull BaseResponse<PoiInfo> data) {
                // If the activity has gone or is finishing by the time the response arrives, the
                // promise is left unsettled and JavaScript gets no result for this call.
                if (getCurrentActivity() != null && !getCurrentActivity().isFinishing() && promise != null) {
                    try {
                        // Resolves with the whole BaseResponse serialized by Gson, not only the
                        // PoiInfo it carries.
                        promise.resolve(new Gson().toJson(data));
                    } catch (Exception e) {
                        AppLogger.logExceptionTagged(TAG, e);
                    }
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<PoiInfo>> error) {
                // The base handler runs first; after it, the failure is reported and the promise
                // is rejected.
                super.handleError(error);
                BridgeSniffer.smellMrn("wmb_mrn_account", "error_in_bridge", "error: fetch poi info error -> " + error.toString());
                promise.reject(new IllegalStateException("fetch poi info error"));
            }
        });
    }


    @ReactMethod
    public void fetchBindPhone(Promise promise) {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.MRN_TYPE, "WMBAccountBridge.fetchBindPhone");
        // Uses the same activity check as fetchPoiInfo, although the lookup below only reads
        // AccountManager2.
        if (getCurrentActivity() == null || getCurrentActivity().isFinishing()) {
            promise.reject(new IllegalStateException("no activity"));
            return;
        }

        User user = AccountManager2.getInstance().getCurrentUser();
        try {
            if (user != null) {
                // A user whose bindPhone is null or empty resolves to "", so only a missing user
                // rejects.
                promise.resolve(TextUtils.isEmpty(user.bindPhone) ? "" : user.bindPhone);
            } else {
                promise.reject(new IllegalArgumentException("no user"));
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            BridgeSniffer.smellMrn("wmb_mrn_account", "error_in_bridge", "error: fetch Phone error -> " + e.toString());
        }
    }

    private void subSubscriptionList() {
        // Unsubscribing first keeps at most one subscription alive; because onError ignores
        // failures, an error from observePoiInfo ends the events until getCurrentPoiInfo
        // subscribes again.
        unSubscriptionList();
        mSubscriptionList = new SubscriptionList();
        mSubscriptionList.add(PoiManager.getInstance().observePoiInfo().subscribe(new Subscriber<PoiInfo>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PoiInfo poiInfo) {
                sendNotifyInfo(poiInfo);
            }

            private void sendNotifyInfo(PoiInfo poiInfo) {
                sendNotify(poiInfo);
            }

        }));
    }

    private void sendNotify(PoiInfo poiInfo) {
        // Null values are dropped, as are values that arrive while no activity is alive; such
        // changes are not queued, so JavaScript sees only a later emission.
        if (poiInfo != null) {
            if (getCurrentActivity() == null || getCurrentActivity().isFinishing())
                return;
            try {
                WritableMap param = Arguments.createMap();
                param.putString("poiInfo", new Gson().toJson(poiInfo));
                // Sent through RCTDeviceEventEmitter under POI_CHANGE_ACTION, with the poiInfo
                // field holding the PoiInfo as a JSON string.
                getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit(POI_CHANGE_ACTION, param);
            } catch (Exception e) {
                AppLogger.logExceptionTagged(TAG, e);
                BridgeSniffer.smellMrn("wmb_mrn_account", "error_out_bridge", "error: notify poiInfo error -> " + e.toString());
            }
        }
    }

    private void unSubscriptionList() {
        if (mSubscriptionList != null) {
            mSubscriptionList.unsubscribe();
            mSubscriptionList = null;
        }
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        // Maps key names to event names, so JavaScript subscribes by reading POI_CHANGED_KEY and
        // POI_LOGGEDIN_KEY from these constants.
        Map<String, Object> constants = new HashMap<>();
        constants.put(POI_CHANGED_KEY, POI_CHANGE_ACTION);
        constants.put(POI_LOGGEDIN_KEY, "PoiLoginNotification");
        return constants;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // Releases the store subscription when the React instance is torn down, so the subscriber
        // stops emitting into a destroyed context.
        unSubscriptionList();
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
