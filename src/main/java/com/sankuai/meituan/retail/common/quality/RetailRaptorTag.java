/*
 * String constants used as monitoring tags and tag keys. When the annotation is placed on a
 * parameter, lint accepts only the values listed in its @StringDef. Several constants are declared
 * but left out of that list: RETAIL_TAG_STATUS_SUCCESS, the image-load, product-create, workbench
 * and SMB constants. The annotation has source retention, so it leaves nothing at runtime.
 */
package com.sankuai.meituan.retail.common.quality;

import android.support.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Raptor 标签相关
 */
@StringDef(value = {RetailRaptorTag.TEST,
        RetailRaptorTag.RETAIL_API_MONITOR,
        RetailRaptorTag.RETAIL_TAG_URL,
        RetailRaptorTag.RETAIL_TAG_API_CODE,
        RetailRaptorTag.RETAIL_TAG_KEY_STATUS,
        RetailRaptorTag.RETAIL_TAG_KEY_ERROR_MSG,
        RetailRaptorTag.RETAIL_TAG_STATUS_ERROR,
        RetailRaptorTag.RETAIL_PERMISSION_CONTROL,
        RetailRaptorTag.RETAIL_PERMISSION_ORDER,
        RetailRaptorTag.RETAIL_TAG_BRAND_ID,
        RetailRaptorTag.RETAIL_TAG_FIRST_TAG_ID,
        RetailRaptorTag.RETAIL_TAG_DEVICE_MODEL,
        RetailRaptorTag.RETAIL_TAG_DEVICE_TYPE,
        RetailRaptorTag.SETTLE_IN_CURRENT_LOCATION,
        RetailRaptorTag.SETTLE_IN_SELECT_ADDRESS,
        RetailRaptorTag.RETAIL_IM_CHANNEL,
        RetailRaptorTag.IM_SEND_PANEL,
        RetailRaptorTag.API_GET_INFO_BY_ACCT,
        RetailRaptorTag.IM_PUSH_JUMP,
        RetailRaptorTag.RETAIL_IM_OFFLINE_PUSH})
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
public @interface RetailRaptorTag {
    //IM渠道监控
    String RETAIL_IM_CHANNEL = "channel";
    // This constant and the three IM constants below are all in the allowed list.
    String API_GET_INFO_BY_ACCT = "api_retail_sink_getinfoByAcct";
    String IM_PUSH_JUMP = "retail_im_push_jump";
    String RETAIL_IM_OFFLINE_PUSH = "retail_im_offline_push";
    String IM_SEND_PANEL = "retail_im_send_panel";
    String TEST = "TEST";
    String RETAIL_API_MONITOR = "retail_api_monitor";
    String RETAIL_TAG_URL = "url";
    String RETAIL_TAG_API_CODE = "code";
    String RETAIL_TAG_KEY_STATUS = "status";
    String RETAIL_TAG_KEY_ERROR_MSG = "errorMsg";
    String RETAIL_TAG_BRAND_ID = "brandId";
    String RETAIL_TAG_DEVICE_MODEL = "deviceModel";
    String RETAIL_TAG_DEVICE_TYPE = "deviceType";
    String RETAIL_TAG_FIRST_TAG_ID = "firstTagId";

    // Of these two status values, only RETAIL_TAG_STATUS_ERROR is in the allowed list.
    String RETAIL_TAG_STATUS_SUCCESS = "success";
    String RETAIL_TAG_STATUS_ERROR = "error";
    //权限监控
    String RETAIL_PERMISSION_CONTROL = "sgb_permisson_control";
    String RETAIL_PERMISSION_ORDER = "sgb_permisson_order";

    // Not in the @StringDef list, so lint rejects it for a parameter annotated with this type; the
    // same holds for the product-create, workbench and SMB constants below.
    String RETAIL_IMAGE_LOAD_MONITOR = "retail_image_load_monitor";

    String PRODUCT_CREATE_DONE_NORMAL = "retail_product_create_done_normal";
    String PRODUCT_CREATE_DONE_UNKNOWN = "retail_product_create_done_unknown";

    String RETAIL_WORKBENCH_TOP_INDEX_TIME = "sgb_workbench_top_index_time";

    /**
     * Raptor中的Tag，用来区分不同的异常
     */
    String SMB_TASK_CENTER_ID_ERROR = "SMB_TASK_CENTER_ID_ERROR";
    String SMB_TAG_TEMPLATE_ID_ERROR = "SMB_TAG_TEMPLATE_ID_ERROR";
    String SMB_PRODUCT_BRIDGE_ERROR = "SMB_PRODUCT_BRIDGE_ERROR";
    String SMB_PRODUCT_CONFIG_ERROR = "SMB_PRODUCT_CONFIG_ERROR";
    String SMB_PRODUCT_ODIN_CONFIG_ERROR = "SMB_PRODUCT_ODIN_CONFIG_ERROR";
    String SMB_PRODUCT_PERMISSION_ERROR = "SMB_PRODUCT_PERMISSION_ERROR";
    String SMB_PRODUCT_VALID_CONFIG_ERROR = "SMB_PRODUCT_VALID_CONFIG_ERROR";

    // Both settle-in tags are in the allowed list.
    String SETTLE_IN_CURRENT_LOCATION = "settle_in_sdk_current_location";
    String SETTLE_IN_SELECT_ADDRESS = "settle_in_sdk_select_address";
}
