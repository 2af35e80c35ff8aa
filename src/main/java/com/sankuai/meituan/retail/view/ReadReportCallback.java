/*
 * Receives the server reply to the read report sent by ReachCommonNoticeView and only logs it
 * under that view's tag. A success logs a fixed line, and a failure logs the error wrapper's text
 * after the base handling.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.AppLogger;

public final class ReadReportCallback extends ResponseSubscriber<BaseResponse> {

    @NonNull
    private final ReachCommonNoticeView owner;

    public ReadReportCallback(@NonNull
                       ReachCommonNoticeView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onSuccess(@NonNull
                              BaseResponse data) {
        AppLogger.logInfo(ReachCommonNoticeView.TAG, "回传消息已读成功");
    }

    @Override
    public final void handleError(@NonNull
                               ResponseWrapper<BaseResponse> error) {
        // Base error handling runs first; a null wrapper is then logged as a fixed failure
        // message.
        super.handleError(error);
        AppLogger.logError(ReachCommonNoticeView.TAG, error != null ? error.toString() : "回传消息已读失败");
    }
}
