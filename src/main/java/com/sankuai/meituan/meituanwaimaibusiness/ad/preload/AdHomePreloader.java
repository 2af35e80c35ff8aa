/*
 * Warms up the ad home page ahead of use in two ways. preloadBundles walks a configured bundle
 * list and asks MrnPreLoadManager to preload each bundle that a JSON switch string enables,
 * optionally gated on a minimum installed version. preloadMachData runs only for the Mach ad home
 * type. It fetches two endpoints, stores each successful response in shared storage under a key
 * built from the URL path, and broadcasts that path. clearPreloadData removes the two keys derived
 * from the same endpoint constants.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ad.preload;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mercury.msc.adaptor.utils.VersionFileUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.ad.utils.PoiAdHomeUtils;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.MrnPreLoadManager;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.main.horn.PreLoadBundle;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public final class AdHomePreloader {
    public static final String LOG_TAG = "PreloadHomeManager";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String MACH_DOWNLOAD_SUCCESS_ACTION = "mach_download_bundle_success";
    public static final String POI_AUTHORIZE_URL = "https://app.merchant.example/ad/v4/authorize/poiAdAuthorize";
    public static final String ONE_PURPOSE_URL = "https://app.merchant.example/ad/v4/promotion/isOnePurpose";
    public static final String PRELOAD_SWITCH_KEY = "mach_adhome_preload_switch";
    public static final String RN_HOME_BUNDLE_NAME = "rn_waimaibiz_ad-homepage";
    public static final String PRELOAD_DATA_PREFIX = "wm_ad_homepage_preload_data_";
    public static final String PRELOAD_DATA_ACTION = "wm_ad_homepage_preload_data";

    static {
        Paladin.record(-2610358431187923411L);
    }

    /**
     * str must be a JSON object mapping bundle names to booleans; a bundle whose name is missing
     * or false is skipped, because optBoolean yields false. Invalid JSON throws inside the loop,
     * is caught for that bundle, and iteration continues with the next entry.
     */
    public static void preloadBundles(PreLoadBundle preLoadBundle, String str) {
        Object[] objArr = {preLoadBundle, str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "0c4c61584c82483373b12d02f51cf64e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, redirect, true, "0c4c61584c82483373b12d02f51cf64e");
            return;
        }
        for (PreLoadBundle.PreloadBundleSettingListBean preloadBundleSettingListBean : preLoadBundle.getPreload_bundle_setting_list()) {
            String preloadBundleName = preloadBundleSettingListBean.getPreloadBundleName();
            try {
                // The RN home bundle is preloaded only when the ad home type is "mrn"; any other
                // bundle name passes this check whatever the type.
                if (PoiAdHomeUtils.isCurrentAdHomeType("mrn") || !preloadBundleName.equals(RN_HOME_BUNDLE_NAME)) {
                    boolean optBoolean = new JSONObject(str).optBoolean(preloadBundleName);
                    String supportedPreloadMinVersion = preloadBundleSettingListBean.getSupportedPreloadMinVersion();
                    AppLogger.logInfo(LOG_TAG, "preloadBundleName: " + preloadBundleName + " shouldPreload: " + optBoolean + " supportedPreloadMinVersion:" + supportedPreloadMinVersion);
                    if (optBoolean) {
                        // An empty or "0" minimum version means no version gate, so the bundle is
                        // preloaded with its configured delays straight away.
                        if (TextUtils.isEmpty(supportedPreloadMinVersion) || "0".equals(supportedPreloadMinVersion)) {
                            MrnPreLoadManager.getInstance().preLoadBundle(preloadBundleName, preloadBundleSettingListBean.getDelayTime());
                        } else {
                            // preload only when the installed bundle is at least the minimum version
                            MrnPreLoadManager instance = MrnPreLoadManager.getInstance();
                            List<Long> delayTime = preloadBundleSettingListBean.getDelayTime();
                            Object[] versionCheckArgs = {preloadBundleName, supportedPreloadMinVersion, delayTime};
                            ChangeQuickRedirect managerRedirect = MrnPreLoadManager.changeQuickRedirect;
                            // A patch registered on MrnPreLoadManager's redirect takes over this
                            // check; otherwise the installed bundle is looked up and its version
                            // compared with the minimum.
                            if (PatchProxy.isSupport(versionCheckArgs, instance, managerRedirect, false, "1623ae83f6a9ab7de92306435bafb69a", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(versionCheckArgs, instance, managerRedirect, false, "1623ae83f6a9ab7de92306435bafb69a");
                            } else {
                                AppLogger.logInfo("MRNPreLoadManager", "start  judgeVersion  bundleName:  " + preloadBundleName);
                                MRNBundle bundle = MRNBundleManager.createInstance(AppEnv.getAppContext()).getBundle(preloadBundleName);
                                // A missing bundle or an empty version is reported to the chain
                                // monitor as a version error, and nothing is preloaded.
                                if (bundle == null || TextUtils.isEmpty(bundle.version) || TextUtils.isEmpty(supportedPreloadMinVersion)) {
                                    ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_mrn_preload_bundle", preloadBundleName, "judgeBundleVersion", "version error"));
                                } else {
                                    AppLogger.logInfo("MRNPreLoadManager", "handleBundleMsg: mrnBundleVersion:" + bundle.version + " minPreloadVersion:" + supportedPreloadMinVersion);
                                    int compareResult = VersionFileUtils.compareVersion(bundle.version, supportedPreloadMinVersion);
                                    // A version equal to or greater than the minimum preloads; an
                                    // older installed version is reported as a mismatch.
                                    if (compareResult >= 0) {
                                        instance.preLoadBundle(preloadBundleName, delayTime);
                                    } else {
                                        ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_mrn_preload_bundle", preloadBundleName, "compareBundleVersion", "compareBundleVersion not match"));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    AppLogger.logInfo(LOG_TAG, "not preload preloadBundleName");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only for the "mach" ad home type and when the stored switch is on; the switch defaults
     * to true when the key was never written. Both requests send the user tracking params as
     * headers, and the second also sends greyLine=7 as a query parameter.
     */
    public static void preloadMachData() {
        if (!PoiAdHomeUtils.isCurrentAdHomeType("mach")) {
            return;
        }
        if (SpManager.clearObservers().getBoolean(PRELOAD_SWITCH_KEY, true)) {
            Map<String, String> trackingParams = UserCenter2.getTrackingParams();
            requestPreloadData(HostHelper.getRealUrl(POI_AUTHORIZE_URL), null, trackingParams);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("greyLine", 7);
            requestPreloadData(HostHelper.getRealUrl(ONE_PURPOSE_URL), hashMap, trackingParams);
        }
    }

    /**
     * Keys depend only on the URL path, so the unresolved constants reach the entries
     * performRequest wrote as long as the resolved URLs keep the same path.
     */
    public static void clearPreloadData() {
        removePreloadCache(POI_AUTHORIZE_URL);
        removePreloadCache(ONE_PURPOSE_URL);
    }

    /**
     * Any failure, such as a malformed URL, is logged and swallowed.
     */
    private static void removePreloadCache(String str) {
        try {
            URL url = new URL(str);
            String path = "";
            if (!TextUtils.isEmpty(url.getPath())) {
                // Example: "/ad/v4/authorize/poiAdAuthorize" becomes
                // "_ad_v4_authorize_poiAdAuthorize", substring(1) drops the leading underscore,
                // and the key becomes
                // "wm_ad_homepage_preload_data_ad_v4_authorize_poiAdAuthorize".
                path = url.getPath().replace('/', '_').substring(1);
            }
            StorageUtil.clearShareValue(AppEnv.getAppContext(), "wm_ad_homepage_preload_data_" + path);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logInfo(LOG_TAG, "removePerLoadMachData error: " + e.getMessage());
        }
    }

    private static void requestPreloadData(String str, HashMap<String, Object> hashMap, Map<String, String> map) {
        // The query map may be null, as it is for the authorize request; the tracking params go
        // out as headers.
        performRequest(WMNetwork.getApi(MachAdHomeApi.class).get(str, hashMap, map), str);
    }

    private static void performRequest(Observable<BaseResponse<JSONObject>> observable, final String str) {
        ResponseSubscriber<BaseResponse<JSONObject>> subscriber = new ResponseSubscriber<BaseResponse<JSONObject>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
                // Only a non-null response with code 0 and non-null data is stored; anything else
                // is just logged with the URL.
                if (baseResponse == null || baseResponse.code != 0 || baseResponse.data == null) {
                    if (baseResponse != null) {
                        AppLogger.logInfo(AdHomePreloader.LOG_TAG, "code：" + baseResponse.code + " ，url：" + str);
                    } else {
                        AppLogger.logInfo(AdHomePreloader.LOG_TAG, "response is null，url = " + str);
                    }
                } else {
                    try {
                        URL url = new URL(str);
                        String path = "";
                        if (!TextUtils.isEmpty(url.getPath())) {
                            // Same path-to-key derivation as removePreloadCache, so a write here
                            // and a clear there hit the same entry.
                            path = url.getPath().replace('/', '_').substring(1);
                        }
                        JSONObject jSONObject = new JSONObject();
                        // The stored value wraps the payload together with the time it was saved,
                        // in epoch milliseconds.
                        jSONObject.put("timestamp", System.currentTimeMillis());
                        jSONObject.put("data", baseResponse.data);
                        StorageUtil.putSharedValue(AppEnv.getAppContext(), AdHomePreloader.PRELOAD_DATA_PREFIX + path, jSONObject.toString(), 1);
                        // Listeners receive the path suffix, which together with
                        // PRELOAD_DATA_PREFIX forms the key the data was stored under.
                        Intent intent = new Intent(AdHomePreloader.PRELOAD_DATA_ACTION);
                        intent.putExtra("path", path);
                        AppEnv.getAppContext().sendBroadcast(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logInfo(AdHomePreloader.LOG_TAG, "performRequest error: " + e.getMessage());
                    }
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> responseWrapper) {
                // Network and server errors are only logged; no entry is written or cleared.
                AppLogger.logInfo(AdHomePreloader.LOG_TAG, responseWrapper.toString());
            }
        };
        WMNetwork.request(observable, subscriber, LOG_TAG);
    }
}
