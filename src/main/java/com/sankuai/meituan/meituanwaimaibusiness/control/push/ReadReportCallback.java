/*
 * Response subscriber that fetchRefundImageAsync passes along. On success it only writes an info
 * log, and it overrides nothing else from ResponseSubscriber.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.AppLogger;

public final class ReadReportCallback extends ResponseSubscriber<StringResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void onSuccess(@NonNull StringResponse response) {
        AppLogger.logInfo("PushUtil", "read msg success!");
    }
}
