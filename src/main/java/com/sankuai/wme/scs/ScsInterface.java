/*
 * Declares form-encoded POST calls, each returning an rx Observable of a BaseResponse wrapper.
 * There are two overloads of the info request on INFO_PATH, the second adding intentionId, and a
 * URL request on URL_PATH that takes only sceneType.
 */
package com.sankuai.wme.scs;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface ScsInterface {

  String INFO_PATH = "gw/api/scs/r/info";
  String URL_PATH = "gw/api/scs/r/url";

  @FormUrlEncoded
  @POST(INFO_PATH)
  Observable<BaseResponse<ScsData>> requestScsInfo(@Field("sceneType") int sceneType,
      @Field("referId") String referId);

  @FormUrlEncoded
  @POST(INFO_PATH)
  Observable<BaseResponse<ScsData>> requestScsInfo(@Field("sceneType") int sceneType,
      @Field("referId") String referId,
      @Field("intentionId") String intentionId);

  @FormUrlEncoded
  @POST(URL_PATH)
  Observable<BaseResponse<ScsJumpData>> requestScsUrl(@Field("sceneType") int sceneType);
}
