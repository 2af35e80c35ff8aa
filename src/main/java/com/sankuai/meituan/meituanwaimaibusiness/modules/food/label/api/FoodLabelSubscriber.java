package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api;

import com.sankuai.wme.utils.LogUtils;

import rx.Subscriber;

/**
 * Subscriber of the label requests: subclasses handle onNext; a server error is shown by
 * ApiException.handle (toast or logout), any other failure is logged.
 */
public abstract class FoodLabelSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "FoodLabelSubscriber";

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
