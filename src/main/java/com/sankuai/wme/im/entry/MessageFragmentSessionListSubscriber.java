package com.sankuai.wme.im.entry;

import com.google.gson.JsonObject;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.AppLogger;

import rx.Subscriber;

/**
 * Receives the session list fetched ahead of the MSC message page (preloadMsc). The fetch itself
 * is the point: the reply is only logged, a failure is logged and otherwise dropped, since the
 * page requests the list again when it opens.
 */
final class MessageFragmentSessionListSubscriber extends Subscriber<BaseResponse<JsonObject>> {
    private final MessageFragment fragment;

    MessageFragmentSessionListSubscriber(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        AppLogger.logError(MessageFragment.LOG_TAG, "preloadMsc session list failed: " + e.getMessage(), new Object[0]);
    }

    @Override
    public final void onNext(BaseResponse<JsonObject> response) {
        AppLogger.logInfo(MessageFragment.LOG_TAG, "preloadMsc session list loaded");
    }
}
