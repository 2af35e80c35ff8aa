/*
 * Service posting to the crowd config endpoint. The body-less request returns an Rx Observable.
 */
package com.sankuai.wme.me.data;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface ErrandRemindService {
    /**
     * 获取跑腿提示
     */
    @POST("/api/poi/crowd/config")
    Observable<ErrandRemindResponse> request();
}
