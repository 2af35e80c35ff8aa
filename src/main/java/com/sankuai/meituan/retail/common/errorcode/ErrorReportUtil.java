/*
 * Holds error-report key constants, reads the remote toast-append switch, and maps a request path
 * to a PageId by substring matching against the RetailErrorCodeConstant.ApiPaths groups, where the
 * first group that matches wins. buildErrorMessage returns an empty string whatever it is given.
 */
package com.sankuai.meituan.retail.common.errorcode;

import android.text.TextUtils;

import com.sankuai.meituan.retail.common.control.SwitchConfig;

/**
 * 错误上报工具类
 * 集中管理页面ID解析等业务逻辑
 */
public final class ErrorReportUtil {
    public static final String ERROR_CODE_KEY = "error_code";
    public static final String MODULE_REPORT = "module_report";
    public static final String MODULE_REPORT_SNIFFER = "module_report_sniffer";
    public static final String MODULE_ACTION_ALERT_NETWORK_ERROR = "module_action_alert_network_error";
    public static final String TYPE_EXCEPTION = "type_exception";

    /**
     * Toast追加开关是否开启
     * @return true if switch is enabled
     */
    public static boolean isToastAppendEnabled() {
        // false is passed as the fallback value for this switch key.
        return SwitchConfig.getSwitch("switch_toast_append_switch", false);
    }

    /**
     * 根据接口地址解析页面ID
     * @param httpPath 接口地址
     */
    @RetailErrorCodeConstant.PageId
    public static String resolvePageId(String httpPath) {
        // Null and empty paths go straight to UNKNOWN before any matching.
        if (TextUtils.isEmpty(httpPath)) {
            return RetailErrorCodeConstant.PageId.UNKNOWN;
        }
        // 聊天接口与订单接口有相同前缀，需先判断
        for (String path : RetailErrorCodeConstant.ApiPaths.IM_API_PATHS) {
            if (httpPath.contains(path)) {
                return RetailErrorCodeConstant.PageId.IM;
            }
        }
        for (String path : RetailErrorCodeConstant.ApiPaths.ORDER_API_PATHS) {
            if (httpPath.contains(path)) {
                return RetailErrorCodeConstant.PageId.ORDER;
            }
        }
        // Matching uses contains(), so a path such as "api/retail/poi/shop" is claimed by ORDER
        // above before the shop check runs.
        for (String path : RetailErrorCodeConstant.ApiPaths.SHOP_PATHS) {
            if (httpPath.contains(path)) {
                return RetailErrorCodeConstant.PageId.SHOP;
            }
        }
        for (String path : RetailErrorCodeConstant.ApiPaths.PRODUCT_PATHS) {
            if (httpPath.contains(path)) {
                return RetailErrorCodeConstant.PageId.PRODUCT;
            }
        }
        // A path that matches no group falls back to UNKNOWN.
        return RetailErrorCodeConstant.PageId.UNKNOWN;
    }

    /**
     * 构建最终展示的错误消息（当前返回空串）
     * @param errorInfo 错误信息对象
     * @param displayMessage 展示的错误消息
     * @return 错误消息
     */
    public static String buildErrorMessage(RetailErrorInfo errorInfo, String displayMessage) {
        return "";
    }
}
