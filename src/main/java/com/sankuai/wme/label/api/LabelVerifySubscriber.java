package com.sankuai.wme.label.api;

import com.sankuai.wme.utils.LogUtils;

import rx.Subscriber;

/**
 * Subscriber for the label requests and events: callers implement only onNext. Completion is
 * ignored; an error goes to ApiException.handle (logout or toast for server errors) and is logged
 * when it was not shown, so a failed request leaves the screen as it was.
 */
public abstract class LabelVerifySubscriber<T> extends Subscriber<T> {
    private static final String TAG = "LabelVerifySubscriber";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (!ApiException.handle(e)) {
            LogUtils.error(TAG, e);
        }
    }
}
