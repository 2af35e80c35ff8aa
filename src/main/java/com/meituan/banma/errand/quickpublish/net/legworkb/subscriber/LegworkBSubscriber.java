package com.meituan.banma.errand.quickpublish.net.legworkb.subscriber;

import com.meituan.banma.errand.quickpublish.net.legworkb.response.LegworkBBaseEntity;

import java.io.IOException;

import rx.Subscriber;

/**
 * Subscriber of a legwork-B request: the payload of the answer goes to onSuccess; a failed request goes to
 * onFailure, with networkError true when the transport failed (the code is then UNKNOWN_CODE, as no answer
 * came), and false when an answer came without an envelope.
 */
public abstract class LegworkBSubscriber<T> extends Subscriber<LegworkBBaseEntity<T>> {
    public static final int UNKNOWN_CODE = -1;

    public abstract void onSuccess(T data);

    public abstract void onFailure(boolean networkError, int code, String message);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e instanceof IOException, UNKNOWN_CODE, e.getMessage());
    }

    @Override
    public void onNext(LegworkBBaseEntity<T> entity) {
        if (entity == null) {
            onFailure(false, UNKNOWN_CODE, null);
            return;
        }
        onSuccess(entity.data);
    }
}
