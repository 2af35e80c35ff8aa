/*
 * Adapter contract that fetches delay-time settings as an Rx Observable and submits a chosen delay
 * for a delivery code, with the result going to the given subscriber. TYPE_DEFAULT is equal to
 * TYPE_PRIMARY.
 */
package com.sankuai.wme.logistics;

import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.adapter.Adapter;

import rx.Observable;

public interface DelayTimeService extends Adapter {
    //不需要
    int TYPE_NONE = 0;
    //主配送
    int TYPE_PRIMARY = 1;

    //默认使用主配送
    int TYPE_DEFAULT = TYPE_PRIMARY;

    Observable<DelayTimeInfo.DelayTimeResponse> getDelayTime();

    void submitDelayTime(String deliveryCode, String delayTime, ResponseSubscriber<StringResponse> subscriber);
}
