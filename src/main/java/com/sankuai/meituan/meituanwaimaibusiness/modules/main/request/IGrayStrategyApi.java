/*
 * Declares two form-encoded POSTs to the gray service. request takes its path at call time through
 * @Url, together with any map of form fields. getVoiceAssistGrayData has a fixed path and sends
 * its poiIds argument as the grayToken field, along with an integer grayStrategyType.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public interface IGrayStrategyApi {

    @FormUrlEncoded
    @POST
    Observable<GrayStrategyResponse> request(@Url String path, @FieldMap HashMap<String, String> parameters);

    @FormUrlEncoded
    @POST("gw/api/common/gray/ab")
    Observable<BaseResponse<ArrayList<CommonGrayManager.GrayData>>> getVoiceAssistGrayData(
        @Field("grayToken")String poiIds,
        @Field("grayStrategyType") int grayStrategyType);

}
