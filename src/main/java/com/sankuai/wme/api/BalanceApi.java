/*
 * Retrofit interface whose request POSTs a form-encoded body to PATH, with the given string as the
 * "type" field, and emits the parsed list of strings through an RxJava Observable.
 */
package com.sankuai.wme.api;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface BalanceApi {
    String PATH = "api/poi/v5/r/waitMeal/operationInfo";
    String POI_STATUS = "poiStatus";
    String ALL = "all";
    String AUTO_ORDER = "autoOrder";

    @POST(PATH)
    @FormUrlEncoded
    Observable<BaseResponse<List<String>>> request(@Field("type") String type);
}
