/*
 * Keeps the voice-broadcast rollout settings in the SpManager key-value store. Each getter reads
 * one key and falls back to a fixed default, while refreshGrayControl fetches values from the
 * server and overwrites all six keys on success. Getters never touch the network, so they return
 * defaults until a refresh has succeeded and stored values afterwards.
 */
package com.sankuai.wme.voice;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.sp.SpManager;

import rx.Observable;

public final class VoiceBroadcastGrayManager {

    /**
     * Shared by the getters and the refresh writer; renaming a key orphans the value already
     * stored under the old one.
     */
    public static final String grayShowKey = "voice_gray_show";
    public static final String defaultShowTimeKey = "voice_default_show_time";
    public static final String defaultOpenKey = "voice_default_open";

    public static final String requestUnreadTimesKey = "voice_request_unread_times";
    public static final String requestUnreadIntervalTimeKey = "voice_request_unread_interval_time";
    public static final String requestPlayMaxTimesKey = "voice_request_play_max_times";

    static {
        Paladin.record(-1762653268306969253L);
    }

    interface GrayControlApi {
        @POST("/gw/api/message/getInitInfo")
        Observable<BaseResponse<VoiceGrayData>> getVoiceBroadcastGrayControl();
    }

    /**
     * Only a stored value of exactly 1 means shown; the default 0 and any other number read as
     * hidden.
     */
    public static boolean isVoiceGrayShow() {
        return SpManager.getInstance().getInt(grayShowKey, 0) == 1;
    }

    public static String getDefaultShowTime() {
        return SpManager.getInstance().getString(defaultShowTimeKey, "18:00-22:00");
    }

    public static boolean isDefaultOpen() {
        return SpManager.getInstance().getBoolean(defaultOpenKey, true);
    }

    public static int getRequestUnreadTimes() {
        return SpManager.getInstance().getInt(requestUnreadTimesKey, 10);
    }

    /** 返回毫秒，存储值单位为分钟 */
    public static int getRequestUnreadIntervalTime() {
        // Stored minutes become milliseconds; the default 15 gives 15 * 60 * 1000 = 900000.
        int minute = SpManager.getInstance().getInt(requestUnreadIntervalTimeKey, 15);
        return minute * 60 * 1000;
    }

    public static int getRequestPlayMaxTimes() {
        return SpManager.getInstance().getInt(requestPlayMaxTimesKey, 3);
    }

    @Keep
    private static class VoiceGrayData {
        public int showVoiceBroad;
        public String defaultPlayTime;
        public boolean defaultOpen;

        public int maxRequestTimes;
        public int requestIntervalTime;
        public int dayMaxBroadcastTimes;

        public VoiceGrayData() {}
    }

    public static void refreshGrayControl(String trigerTag) {

        // The POST is sent through WMNetwork with trigerTag passed as its last argument; results
        // arrive in the subscriber below.
        WMNetwork.request(WMNetwork.getService(GrayControlApi.class).getVoiceBroadcastGrayControl(),
                new ResponseSubscriber<BaseResponse<VoiceGrayData>>() {

                    @Override
                    public final void onSuccess(@NonNull BaseResponse<VoiceGrayData> response) {
                        // A missing response or payload leaves every stored value unchanged.
                        if (response == null || response.data == null) {
                            return;
                        }
                        SpManager.getInstance().putInt(grayShowKey, response.data.showVoiceBroad);
                        SpManager.getInstance().putString(defaultShowTimeKey, response.data.defaultPlayTime);
                        SpManager.getInstance().putBoolean(defaultOpenKey, response.data.defaultOpen);

                        // Response names differ from the keys: maxRequestTimes feeds the unread
                        // count, requestIntervalTime the minute interval, and dayMaxBroadcastTimes
                        // the play cap.
                        SpManager.getInstance().putInt(requestUnreadTimesKey, response.data.maxRequestTimes);
                        SpManager.getInstance().putInt(requestUnreadIntervalTimeKey, response.data.requestIntervalTime);
                        SpManager.getInstance().putInt(requestPlayMaxTimesKey, response.data.dayMaxBroadcastTimes);
                    }

                    @Override
                    public final void handleError(@NonNull ResponseWrapper<BaseResponse<VoiceGrayData>> wrapper) {
                        // Errors go to the base handler only, so a failed request writes nothing.
                        super.handleError(wrapper);
                    }

                }, trigerTag);
    }

}
