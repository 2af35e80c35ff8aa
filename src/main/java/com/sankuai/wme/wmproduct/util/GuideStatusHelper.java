package com.sankuai.wme.wmproduct.util;

import android.support.annotation.Nullable;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.wmproduct.food.GetFoodProductAllTagService;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;
import com.sankuai.wme.wmproductapi.request.GetSpuCountRequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Guide status of the product list, from the store's tags and product count: 1 = no category
 * yet (guide to create one), 2 = categories but no product (guide to create a product), 0 = both
 * exist (audit guide). Products added by voice in this session count as products.
 */
public final class GuideStatusHelper {

    public static int addedFoodCount = 0;

    private static int guideStatus = 0;
    private static boolean loaded = false;

    private GuideStatusHelper() {
    }

    public interface GuideCallback {
        void onGuideStatusLoaded();
    }

    public static int getGuideStatus() {
        return guideStatus;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    /**
     * Loads the tags, then (when there are tags) the product count, and tells the callback once
     * the status is known. A failed request leaves the last status.
     */
    public static void checkGuideStatus(final BaseActivity activity, @Nullable final GuideCallback callback) {
        WMNetwork.request(WMNetwork.getService(GetFoodProductAllTagService.class).request(new HashMap<String, String>()),
                new ResponseCallback<BaseResponse<ArrayList<WmProductTagVo>>>() {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<WmProductTagVo>> response) {
                        if (response == null || response.data == null || response.data.isEmpty()) {
                            setStatus(1, callback);
                            return;
                        }
                        loadSpuCount(activity, callback);
                    }
                }, activity.getNetWorkTag());
    }

    private static void loadSpuCount(BaseActivity activity, @Nullable final GuideCallback callback) {
        WMNetwork.request(WMNetwork.getService(GetSpuCountRequestBuilder.GetSpuCountRequestService.class).request(),
                new ResponseCallback<BaseResponse<GetSpuCountRequestBuilder.GetSpuCount>>() {
                    @Override
                    public void onSuccess(BaseResponse<GetSpuCountRequestBuilder.GetSpuCount> response) {
                        int spuCount = response == null || response.data == null ? 0 : response.data.spuCount;
                        setStatus(spuCount > 0 || addedFoodCount > 0 ? 0 : 2, callback);
                    }
                }, activity.getNetWorkTag());
    }

    private static void setStatus(int status, @Nullable GuideCallback callback) {
        guideStatus = status;
        loaded = true;
        if (callback != null) {
            callback.onGuideStatusLoaded();
        }
    }
}
