/*
 * Fetches two ad home endpoints ahead of time and keeps each successful JSON result in shared
 * storage for a page to pick up later. preloadAll checks the ad home mode and a remote switch,
 * then sends one GET per endpoint through RetailMachAdHomeApi. cachePreloadResponse stores each
 * success under a key built from the URL path and broadcasts that key. clearAllPreloadData removes
 * keys built the same way, so the URL path is what links writing and clearing. The two requests
 * run independently, and their failures are only logged.
 */
package com.sankuai.meituan.retail.home.ad.preload;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.authorization.horn.RetailHornConfig;
import com.sankuai.meituan.retail.home.ad.RetailPoiAdHomeUtils;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.utils.AppLogger;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

/**
 * 投放首页数据预拉取管理类
 */
public final class AdHomePreloadManager {
    public static final String TAG = "PreloadHomeManager";
    /**
     * Intent action broadcast after each cached result; its "path" extra names the key suffix that
     * was written.
     */
    public static final String ACTION_PRELOAD_DATA = "wm_ad_homepage_preload_data";

    /**
     * mach bundle下载成功的action
     */
    public static final String ACTION_DOWNLOAD_SUCCESS = "mach_download_bundle_success";

    public static final String BUNDLE_NAME = "rn_waimaibiz_ad-homepage";

    /**
     * Every storage key is this prefix followed by the endpoint path, with slashes turned into
     * underscores and the leading one dropped.
     */
    public static final String CACHE_KEY_PREFIX = "wm_ad_homepage_preload_data_";

    public static final String SWITCH_KEY = "retail_mach_adhome_preload_switch";

    public static final String POI_AD_AUTHORIZE_URL = "https://shop-api.example/ad/v4/authorize/poiAdAuthorize";

    public static final String IS_ONE_PURPOSE_URL = "https://shop-api.example/ad/v4/promotion/isOnePurpose";

    static {
        Paladin.record(-8021922138805534948L);
    }

    /**
     * 投放数据预拉取
     * 1. 判断是否需要缓存预拉数据
     * 2. 判断是否命中灰度，没有命中则不进行预拉取
     * 3. 请求各接口并缓存结果
     */
    public static void preloadAll() {

        // Preloading only happens when the ad home is served in "mach" mode; otherwise nothing is
        // requested or cached.
        if (!RetailPoiAdHomeUtils.isAdHomeUrl("mach")) {
            return;
        }
        // Remote switch check, passed true as its second argument; when it reports off, no request
        // is made.
        boolean isAdHomePreload = RetailHornConfig.isSwitchEnabled("Retail_mach_ad_home_preload_switch", true);
        if (!isAdHomePreload) {
            return;
        }
        // 请求所有接口，进行数据预拉取
        Map<String, String> headers = UserCenter2.getTrackingParams();
        // 权限
        requestPreloadData(HostHelper.getRealUrl(POI_AD_AUTHORIZE_URL), null, headers);
        // Only the isOnePurpose call carries query parameters; the authorize call above passes
        // null params.
        HashMap<String, Object> params = new HashMap<>();
        params.put("greyLine", 7);
        requestPreloadData(HostHelper.getRealUrl(IS_ONE_PURPOSE_URL), params, headers);
    }

    /**
     * 清除首页预拉取数据
     */
    public static void clearAllPreloadData() {
        clearPreloadData(POI_AD_AUTHORIZE_URL);
        clearPreloadData(IS_ONE_PURPOSE_URL);
    }

    /**
     * Deletes one cached entry by rebuilding the key the same way cachePreloadResponse does, e.g.
     * path /ad/v4/authorize/poiAdAuthorize becomes _ad_v4_authorize_poiAdAuthorize and, after
     * substring(1), ad_v4_authorize_poiAdAuthorize.
     */
    private static void clearPreloadData(String url) {
        try {
            URL mUrl = new URL(url);
            String cacheKey = "";
            // An empty path leaves the key as the bare prefix; a malformed URL throws and is
            // caught below, so clearing never propagates an exception.
            if (!TextUtils.isEmpty(mUrl.getPath())) {
                cacheKey = mUrl.getPath().replace('/', '_').substring(1);
            }
            StorageUtil.clearShareValue(AppEnv.getAppContext(), CACHE_KEY_PREFIX + cacheKey);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logInfo(TAG, "removePerLoadMachData error: " + e.getMessage());
        }
    }

    /**
     * Builds the GET call with the full URL as given and hands it to cachePreloadResponse, which
     * does all result handling.
     */
    private static void requestPreloadData(String url, HashMap<String, Object> params, @HeaderMap Map<String, String> headers) {
        Observable<BaseResponse<JSONObject>> observable = WMNetwork.a(RetailMachAdHomeApi.class).get(url, params, headers);
        cachePreloadResponse(observable, url);
    }

    private static void cachePreloadResponse(Observable<BaseResponse<JSONObject>> observable, final String url) {
        WMNetwork.a(observable, new ResponseSubscriber<BaseResponse<JSONObject>>() {
            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<JSONObject>> response) {
                // Errors are only logged; any value cached earlier under this URL's key is left in
                // place.
                AppLogger.logInfo(TAG, response.toString());
            }

            @Override
            public final void onSuccess(BaseResponse<JSONObject> response) {
                // Only a response with code 0 and non-null data is cached; any other code and a
                // null response are logged and skipped.
                if (response != null && response.code == 0 && response.data != null) {
                    try {
                        URL mUrl = new URL(url);
                        String cacheKey = "";
                        if (!TextUtils.isEmpty(mUrl.getPath())) {
                            cacheKey = mUrl.getPath().replace('/', '_').substring(1);
                        }
                        JSONObject preloadCache = new JSONObject();
                        // The stored value has the form {"timestamp": write time in ms, "data":
                        // response data}.
                        preloadCache.put("timestamp", System.currentTimeMillis());
                        preloadCache.put("data", response.data);
                        //设置缓存
                        StorageUtil.putSharedValue(
                                AppEnv.getAppContext(),
                                CACHE_KEY_PREFIX + cacheKey,
                                preloadCache.toString(),
                                1
                        );
                        //发送广播
                        Intent intent = new Intent(ACTION_PRELOAD_DATA);
                        // Receivers get the key suffix, not the full URL; prefixing it with
                        // CACHE_KEY_PREFIX gives the storage key just written.
                        intent.putExtra("path", cacheKey);
                        AppEnv.getAppContext().sendBroadcast(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logInfo(TAG, "performRequest error: " + e.getMessage());
                    }
                } else if (response != null) {
                    AppLogger.logInfo(TAG, "code：" + response.code + " ，url：" + url);
                } else {
                    AppLogger.logInfo(TAG, "response is null，url = " + url);
                }
            }
        }, TAG);
    }


}
