/*
 * Sends monitoring records to RetailSniffer, always under MODULE_NAME. RetailSniffer.normal
 * carries info logs, smell5 carries events and failures with up to four string fields, and
 * smellSimple carries plain error messages. The private helpers turn a ResponseWrapper or an
 * Exception into strings. They use "" wherever the wrapper, its response or error, or the
 * exception or its cause message is null.
 */
package com.sankuai.meituan.retail.health.util;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.sniffer.RetailSniffer;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 店内装修埋点类
 */
public final class ShopDecorateSniffer {

    static {
        Paladin.record(2899998945874690131L);
    }

    /**
     * Every record from this class passes this module name as its first argument.
     */
    public static final String MODULE_NAME = "waimai_b_retail_shop_decorate";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 日志类型
     */
    public static void logInfo(@NonNull String infoKey, String message) {
        RetailSniffer.normal(MODULE_NAME, infoKey, message);
    }

    /**
     * 自定义埋点类型
     */
    private static void logEvent(@NonNull String action, String label, String value, String stage) {
        RetailSniffer.smell5(MODULE_NAME, action, label, value, stage);
    }

    /**
     * Response 异常类型
     */
    private static void logResponseError(@NonNull String page, String action, ResponseWrapper responseWrapper) {
        // The third field holds the response text and the fourth holds the error text. Each is ""
        // when the wrapper or that part of it is null.
        RetailSniffer.smell5(MODULE_NAME, page, action,
                (responseWrapper != null && responseWrapper.response != null) ? responseWrapper.response.toString() : "",
                (responseWrapper != null && responseWrapper.error != null) ? responseWrapper.error.toString() : ""
        );
    }

    /**
     * Exception 异常类型
     */
    private static void logException(@NonNull String page, String action, Exception e) {
        RetailSniffer.smell5(MODULE_NAME, page, action,
                (e != null && e.getCause() != null && e.getCause().getMessage() != null) ? e.getCause().getMessage() : "",
                (e != null && e.toString() != null) ? e.toString() : ""
        );
    }

    /**
     * error string 异常
     */
    public static void logError(@NonNull String action, String message) {
        // RetailHealthAddPosterAlbumActivity sends an action key and a short failure code here
        // when a crop cannot start.
        RetailSniffer.smellSimple(MODULE_NAME, action, message);
    }
}
