/*
 * Holds the key and value strings used to name and tag retail order, push and IM metrics. The
 * annotation can only mark parameters, and with SOURCE retention it leaves nothing in compiled
 * classes. Its String fields are implicitly public static final compile-time constants, so they
 * are inlined where they are used.
 */
package com.sankuai.wme.monitor.retail;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.SOURCE)
public @interface RetailOrderRaptorTag {

    String TEST = "TEST";
    // 通用
    String RETAIL_TAG_KEY_IS_HEALTH = "isHealth";
    String RETAIL_TAG_KEY_STATUS = "status";
    String RETAIL_TAG_STATUS_SUCCESS = "success";
    String RETAIL_TAG_STATUS_ERROR = "error";
    String RETAIL_TAG_KEY_ERROR_MSG = "errorMsg";
    String RETAIL_TAG_KEY_PUSH_URL = "pushUrl";
    String RETAIL_TAG_KEY_FROM_FLUTTER = "isFlutter";
    // push
    String RETAIL_PUSH_KEY_PUSH_URL_COUNT = "retail_push_url_count";
    // print_order
    String RETAIL_ORDER_SHOW_ORDER = "retail_order_showOrder";
    String RETAIL_ORDER_KEY_PARSE_ORDER_JSON = "retail_order_parse_order_json";
    String RETAIL_ORDER_KEY_UPDATE_ORDER_MODEL = "retail_order_update_order_model";
    String RETAIL_ORDER_KEY_SHOW_ORDER_DB_SAVE_ORDER = "retail_order_showOrder_DB_save_order";
    String RETAIL_ORDER_KEY_PRINT_ORDER_CONSTRUCT_DATA = "retail_order_printOrder_construct_data";
    String RETAIL_ORDER_KEY_DB_QUERY_ORDER = "retail_order_DB_query_order";
    String RETAIL_ORDER_KEY_DB_UPDATE_ORDER = "retail_order_DB_update_order";
    String RETAIL_ORDER_ACCEPT_ORDER = "retail_order_acceptOrder";
    String RETAIL_ORDER_ACCEPT_ORDER_START = "retail_order_acceptOrder_start";
    String RETAIL_ORDER_CANCEL_ORDER = "retail_order_cancelOrder";
    String RETAIL_ORDER_CANCEL_ORDER_START = "retail_order_cancelOrder_start";
    // Same string as RETAIL_TAG_KEY_IS_HEALTH, so both constants name the same tag key;
    // RETAIL_ORDER_KEY_ERROR_MSG and RETAIL_TAG_KEY_ERROR_MSG are likewise both "errorMsg".
    String RETAIL_ORDER_KEY_IS_HEALTH = "isHealth";
    String RETAIL_ORDER_KEY_ERROR_MSG = "errorMsg";
    String RETAIL_ORDER_KEY_COMPLETE_REASON = "completeReason";
    // The value is "fail_Reason", with an underscore and capital R, unlike the camel-case keys
    // around it; tag keys match only as exact strings.
    String RETAIL_ORDER_KEY_FAIL_REASON = "fail_Reason";
    String RETAIL_ORDER_KEY_ERROR_CODE = "errorCode";
    // im
    String RETAIL_IM_KEY_VIDEO_COMPRESS = "retail_im_video_compress";
    String RETAIL_IM_KEY_VIDEO_UPLOAD = "retail_im_video_upload";
}
