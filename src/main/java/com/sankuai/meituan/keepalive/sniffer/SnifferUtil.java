/*
 * Static logging helpers over the Sniffer proxy: init sets up SnifferProxy and logs one SDK-init
 * event, and each log call fetches the sniffer from SnifferProxy anew and forwards to its normal
 * or smell method. The smell helpers fill the error fields they do not take with null.
 */
package com.sankuai.meituan.keepalive.sniffer;

import android.content.Context;

import com.meituan.android.common.sniffer.ISniffer;
import com.meituan.android.common.sniffer.SnifferProxy;

/**
 * 保活日志相关的工具类
 */
public final class SnifferUtil {
    private static final String TAG = "SnifferUtil";

    public static void init(Context context) {
        SnifferProxy.init(context);
        logNormal(SnifferEvents.CATEGORY_KEEPALIVE, SnifferEvents.CATEGORY_MODULE_INIT, SnifferEvents.TYPE_INIT_SDK);
    }

    private static ISniffer getSniffer() {
        return SnifferProxy.getSniffer();
    }

    /**
     * The category is fixed to keepalive, so callers pass values such as CATEGORY_MODULE_INIT as
     * the type.
     */
    public static void logKeepAliveEvent(String type, String customInfo) {
        logNormal(SnifferEvents.CATEGORY_KEEPALIVE, type, customInfo);
    }

    public static void logNormal(String category, String type, String customInfo) {
        getSniffer().normal(category, type, customInfo);
    }

    public static void logSmell(String category, String type, String customInfo) {
        logSmellDetail(category, type, customInfo, null);
    }

    public static void logSmellDetail(String category, String type, String customInfo, String errorInfo) {
        reportSmell(category, type, customInfo, errorInfo, null);
    }

    private static void reportSmell(String category, String type, String customInfo, String errorInfo, String localErrorInfo) {
        getSniffer().smell(category, type, customInfo, errorInfo, localErrorInfo);
    }
}
