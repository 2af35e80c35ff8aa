/*
 * Declares a single call that form-encodes a string map as POST fields, sends it to a URL the
 * caller passes in, and emits the wrapped rider-position result as an Rx Observable.
 */
package com.sankuai.wme.delivery.map;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.delivery.map.logisticMap.LogisiticMapObject;

import java.util.HashMap;

import rx.Observable;

public interface LogisticsRiderPositionService {

  /**
   * Relative path for the position endpoint. request takes its URL as a separate argument, so
   * callers pass this path themselves.
   */
  String positionPath = "api/logistics/rider/position";

  @FormUrlEncoded
  @POST
  Observable<BaseResponse<LogisiticMapObject>> request(@Url String url, @FieldMap HashMap<String, String> field);
}
