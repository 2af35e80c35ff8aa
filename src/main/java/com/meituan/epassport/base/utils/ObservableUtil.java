package com.meituan.epassport.base.utils;

import rx.Observable;

/**
 * Every epassport API call goes through asyncAppendParams. The common parameters (fingerprint,
 * uuid, app key, sign) are added by EPassportParamsInterceptor when the request is built, so the
 * call is deferred to subscription time: the parameters are then read on the scheduler the
 * caller subscribes on, as they stand at that moment, not when the call object was made.
 */
public class ObservableUtil {

    public static <T> Observable<T> asyncAppendParams(final Observable<T> observable) {
        return Observable.defer(() -> observable);
    }
}
