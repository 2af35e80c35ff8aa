/*
 * Response subscriber that logs "read msg success!" under the RetailPushUtil tag when a response
 * succeeds; nothing is logged on other outcomes here.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.AppLogger;

public final class RetailOrderPushHelper$2 extends ResponseSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        // Throws ClassCastException if the response passed in is not a StringResponse.
        StringResponse stringResponse = (StringResponse) baseResponse;
        AppLogger.logInfo("RetailPushUtil", "read msg success!");
    }

    /**
     * Writes the same log line that onSuccess writes directly.
     */
    private void logReadSuccess(@NonNull StringResponse stringResponse) {
        AppLogger.logInfo("RetailPushUtil", "read msg success!");
    }
}
