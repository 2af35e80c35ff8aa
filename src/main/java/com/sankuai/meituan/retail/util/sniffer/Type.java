/*
 * Holds the string values passed as the type argument of the sniffer reports; the value, not the
 * constant name, is what reaches RetailSniffer. As members of an annotation type, every constant
 * is implicitly public static final, so callers refer to them as Type.X. The methods shown here
 * use only some of them.
 */
package com.sankuai.meituan.retail.util.sniffer;

/**
 * 嗅探上报的类型
 */
public @interface Type {
    String YES = "YES";
    String NO = "NO";
    /**
     * Shared by ProductDetailSniffer and ProductListSniffer, so the module argument is what tells
     * their errors apart.
     */
    String API_ERROR = "api_error";
    /**
     * Shared the same way by the detail and list sniffers, and also by
     * CategorySniffer.reportApiSuccess.
     */
    String API_SUCCESS = "api_success";
    /**
     * Used only for the product list's category-list request.
     */
    String SECOND_API_ERROR = "second_api_error";
    String SECOND_API_SUCCESS = "second_api_success";

    /**
     * Sent by CategorySniffer.reportIntentDataPresent.
     */
    String INTENT_DATA_SUCCESS = "intent_data_not_null";
    /**
     * Sent by CategorySniffer.reportIntentDataNull, together with a message.
     */
    String INTENT_DATA_FAIL = "intent_data_null";

    /**
     * Sent by CategorySniffer.reportJumpSuccess.
     */
    String JUMP_SUCCESS = "jump_success";
    /**
     * Sent by CategorySniffer.reportJumpFail, together with a message.
     */
    String JUMP_FAIL= "jump_fail";


    /**
     * Sent by ProductDetailSniffer when the response code field is not a success.
     */
    String API_CODE_ERROR = "api_code_error";
    /**
     * Pairs with API_CODE_ERROR and is sent without a message.
     */
    String API_CODE_SUCCESS = "api_code_success";
    String net_error="net_error";
    String RUNTIME = "runtime";
    String MEMORY_RESTART = "memory_restart";


    //下载成功
    String SNIFFER_TYPE_DOWNLOAD_SUCCESS = "download_success";
    //下载超时
    String SNIFFER_TYPE_DOWNLOAD_TIMEOUT = "download_time_out";
    //下载OOM
    String SNIFFER_TYPE_DOWNLOAD_OOM = "download_min_sdcard";
    //下载异常
    String SNIFFER_TYPE_DOWNLOAD_EXCEPTION = "download_exception";

    //验证成功
    String SNIFFER_TYPE_VERIFY_JS_SUCCESS = "verify_success";
    //验证失败
    String SNIFFER_TYPE_VERIFY_JS_FAIL = "verify_js_fail";
    //验证异常
    String SNIFFER_TYPE_VERIFY_JS_EXCEPTION = "verify_js_exception";
    //加载失败
    String SNIFFER_TYPE_RENDER_FAIL = "render_js_fail";
    //加载成功
    String SNIFFER_TYPE_RENDER_SUCCESS = "render_js_success";
    //渲染缓存异常
    String SNIFFER_TYPE_CACHE_FILE_EXCEPTTION = "render_cache_file_exception";
    //配置文件异常
    String SNIFFER_TYPE_RENDER_FILE_EXCEPTTION = "render_js_file_exception";

    String SNIFFER_TYPE_REQUEST_VALID = "request_valid";

    String SNIFFER_TYPE_REQUEST_INFALID = "request_invalid";

    //图片上传埋点
    //图片上传成功
    String SNIFFER_TYPE_IMAGE_UPLOAD_SUCCESS = "upload_success";
    //上传出现无网络
    String SNIFFER_TYPE_IMAGE_UPLOAD_FAIL_NET = "upload_fail_net_error";
    //手机不支持上传方式
    String SNIFFER_TYPE_IMAGE_UPLOAD_FAIL_NO_SUPPORT = "upload_fail_phone_no_support";
    //手机OOM
    String SNIFFER_TYPE_IMAGE_UPLOAD_FAIL_OOM = "upload_fail_out_memory";
    //上传图片宽高不够
    String SNIFFER_TYPE_IMAGE_UPLOAD_FAIL_SIZE_ERROR = "upload_fail_size_min";

    //horn配置下发
    //成功
    String SNIFFER_TYPE_HORN_SUCCESS = "horn_success";
    //失败
    String SNIFFER_TYPE_HORN_FAILURE = "horn_fail";

    /**
     * Sent by ImageClipSniffer.reportClipSuccess.
     */
    String SNIFFER_TYPE_CLIP_IMAGE_SUCCESS = "clip_success";
    /**
     * Sent by ImageClipSniffer.reportClipFail, together with a message.
     */
    String SNIFFER_TYPE_CLIP_IMAGE_FAIL = "clip_fail";

    /**
     * 动态商品详情嗅探
     */
    String SNIFFER_TYPE_HORN_DYNAMIC_PRODUCT_EDIT_SUCCESS = "horn_dynamic_product_edit_success";
    String SNIFFER_TYPE_HORN_DYNAMIC_PRODUCT_EDIT_FAILURE = "horn_dynamic_product_edit_faile";
}
