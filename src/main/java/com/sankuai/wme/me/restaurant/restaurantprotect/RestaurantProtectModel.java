package com.sankuai.wme.me.restaurant.restaurantprotect;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.ProtectInfo;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.ProtectRecordData;
import com.sankuai.wme.me.restaurant.restaurantprotect.data.RestaurantProtectRequest;

import java.util.ArrayList;

/**
 * Holds the restaurant protect info last loaded from the server (api/close/protect/info) and the
 * values the presenter reads from it. Requests go out under the screen's request tag.
 */
public class RestaurantProtectModel {

    public interface DataLoadCallback {
        /**
         * Called after a successful load, once the new info is stored.
         */
        void onLoaded();
    }

    private final String requestTag;
    @Nullable
    private ProtectInfo protectInfo;

    public RestaurantProtectModel(String requestTag) {
        this.requestTag = requestTag;
    }

    /**
     * A failed request keeps the info loaded before and does not call back.
     */
    public void loadData(@Nullable final DataLoadCallback callback) {
        WMNetwork.sendRequest(WMNetwork.getService(RestaurantProtectRequest.class).requestProtectInfo(), new ResponseCallback<BaseResponse<ProtectInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ProtectInfo> response) {
                protectInfo = response.data;
                if (callback != null) {
                    callback.onLoaded();
                }
            }
        }, requestTag);
    }

    @Nullable
    public ProtectInfo getProtectInfo() {
        return protectInfo;
    }

    @Nullable
    public ArrayList<String> getTips() {
        return protectInfo == null ? null : protectInfo.rule;
    }

    @Nullable
    public ArrayList<ProtectRecordData> getRecords() {
        return protectInfo == null ? null : protectInfo.records;
    }

    /**
     * Days still left to set as protected.
     */
    public int getSurplusAvailable() {
        return protectInfo == null ? 0 : protectInfo.restDay;
    }

    /**
     * Days still left to apply for.
     */
    public int getSurplusAvailableApply() {
        return protectInfo == null ? 0 : protectInfo.restApplyDay;
    }

    public boolean hasAvailableDate() {
        return getSurplusAvailable() > 0;
    }
}
