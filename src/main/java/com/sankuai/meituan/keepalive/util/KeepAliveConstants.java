/*
 * Shared string constants for the keep-alive code: module names, event type labels for video
 * upload and download outcomes, keys describing how order ringing met device volume and mute, and
 * notification channel ids. Anything that records or compares these depends on the exact text, so
 * changing a value breaks matching against data already written under the old text.
 */
package com.sankuai.meituan.keepalive.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class KeepAliveConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String VIDEO_DOWNLOAD_MODULE = "modules_video_download";
    public static final String VIDEO_UPLOAD_MODULE = "modules_video_upload";
    public static final String BUSINESS_ORDER_MODULE = "business_order";
    public static final String UPLOAD_SUCCESS_TYPE = "TYPE_UPLOAD_SUCCESS";
    public static final String UPLOAD_FAIL_TYPE = "TYPE_UPLOAD_FAIL";
    public static final String UPLOAD_FAIL_NOT_FOUND_TYPE = "TYPE_UPLOAD_FAIL_NOT_FOUND";
    public static final String UPLOAD_FAIL_NET_CODE_499_TYPE = "TYPE_UPLOAD_FAIL_NET_CODE_499";
    public static final String UPLOAD_FAIL_NET_CODE_NOT_200_TYPE = "TYPE_UPLOAD_FAIL_NET_CODE_NOT_200";
    public static final String UPLOAD_FAIL_EXCEPTION_TYPE = "TYPE_UPLOAD_FAIL_EXCEPTION";

    public static final String DOWNLOAD_SUCCESS_TYPE = "TYPE_DOWNLOAD_SUCCESS";
    public static final String DOWNLOAD_FAIL_TYPE = "TYPE_DOWNLOAD_FAIL";
    public static final String DOWNLOAD_TIMEOUT_TYPE = "TYPE_DOWNLOAD_TIMEOUT";

    /**
     * The order-ring keys cover a max-volume attempt and its exception, staying muted, and a
     * dialog being shown. ORDER_RING_WHILE_PHONE_MUTE_EVENT is lower-case, unlike the upper-case
     * keys around it.
     */
    public static final String MAX_VOLUME_WHILE_ORDER_RING_KEY = "MAX_VOLUME_WHILE_ORDER_RING";
    public static final String STAY_MUTE_WHILE_ORDER_RING_KEY = "STAY_MUTE_WHILE_ORDER_RING";
    public static final String ORDER_RING_WHILE_PHONE_MUTE_EVENT = "order_ring_while_phone_mute";
    public static final String MAX_VOLUME_EXCEPTION_WHILE_ORDER_RING_KEY = "MAX_VOLUME_EXCEPTION_WHILE_ORDER_RING";
    public static final String ASK_DIALOG_SHOW_WHILE_ORDER_RING_KEY = "ASK_DIALOG_SHOW_WHILE_ORDER_RING";
    /**
     * These channel ids are separate strings from the wm_notification_* ids that
     * NotificationChannelHelper creates channels for.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "notification_channel";
    public static final String DEFAULT_BUSINESS = "default";
    public static final String POLLING_CHANNEL_ID = "polling_channel";
    public static final String POLLING_CHANNEL_NORMAL_ID = "polling_channel_normal";
    public static final String POLLING_CHANNEL_UNNORMAL_ID = "polling_channel_unnormal";


    static {
        Paladin.record(7414400952102317225L);
    }

}
