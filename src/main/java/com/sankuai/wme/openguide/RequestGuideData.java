/*
 * Retrofit service with two POST calls returned as RxJava Observables: one fetches GuideData, the
 * other form-encodes a single type field.
 */
package com.sankuai.wme.openguide;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface RequestGuideData {


	@POST("api/poi/v5/get/picAndText")
    Observable<GuideData> getGuideData();

	@FormUrlEncoded
	@POST("api/poi/v5/report/openPoiInfo")
    Observable<BaseResponse> reportGuideState(@Field("type") String s);

}
