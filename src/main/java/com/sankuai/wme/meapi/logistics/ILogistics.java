/*
 * Contract for a logistics module registered as an AdapterModule. It offers string predicates such
 * as isAvailable and isBlocked, and a no-argument readiness check. It also has an Rx Observable
 * that delivers the delay-time response, and a callback-based submitRequest that reports a
 * StringResponse.
 */
package com.sankuai.wme.meapi.logistics;

import android.support.annotation.Nullable;

import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.adapter.AdapterModule;
import com.sankuai.wme.meapi.DelayTimeInfo;

import rx.Observable;

public interface ILogistics extends AdapterModule {
    int STATUS_OK = 0;
    /**
     * TYPE_DEFAULT and TYPE_EXTRA both equal 1, so callers cannot tell them apart by value.
     */
    int TYPE_DEFAULT = 1;
    int TYPE_EXTRA = 1;

    boolean isAvailable(String value);

    boolean isBlocked(@Nullable String value);

    boolean isDeleted(String value);

    boolean isEmpty(@Nullable String value);

    boolean isEnabledFor(String value);

    boolean isExpired(String value);

    boolean isLocked(String value);

    boolean isPending(String value);

    boolean isReady();

    boolean isSupported(String value);

    boolean isVisible(String value);

    Observable<DelayTimeInfo.DelayTimeResponse> fetchDelayTime();

    void submitRequest(String id, String value, ResponseCallback<StringResponse> responseCallback);
}
