/*
 * Issues the poi network requests and persists their results. refreshPoiBase and
 * loadPoiAggregation send requests whose subscribers, PoiInfoSubscriber and
 * PoiAggregationSubscriber, call back into savePoiInfo; refreshPoi updates PoiManager directly.
 * savePoiInfo checks the info, sets per-poi flags in SpManager and compares the category type with
 * the stored poi. It then persists on a background thread, broadcasts an online-changed intent
 * and, on the UI thread, either logs the account out or calls the callback and refreshes the
 * account dependency. The static flags poiChanged and refreshingBase are process-wide.
 */
package com.sankuai.meituan.waimaib.account.poi;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountServices;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

public final class PoiInfoRequestBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "GetPoiInfoRequestBuilde";
    // Intent extra carrying the wmPoiId of the POI that came online (action_online_changed).
    public static final String NEW_POI_ID_KEY = "new_poi_id";
    /**
     * Set to true on each refreshPoiBase call; nothing in this class clears it.
     */
    public static boolean refreshingBase;
    /**
     * Written in savePoiInfo. Because it is static, it holds whatever the most recent savePoiInfo
     * call stored; each call's UI step uses the value captured by that call.
     */
    public static boolean poiChanged;
    /**
     * MODE_* and TYPE_* both map default, refresh and full to 0, 1 and 2.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_REFRESH = 1;
    public static final int MODE_FULL = 2;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_FULL = 2;
    /**
     * This is a different string from NEW_POI_ID_KEY ("new_poi_id"). It is set to "newPoiId" in
     * the static block and, being non-final, can be reassigned.
     */
    public static String newPoiIdKey;

    static {
        Paladin.record(3306037817001967638L);
        refreshingBase = false;
        poiChanged = false;
        newPoiIdKey = "newPoiId";
    }

    /**
     * Fetches base poi info through PoiInfoSubscriber, which saves the result with savePoiInfo and
     * answers callback only after the info is handed to PoiManager, on the UI thread. The tag goes
     * to WMNetwork with the request.
     */
    public static void refreshPoiBase(@Nullable final String poiId, @Nullable final ResponseSubscriber<BaseResponse<PoiInfo>> callback, String tag) {
        Object[] objArr = {poiId, callback, tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8b128d83593de741711caa4bf209969d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8b128d83593de741711caa4bf209969d");
            return;
        }
        AppLogger.logInfo(TAG, "refreshPoiBase");
        // The flag is raised before the request is sent, so it is already true while the request
        // is in flight.
        refreshingBase = true;
        PoiInfoSubscriber subscriber = new PoiInfoSubscriber(callback);
        WMNetwork.execute(WMNetwork.create(PoiAPI.class).requestPoiBase(), subscriber, tag);
    }

    /**
     * Fetches the Poi record and replaces PoiManager's copy on success; callback receives errors
     * only.
     */
    public static void refreshPoi(@Nullable final ResponseSubscriber<BaseResponse<Poi>> callback, String tag) {
        Object[] objArr = {callback, tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "67327c2e2cc993b1090be1fae6f8affe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "67327c2e2cc993b1090be1fae6f8affe");
            return;
        }
        ResponseSubscriber<BaseResponse<Poi>> subscriber = new ResponseSubscriber<BaseResponse<Poi>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<Poi> response) {
                Object[] objArr = {response};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "b4d68e1b22ae6f9ff704d2b64626b93b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "b4d68e1b22ae6f9ff704d2b64626b93b");
                } else if (response != null) {
                    Poi newPoi = response.data;
                    if (newPoi != null) {
                        Poi oldPoi = PoiManager.getInstance().getPoi();
                        // region_version and region_id are kept from the stored poi, so a refresh
                        // never changes them while a poi is stored. With no stored poi, the server
                        // values are used as they are.
                        if (oldPoi != null && newPoi != null) {
                            newPoi.region_version = oldPoi.region_version;
                            newPoi.region_id = oldPoi.region_id;
                        }
                        AppLogger.logInfo(PoiInfoRequestBuilder.TAG, " " + oldPoi);
                        PoiManager.getInstance().updatePoi(newPoi, "refreshPoiBaseInfo");
                    }
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<Poi>> response) {
                Object[] objArr = {response};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "2e07abace90e7f5dcb8bb941ddd754d2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "2e07abace90e7f5dcb8bb941ddd754d2");
                } else if (callback != null) {
                    if (AppEnv.isDebugMode()) {
                        callback.url = this.url;
                    }
                    callback.handleError(response);
                }
            }
        };
        WMNetwork.execute(WMNetwork.create(PoiAPI.class).requestPoi(), subscriber, tag);
    }

    /**
     * Loads aggregated poi data for poiId, or for UserCenter2's current poi when poiId is empty.
     * The result reaches callback as a BaseResponse<PoiInfo> through PoiAggregationSubscriber.
     */
    public static void loadPoiAggregation(@Nullable String poiId, @Nullable ResponseSubscriber<BaseResponse<PoiInfo>> callback, String tag) {
        Object[] objArr = {poiId, callback, tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "398bb4d088442f9037070011d32a3eca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "398bb4d088442f9037070011d32a3eca");
            return;
        }
        PoiAggregationSubscriber subscriber = new PoiAggregationSubscriber(callback);
        HashMap<String, String> map = new HashMap<>();
        // 0 is the region lookup id when no poi id is available. A non-numeric id makes
        // Long.parseLong throw NumberFormatException before any request is sent.
        long poiIdLong = 0;
        if (!TextUtils.isEmpty(poiId)) {
            map.put("wmPoiId", poiId);
            poiIdLong = Long.parseLong(poiId);
        } else {
            String wmPoiId = UserCenter2.getPoiId();
            if (wmPoiId != null) {
                poiIdLong = Long.parseLong(wmPoiId);
            } else if (AppEnv.isDebugMode()) {
                // Only debug builds stop here; other builds continue with poiIdLong 0 and a null
                // wmPoiId entry in the map.
                throw new RuntimeException("wmPoiId params should not be null");
            }
            map.put("wmPoiId", wmPoiId);
        }
        // Region id and region version are looked up by the numeric poi id, e.g. "123" becomes
        // 123L. The version lookup is also keyed by the aggregation api path.
        WMNetwork.execute(WMNetwork.create(PoiAPI.class).requestPoiAggregation(map, SetManager.getInstance().getRegionIdForPoi(poiIdLong), SetManager.getInstance().queryRegionVersion(poiIdLong, "/api/poi/poi_aggregation")), subscriber, tag);
    }

    /**
     * savePoiInfo calls this on the UI thread with the saved info. PoiAggregationCallback and
     * PoiInfoResponseCallback use it to answer their subscriber's callback.
     */
    public interface PoiInfoCallback {
        void onPoiInfo(PoiInfo poiInfo);
    }

    /**
     * Returns false, after logging, for a null info or when UserCenter2 has no current poi id.
     * True means persisting has been scheduled, not that it has finished. The callback runs later
     * on the UI thread and is skipped when this call found a category change.
     */
    public static boolean savePoiInfo(@Nullable final PoiInfo poiInfo, @Nullable final PoiInfoCallback callback) {
        Object[] objArr = {poiInfo, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4c5a7c31ad4b85ad1737f6140bd5bf20", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4c5a7c31ad4b85ad1737f6140bd5bf20")).booleanValue();
        }
        if (poiInfo == null) {
            AppLogger.logDebug("GetPoiInfoRequestBuilder: get poiInfo is null");
            try {
                // poiInfo is null in this branch. The try keeps a serialising or logging failure
                // from escaping savePoiInfo.
                SeedManager.getInstance().seedStore.saveLog("30000261", "poiInfo_null", "response:" + JsonUtils2.toJson10(poiInfo));
            } catch (Exception e) {
                AppLogger.logExceptionWithTag(TAG, e);
            }
            return false;
        } else if (TextUtils.isEmpty(UserCenter2.getPoiId())) {
            try {
                SeedManager.getInstance().seedStore.saveLog("30000251", "poiInfo_wmpoiid_null", "response:" + JsonUtils2.toJson10(poiInfo));
            } catch (Exception e2) {
                AppLogger.logExceptionWithTag(TAG, e2);
            }
            return false;
        } else {
            // Each flag is set once per wmPoiId, under the prefix plus the id, e.g.
            // "key_upgrade_delivery_tips" + "42". It is written only while it is still 0 and the
            // info reports the feature, and nothing here sets it back to 0.
            if (SpManager.clearObservers().getInt("key_upgrade_delivery_tips" + poiInfo.wmPoiId, 0) == 0 && poiInfo.isDeliveryUpgrade()) {
                SpManager.clearObservers().putInt("key_upgrade_delivery_tips" + poiInfo.wmPoiId, 1);
            }
            if (SpManager.clearObservers().getInt("key_modify_dispatch_duration" + poiInfo.wmPoiId, 0) == 0 && poiInfo.isShowDispatchDuration()) {
                SpManager.clearObservers().putInt("key_modify_dispatch_duration" + poiInfo.wmPoiId, 1);
            }
            // The same poi coming back with another category type forces a re-login.
            PoiInfo oldPoiInfo = PoiManager.getInstance().getPoiInfo();
            // poiChanged is true only when a stored info exists, has the same wmPoiId and has a
            // different poiCategoryType. A null oldPoiInfo or a switch to another poi counts as no
            // change.
            if (oldPoiInfo == null || oldPoiInfo.poiCategoryType == poiInfo.poiCategoryType || !oldPoiInfo.wmPoiId.equals(poiInfo.wmPoiId)) {
                poiChanged = false;
            } else {
                poiChanged = true;
            }
            final boolean changedForThisCall = poiChanged;
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    // The info is handed to PoiManager before the broadcast is sent and before the
                    // UI step is queued.
                    PoiManager.getInstance().setPoiInfoAndPersist(poiInfo);
                    // The broadcast carries no extras, so NEW_POI_ID_KEY is not set on it here.
                    Intent intentPoiListRefresh = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
                    LocalBroadcastManager.getInstance(AppEnv.getApplication()).sendBroadcast(intentPoiListRefresh);
                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (changedForThisCall) {
                                // On a category change the callback is not called and the account
                                // dependency is not refreshed; instead the current account is
                                // logged out with the argument 5.
                                UserCenter2.logoutCurrentAccount(AppEnv.getApplication(), 5);
                            } else {
                                // The callback runs before the account dependency refresh, so the
                                // caller's handler sees the response first.
                                if (callback != null) {
                                    callback.onPoiInfo(poiInfo);
                                }
                                if (AccountServices.getAccountDepend() != null) {
                                    AccountServices.getAccountDepend().refresh();
                                }
                            }
                        }
                    });
                }
            });
            return true;
        }
    }
}
