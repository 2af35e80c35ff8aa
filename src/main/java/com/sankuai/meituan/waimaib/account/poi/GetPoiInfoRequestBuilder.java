/*
 * Fetches the current store's POI info, checks it, caches it and then tells the caller.
 * requestPoiInfo chooses the store id from its argument or from UserCenter2. It sends that id as a
 * form field, with region id and version query values from SetManager, through WMNetwork using an
 * inner ResponseCallback. On success, preResponse rejects null data or an empty wmPoiId, logging
 * to SeedManager and turning the failure into onError. Otherwise it sets per-store preference
 * flags and compares the category with the cached PoiInfo. A background task then hands the info
 * to PoiManager and sends a local broadcast, and a UI task either logs the account out or forwards
 * the response and refreshes the account dependency. Error responses go straight to the caller's
 * callback.
 */
package com.sankuai.meituan.waimaib.account.poi;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.waimaib.account.AccountServices;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.LogUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 用于获取当前登陆用户POI信息相关的操作接口
 */
public final class GetPoiInfoRequestBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String POI_INFO_PATH = "api/poi/v5/index/get/v2";

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PENDING = 1;
    public static final int STATE_FAILED = 2;

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_UPDATE = 1;
    public static final int MODE_SYNC = 2;

    /**
     * Static and shared by all requests. preResponse sets it, and the UI-thread step uses the value
     * captured for its own response.
     */
    public static boolean poiCategoryChanged;

    static {
        // If a patch replaces the static initializer, poiCategoryChanged still starts at Java's
        // default of false.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6b11b5a4e7308da267b39310973127cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6b11b5a4e7308da267b39310973127cf", new Class[0], Void.TYPE);
        } else {
            poiCategoryChanged = false;
        }
    }

    public GetPoiInfoRequestBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acb1f33932497048c9528199424c76e8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acb1f33932497048c9528199424c76e8", new Class[0], Void.TYPE);
        }
    }

    /**
     * hashMap is sent as the form-encoded body, holding only wmPoiId, while the region id and
     * version travel as URL query parameters.
     */
    public interface GetPoiInfoRequestService {
        @FormUrlEncoded
        @POST(POI_INFO_PATH)
        Observable<BaseResponse<PoiInfo>> request(@FieldMap HashMap<String, String> hashMap, @Query("region_id") String wmPoiID, @Query("region_version") long regionVersion);
    }

    /**
     * wmPoiID may be null or empty, in which case the logged-in user's store id is used. A
     * non-numeric id makes Long.parseLong throw before anything is sent. callback may be null, and
     * netTag is handed to WMNetwork with the request.
     */
    public static void requestPoiInfo(@Nullable final String wmPoiID, @Nullable final ResponseCallback<BaseResponse<PoiInfo>> callback, final String netTag, boolean flag) {
        if (PatchProxy.isSupport(new Object[]{wmPoiID, callback, netTag, new Byte((byte) 0)}, null, changeQuickRedirect, true, "a17cafb0c517749f441c96721bc842f1", 4611686018427387904L, new Class[]{String.class, ResponseCallback.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wmPoiID, callback, netTag, new Byte((byte) 0)}, null, changeQuickRedirect, true, "a17cafb0c517749f441c96721bc842f1", new Class[]{String.class, ResponseCallback.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        ResponseCallback<BaseResponse<PoiInfo>> responseCallback = new ResponseCallback<BaseResponse<PoiInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A false return makes onSuccess raise onError. A true return only means the
            // background work was queued; the caller's onNext comes later from the UI task.
            private boolean preResponse(BaseResponse<PoiInfo> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "572a629439f05615021cccbe4971c886", 4611686018427387904L, new Class[]{BaseResponse.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "572a629439f05615021cccbe4971c886", new Class[]{BaseResponse.class}, Boolean.TYPE)).booleanValue();
                } else if (baseResponse == null) {
                    LogUtils.log("GetPoiInfoRequestBuilder: int preResponse method, response param is null");
                    // Each failure path records its own event code and name through seedStore
                    // before returning false.
                    SeedManager.getInstance().seedStore.saveLog("30000260", "response_poiInfo_null", "response is null");
                    return false;
                } else {
                    final PoiInfo poiInfo = baseResponse.data;
                    if (poiInfo == null) {
                        LogUtils.log("GetPoiInfoRequestBuilder: get poiInfo is null");
                        // A failure while serialising the response to JSON or while logging it is
                        // swallowed, so false is still returned.
                        try {
                            SeedManager.getInstance().seedStore.saveLog("30000261", "poiInfo_null", "response:" + JsonUtils2.toJson(baseResponse));
                        } catch (Exception e) {
                        }
                        return false;
                    } else if (TextUtils.isEmpty(poiInfo.wmPoiId)) {
                        try {
                            SeedManager.getInstance().seedStore.saveLog("30000251", "poiInfo_wmpoiid_null", "response:" + JsonUtils2.toJson(baseResponse));
                        } catch (Exception e2) {
                        }
                        return false;
                    } else {
                        // Keys are the prefix followed by wmPoiId, so the flags are kept per store
                        // and only move from 0 to 1 here. For store "123",
                        // key_upgrade_delivery_tips123 becomes 1 the first time
                        // isDeliveryUpgrade() is true and is never reset by this code.
                        if (SpManager.clearObservers().getInt("key_upgrade_delivery_tips" + poiInfo.wmPoiId, 0) == 0) {
                            if (poiInfo.isDeliveryUpgrade()) {
                                SpManager.clearObservers().putInt("key_upgrade_delivery_tips" + poiInfo.wmPoiId, 1);
                            }
                        }
                        if (SpManager.clearObservers().getInt("key_modify_dispatch_duration" + poiInfo.wmPoiId, 0) == 0) {
                            if (poiInfo.isShowDispatchDuration()) {
                                SpManager.clearObservers().putInt("key_modify_dispatch_duration" + poiInfo.wmPoiId, 1);
                            }
                        }
                        PoiInfo cachedPoiInfo = PoiManager.getInstance().getPoiInfo();
                        // Only the same store with a different category counts as a change. A null
                        // cache gives false, categories 2 and 2 give false, and stores "1" and "2"
                        // give false. Store "1" with category 1 cached and 2 received gives true.
                        if (cachedPoiInfo == null || cachedPoiInfo.poiCategoryType == poiInfo.poiCategoryType || !cachedPoiInfo.wmPoiId.equals(poiInfo.wmPoiId)) {
                            poiCategoryChanged = false;
                        } else {
                            poiCategoryChanged = true;
                        }
                        final boolean categoryChanged = poiCategoryChanged;
                        // The UI step is queued only after PoiManager has received the info and
                        // the broadcast is sent, so the caller's onNext runs after both.
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public final void run() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "deaa0f850d0c678b4ba6caef464c6cac", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "deaa0f850d0c678b4ba6caef464c6cac", new Class[0], Void.TYPE);
                                    return;
                                }
                                PoiManager.getInstance().setPoiInfoAndPersist(poiInfo);
                                Intent intent = new Intent("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
                                LocalBroadcastManager.getInstance(AppEnv.getContext()).sendBroadcast(intent);
                                ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    public final void run() {
                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ce3cbae52cc44ce40af61f8532a26c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ce3cbae52cc44ce40af61f8532a26c6", new Class[0], Void.TYPE);
                                        } else if (categoryChanged) {
                                            UserCenter2.logoutCurrentAccount(AppEnv.getContext(), 0);
                                        } else {
                                            if (callback != null) {
                                                callback.onNext(baseResponse);
                                            }
                                            // refresh runs only when an account dependency has
                                            // been registered with AccountServices.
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

            // Successful responses never reach the caller directly from here. They go through
            // preResponse, and a rejection is turned into a RuntimeException passed to the
            // inherited onError.
            public final void onSuccess(BaseResponse<PoiInfo> baseResponse) {
                if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "4792ce44f7f0cb9d6ba026304040c759", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "4792ce44f7f0cb9d6ba026304040c759", new Class[]{BaseResponse.class}, Void.TYPE);
                } else if (!preResponse(baseResponse)) {
                    onError(new RuntimeException("preResponse fail"));
                }
            }

            // Network and server errors skip preResponse and are passed straight to the caller, or
            // dropped when there is no callback.
            public final void onErrorResponse(@NonNull ResponseError<BaseResponse<PoiInfo>> responseError) {
                if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "11bc6665d1336b7085e53054e5e3cd71", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "11bc6665d1336b7085e53054e5e3cd71", new Class[]{ResponseError.class}, Void.TYPE);
                } else if (callback != null) {
                    if (AppEnv.isDebug()) {
                        callback.url = url;
                    }
                    callback.onErrorResponse(responseError);
                }
            }
        };
        HashMap<String, String> hashMap = new HashMap<>();
        // poiId stays 0 when no id can be found in a release build, and the region lookups below
        // then use 0.
        long poiId = 0;
        if (!TextUtils.isEmpty(wmPoiID)) {
            hashMap.put("wmPoiId", wmPoiID);
            poiId = Long.parseLong(wmPoiID);
        } else {
            String wmPoiIdStr = UserCenter2.getPoiId();
            if (wmPoiIdStr != null) {
                poiId = Long.parseLong(wmPoiIdStr);
            } else if (AppEnv.isDebug()) {
                throw new RuntimeException("wmPoiId params should not be null");
            }
            hashMap.put("wmPoiId", wmPoiIdStr);
        }
        // SetManager supplies the region id and version for the numeric store id, and the service
        // call is handed to WMNetwork with the wrapping callback and netTag.
        WMNetwork.request(WMNetwork.getService(GetPoiInfoRequestService.class).request(hashMap, SetManager.getInstance().getRegionIdForPoi(poiId), SetManager.getInstance().queryRegionVersion(poiId, POI_INFO_PATH)), responseCallback, netTag);
    }
}
