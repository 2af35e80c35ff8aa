/*
 * Declares a logistics adapter, also a ContactAdapter, that requests an order's logistics through
 * a callback and exposes delay time info as an Rx Observable.
 */
package com.sankuai.wme.logistics;

import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.adapter.ContactAdapter;

import rx.Observable;

public interface ILogistics extends ContactAdapter {

    int MODE_NONE = 0;
    int MODE_BASIC = 1;
    /**
     * Aliases MODE_BASIC, so its value is 1.
     */
    int MODE_DEFAULT = MODE_BASIC;

    void requestLogistics(String wmOrderId, String wmPoiId, ResponseCallback<StringResponse> responseCallback);

    Observable<DelayTimeInfo.DelayTimeResponse> getDelayTimeInfo();
}
