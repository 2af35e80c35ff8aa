/*
 * Retrofit interface whose single request sends a bodiless POST and emits the StringResponse
 * through an Observable.
 */
package com.sankuai.wme.api;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

//上报协议展示次数
public interface UpdateProtocolCountRequest {

    @POST("/api/poi/v5/report/showProtocol")
    Observable<StringResponse> request();
}
