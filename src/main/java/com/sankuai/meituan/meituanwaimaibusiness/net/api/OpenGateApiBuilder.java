/*
 * Declares one parameterless POST whose reply body is parsed as a JSONObject inside BaseResponse
 * and delivered as an rx Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import org.json.JSONObject;

import rx.Observable;

public interface OpenGateApiBuilder {
    @POST("api/poi/v5/new/open")
    Observable<BaseResponse<JSONObject>> openGate();
}
