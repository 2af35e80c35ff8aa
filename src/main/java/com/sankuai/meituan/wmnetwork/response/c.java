package com.sankuai.meituan.wmnetwork.response;

import android.support.annotation.NonNull;

/**
 * A ResponseSubscriber under short names: a(T) receives a successful answer, a(b) every failure.
 * a(b) gives the failure to WMNetwork's default handling unless overridden without calling super.
 */
public abstract class c<T extends BaseResponse> extends ResponseSubscriber<T> {

    public abstract void a(@NonNull T response);

    @Override
    public void onSuccess(@NonNull T response) {
        a(response);
    }

    @Override
    public void handleError(@NonNull ResponseWrapper<T> wrapper) {
        a(b.of(wrapper));
    }

    public void a(@NonNull b<T> error) {
        super.handleError(error);
    }
}
