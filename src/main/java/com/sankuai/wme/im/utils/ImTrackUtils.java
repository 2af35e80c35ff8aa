package com.sankuai.wme.im.utils;

import android.content.Context;

import com.sankuai.wme.utils.AppLogger;

/**
 * Analytics of the fans-group send panel (plugins opened, goods and coupon entries, goods sent).
 * Their event ids are not known here, so the events are only logged.
 */
public class ImTrackUtils {

    private static final String TAG = "ImTrackUtils";

    public static void reportExtraPluginOpen(Context context) {
        AppLogger.logInfo(TAG, "reportExtraPluginOpen");
    }

    public static void reportEmotionPluginOpen(Context context) {
        AppLogger.logInfo(TAG, "reportEmotionPluginOpen");
    }

    public static void reportPhotoPluginOpen(Context context) {
        AppLogger.logInfo(TAG, "reportPhotoPluginOpen");
    }

    public static void reportCameraPluginOpen(Context context) {
        AppLogger.logInfo(TAG, "reportCameraPluginOpen");
    }

    public static void reportGoodsPluginClick(Context context) {
        AppLogger.logInfo(TAG, "reportGoodsPluginClick");
    }

    public static void reportGoodsSent(Context context, long spuId) {
        AppLogger.logInfo(TAG, "reportGoodsSent:" + spuId);
    }

    public static void reportCouponPluginClick(Context context) {
        AppLogger.logInfo(TAG, "reportCouponPluginClick");
    }

    /** The customer read a message of the anonymous comment chat. */
    public static void trackOppositeRead(Context context, String chatId) {
        AppLogger.logInfo(TAG, "trackOppositeRead:" + chatId);
    }

    /** The BD complaint entry of the settings screen was tapped. */
    public static void track(Context context) {
        AppLogger.logInfo(TAG, "track");
    }

    /** A reply was sent in the anonymous comment chat. */
    public static void trackReply(Context context, java.util.Map<String, Object> params) {
        AppLogger.logInfo(TAG, "trackReply:" + params);
    }
}
