/*
 * Asks the server, one request at a time, whether the voice entry is enabled for the logged-in
 * account and the current shop, and reports one boolean. The account id and shop id are read
 * first. If either is empty, false is reported at once and no request is sent. Otherwise the
 * static inFlight flag is raised and the request goes out, and the success or error handler lowers
 * the flag and reports the result. A call made while a request is pending is dropped.
 */
package com.sankuai.wme.voice_new.api;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.AppLogger;

/**
 * 语音入口灰度状态管理类
 */
public final class GrayStatusManager {

    public static final String TAG = "ClawVoiceEntryGrayMgr";

    static {
        Paladin.record(4715881425059556812L);
    }

    /**
     * Set to true before the request and cleared only in onSuccess and handleError. Each request
     * must end in one of these, or every later call is dropped.
     */
    public static boolean inFlight = false;

    public interface GrayStatusCallback {
        /**
         * 灰度状态查询完成，enabled 返回最终的布尔结果
         *
         * @param enabled true=灰度开启，false=灰度未开启/查询失败
         */
        @MainThread
        void onResult(boolean enabled);
    }

    /**
     * 查询当前门店的语音入口灰度状态，结果通过 [GrayStatusCallback] 回调返回
     * <p>
     * - 若当前已有请求在进行中，直接丢弃本次调用，避免重复请求。
     * - 若开启灰度，onResult(true)；若未开启/失败/缺少参数，onResult(false)
     *
     * @param tag      请求标识，传给网络请求并用于日志
     * @param callback 结果回调
     */
    @MainThread
    public static void requestGrayStatus(@NonNull String tag, @Nullable final GrayStatusCallback callback) {
        // A dropped call receives no callback at all, not even false.
        if (inFlight) {
            AppLogger.logInfo(TAG, "gray request in flight, drop duplicate call from tag=" + tag);
            return;
        }
        String acctId = UserCenter2.getAcctId();
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // The shop id is null when no shop info is loaded, which sends the call into the
        // empty-parameter branch below.
        String wmPoiId = poiInfo == null ? null : poiInfo.wmPoiId;
        if (TextUtils.isEmpty(acctId) || TextUtils.isEmpty(wmPoiId)) {
            AppLogger.logInfo(TAG, "skip gray request: acctId=" + acctId + ", wmPoiId=" + wmPoiId);
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        // The flag is raised only after the parameter check, so the early return above never
        // leaves it set.
        inFlight = true;
        WMNetwork.request(WMNetwork.getService(ClawVoiceEntryApi.class).queryGrayStatus(acctId, wmPoiId),
                new ResponseSubscriber<BaseResponse<ClawVoiceEntryGrayData>>() {

                    @Override
                    public void onSuccess(@NonNull BaseResponse<ClawVoiceEntryGrayData> response) {
                        inFlight = false;
                        // A null body counts as disabled. For example, status 2 gives true, while
                        // status 0 or a missing body gives false.
                        boolean enabled = response.data != null && response.data.isVoiceEntryEnabled();
                        AppLogger.logInfo(TAG, "gray result: enabled=" + enabled
                                + ", status=" + (response.data != null ? response.data.status : -1));
                        if (callback != null) {
                            callback.onResult(enabled);
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<BaseResponse<ClawVoiceEntryGrayData>> wrapper) {
                        // The base error handling runs first; only then is the flag cleared and
                        // false reported.
                        super.handleError(wrapper);
                        inFlight = false;
                        AppLogger.logError(TAG, "gray request failed", wrapper);
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }
                }, tag);
    }
}
