/*
 * Fetches SCS data over WMNetwork and keeps the last successful result in a lazily created
 * singleton. The public fetchScsInfo delegates to the private overload. On success the response
 * data is cached, passed to the callback, and then its showOldScs flag is written to shared
 * storage. On failure the callback gets null and any earlier cached data stays.
 */
package com.sankuai.wme.scs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dianping.titans.utils.StorageUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseActivity;

/**
 * <p>
 * SCS 信息的获取与缓存
 */
public class ScsManager {

    public static final int SCS_MODE_DEFAULT = 2;

    /**
     * Shared-storage key for the showOldScs flag, stored as a string after every successful fetch;
     * "1" is stored when the response carries no data.
     */
    public static final String OLD_SCS_ENTRY_KEY = "key_old_scs_entry";

    private static ScsManager instance; // 单例

    private ScsData scsData;

    /**
     * Creates the instance on first call; the second null check inside the lock stops two threads
     * that both passed the first check from each building an instance.
     */
    public static ScsManager getInstance() {

        if (instance == null) {
            synchronized (ScsManager.class) {
                if (instance == null) {
                    instance = new ScsManager();
                }
            }
        }
        return instance;
    }

    public abstract static class ScsCallback {

        public abstract void onScsLoaded(@Nullable ScsData scsData);

        private void onMessage(final String msg) {
        }
    }

    private void fetchScsInfo(final BaseActivity ctx, final ScsCallback callback, final int fetchScene,
                              @Nullable final String poiId) {

        WMNetwork.request(WMNetwork.getService(ScsInterface.class).requestScsInfo(fetchScene, poiId),
                new ResponseSubscriber<BaseResponse<ScsData>>() {

                    @Override
                    public void onSuccess(@NonNull final BaseResponse<ScsData> response) {
                        // Cached before the callback runs, so the callback and later reads of the
                        // field see the same object.
                        scsData = response.data;

                        if (callback != null) {
                            callback.onScsLoaded(scsData);
                        }
                        // Runs only after onScsLoaded returns, so code inside the callback that
                        // reads this key still sees the previously stored value.
                        StorageUtil.putSharedValue(ctx, OLD_SCS_ENTRY_KEY, String.valueOf(scsData != null ? scsData.showOldScs : 1), 1);
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<ScsData>> errorResponse) {
                        super.handleError(errorResponse);

                        if (callback != null) {
                            // Failures go to onMessage, then onScsLoaded is called with null so
                            // the caller always gets a result.
                            callback.onMessage(errorResponse.toString());
                            callback.onScsLoaded(null);
                        }
                    }

                }, ctx.getNetWorkTag());
    }

    public void fetchScsInfo(final BaseActivity ctx, final ScsCallback callback) {
        fetchScsInfo(ctx, callback, 1, "");
    }

    @Nullable
    private ScsData currentScsData() {
        return scsData;
    }
}
