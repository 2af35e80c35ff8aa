/*
 * Holds the shared string names used in monitor reports: a log tag, a channel, and for each
 * monitored module its name plus a success key and one or more failure keys.
 */
package com.sankuai.meituan.skyeye.library;

public interface SkyeyeConstants {
    /**
     * The image listener writes this same text directly as the prefix of its console lines.
     */
    public static final String TAG = "Bussiness-Monitor";
    /**
     * The image listener passes this value as a literal first argument to `reportSuccess` and
     * `reportFailure`.
     */
    public static final String CHANNEL = "sdk_skyeye";
    public static final String MODULE_IMAGE_DOWNLOAD = "image_download";
    public static final String IMAGE_DOWNLOAD_SUCCESS = "skyeye_image_download_success";
    /**
     * The image module has two failure keys: this one for large images and OTHER for load errors.
     */
    public static final String IMAGE_DOWNLOAD_BIG = "skyeye_image_download_big";
    public static final String IMAGE_DOWNLOAD_OTHER = "skyeye_image_download_other";
    public static final String MODULE_NETWORK_REQUEST = "network_request";
    public static final String NETWORK_REQUEST_SUCCESS = "skyeye_network_request_success";
    public static final String NETWORK_REQUEST_TIMEOUT = "skyeye_network_request_timeout";
    public static final String NETWORK_REQUEST_OTHER = "skyeye_network_request_other";
    public static final String MODULE_DATA_CONVERT = "data_convert";
    public static final String DATA_CONVERT_SUCCESS = "skyeye_data_convert_success";
    public static final String DATA_CONVERT_OTHER = "skyeye_data_convert_other";
    public static final String MODULE_PROTOCOL_JUMP = "protocol_jump";
    public static final String PROTOCOL_JUMP_SUCCESS = "skyeye_protocol_jump_success";
    public static final String PROTOCOL_JUMP_OTHER = "skyeye_protocol_jump_other";
}
