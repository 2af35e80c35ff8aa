/*
 * Loads the store's food tag count and SPU count over the network and keeps them in static fields
 * that every caller shares. loadAuditData is the entry point: it reads the cached store info and,
 * only for two values of its valid field, issues both requests. Each request is keyed by the
 * context's identity. Each successful request stores its count and calls the caller's
 * LoadCallback.onLoaded, so one load can notify the callback up to twice. getAuditStatus turns the
 * two counts into a small status code, and the tag count is checked first.
 */
package com.sankuai.wme.wmproduct.util;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.wmproductapi.data.FoodTagResponse;
import com.sankuai.wme.wmproductapi.request.GetFoodTAGRequestService;
import com.sankuai.wme.wmproductapi.request.GetSpuCountRequestBuilder;

public final class AuditFoodNetworkUtil {
    public static final String RETAIL_TYPE = "retail";
    public static final String PRODUCT_TYPE = "product";
    /**
     * Both counts start negative, so until a load succeeds they read as <= 0. A failed or empty
     * response leaves the previous value in place.
     */
    public static int foodCategoryCount = -5;
    public static int spuCount = -5;

    public static final String TAG = "AuditFoodNetworkUtil";

    static {
        Paladin.record(-2232622343130440054L);
    }

    /**
     * Requests all food tags of the store's type. On success with non-null data, it stores how
     * many were returned and calls onLoaded. A null context returns before any request is made. On
     * failure it only logs, and the callback is not called.
     */
    private static void loadFoodTags(Context context, final LoadCallback callback) {
        if (context == null) {
            return;
        }
        ResponseSubscriber<FoodTagResponse> listener = new ResponseSubscriber<FoodTagResponse>() {
            @Override
            public final void onSuccess(FoodTagResponse foodTagResponse) {
                if (foodTagResponse.data != null) {
                    AppLogger.logDebug(TAG, "load foodcategory success in FoodActivity");
                    foodCategoryCount = foodTagResponse.data.size();
                    if (callback != null) {
                        callback.onLoaded();
                    }
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<FoodTagResponse> b) {
                super.handleError(b);
                AppLogger.logDebug(TAG, "load foodcategory failed in FoodActivity");
            }
        };
        // Retail stores query the retail tag type and all other stores the product type.
        String tagType = PoiLicenseHelper.isRetailProduct()
                ? RETAIL_TYPE : PRODUCT_TYPE;
        final String startTid = String.valueOf(0);
        final String limit = String.valueOf(-1);
        WMNetwork.execute(WMNetwork.getService(GetFoodTAGRequestService.class)
                .request(tagType, startTid, limit), listener, ObjectIdentity.identityOf(context));
    }

    /**
     * On success, stores the returned SPU count and calls onLoaded. A null response or null data
     * returns early, so spuCount keeps its old value and the callback does not run.
     */
    private static void loadSpuCount(Context context, final LoadCallback callback) {
        ResponseSubscriber<BaseResponse<GetSpuCountRequestBuilder.GetSpuCount>> listener = new
                ResponseSubscriber<BaseResponse<GetSpuCountRequestBuilder.GetSpuCount>>() {
                    @Override
                    public final void onSuccess(BaseResponse<GetSpuCountRequestBuilder.GetSpuCount> getSpuCountResponse) {
                        if (getSpuCountResponse == null || getSpuCountResponse.data == null) {
                            return;
                        }
                        spuCount = getSpuCountResponse.data.spuCount;
                        if (callback != null) {
                            callback.onLoaded();
                        }
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<GetSpuCountRequestBuilder.GetSpuCount>> b) {
                        super.handleError(b);
                    }
                };
        WMNetwork.execute(WMNetwork.getService(GetSpuCountRequestBuilder.GetSpuCountRequestService.class).request(),
                listener, ObjectIdentity.identityOf(context));
    }

    /**
     * True only when both counts have loaded as exactly zero. The negative starting values make it
     * false before loading.
     */
    private static boolean isCountsZero() {
        return foodCategoryCount == 0 && spuCount == 0;
    }

    /**
     * Worked cases: an unloaded (-5) or zero tag count gives 1. Three tags with spuCount 0 gives
     * 2. Three tags with 10 SPUs gives 0. Because tags are checked first, zero tags and zero SPUs
     * gives 1, not 2.
     */
    private static int getAuditStatus() {
        if (foodCategoryCount <= 0) {
            return 1;
        }
        if (spuCount == 0) {
            return 2;
        }
        return 0;
    }

    private static boolean checkStatus(int status) {
        if (getAuditStatus() != status) {
            return false;
        }
        return true;
    }


    /**
     * Returns without any request when no store info is cached. Both requests share one callback,
     * which may be invoked once per successful response.
     */
    public static void loadAuditData(Context context, final LoadCallback callback) {
        PoiInfo poiInfo = PoiLicenseHelper.getPoiInfo();
        if (poiInfo == null) {
            return;
        }
        // Only these audit states need the food tag and SPU counts
        if (3 == poiInfo.valid || 2 == poiInfo.valid) {
            loadFoodTags(context, callback);
            loadSpuCount(context, callback);
        }
    }

    /**
     * 加载数据回调
     */
    public static abstract class LoadCallback {
        /**
         * Two, matching the two requests that loadAuditData issues.
         */
        public static final int REQUIRED_CALLS = 2;
        public int callCount = 0;

        public abstract void onLoaded();


        /**
         * Each call raises callCount by one and reports whether it has reached REQUIRED_CALLS.
         * Starting from 0, the first call returns false and the second returns true.
         */
        private boolean incrementAndCheck() {
            callCount += 1;
            return callCount >= REQUIRED_CALLS;
        }
    }

}
