package com.sankuai.wme.wmproduct.net;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;

/**
 * Subscriber form of ProductCallback, for item requests composed as Observables and subscribed
 * directly: a code 101 answer shows the restriction dialog on the screen and then counts as an error.
 */
public abstract class ProductSubscriber<T extends BaseResponse> extends ProductCallback<T> {

    public ProductSubscriber(@NonNull Activity activity) {
        super(activity);
    }
}
