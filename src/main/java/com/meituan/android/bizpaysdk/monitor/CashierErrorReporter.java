/*
 * Reports cashier SSL errors to Sniffer.smell under the fixed sniffTag. reportCashierSslError
 * drops any call with an empty URL, then sends the error type, URL, code and message through
 * sendSslSmell. A Throwable raised while reporting is logged rather than passed back to the
 * caller.
 */
package com.meituan.android.bizpaysdk.monitor;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.bizpaysdk.mtbizpaylogger.MTBizPayLogger;
import com.meituan.android.common.sniffer.Sniffer;

/**
 * <p>Functional description: 收银台错误日志上报 </p>
 */
public final class CashierErrorReporter {

    /**
     * 上报的系统的 Tag
     */
    public static final String sniffTag = "MT_BIZ_PAY_SDK";

    /**
     * 错误 Type
     */
    public static final String cashierErrorType = "CashierError";

    /**
     * 上报 SSL 异常
     *
     * @param url       加载的 URL
     * @param errorCode 错误码
     * @param message   错误信息
     */
    public static void reportCashierSslError(String url, String errorCode, String message) {
        // The try wraps the whole report, so a Throwable from the send is logged here instead of
        // reaching the caller.
        try {
            // A null or empty URL ends the call without sending anything.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            sendSslSmell(cashierErrorType, url, errorCode, message);
        } catch (Throwable ex) {
            MTBizPayLogger.log("reportCashierSSLError, ex:{0}", ex);
        }
    }

    private static void reportSslThrowable(String errorTag, String url, Throwable throwable) {
        String exceptionString = Log.getStackTraceString(throwable);
        sendSslSmell(errorTag, url, throwable.getMessage(), exceptionString);
    }

    /**
     * Reports sent through this method carry sniffTag as the system tag and the caller's errorTag
     * as the category, followed by url, code and message in that order.
     */
    private static void sendSslSmell(String errorTag, String url, String errorCode, String errorMessage) {
        Sniffer.smell(sniffTag, errorTag, url, errorCode, errorMessage);
    }
}
