/*
 * Receives the result of the bsid refresh request that TokenRefreshManager sends, and only writes
 * log lines; it keeps no state and returns nothing to the caller.
 */
package com.sankuai.meituan.waimaib.account.passport.login;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.AppLogger;

public final class RefreshWmTokenCallback extends ResponseSubscriber<BaseResponse<Void>> {

    @Override
    public final void onSuccess(@NonNull BaseResponse<Void> response) {
        AppLogger.logInfo("TokenRefreshManager", "refreshWMToken onSuccess");
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper<BaseResponse<Void>> errorResponse) {
        // The base class's error handling runs first, so whatever it does for a failed response
        // still happens before this log line.
        super.handleError(errorResponse);
        AppLogger.logInfo("TokenRefreshManager", "refreshWMToken onErrorResponse: " + errorResponse);
    }
}
