/*
 * Retrofit service that posts the form-encoded fields inRecycleBin and sellStatus to
 * api/{type}/getAllTag, substituting type into the path. It delivers the parsed FoodTagResponse as
 * an rx Observable.
 */
package com.sankuai.wme.wmproductapi.request;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.wme.wmproductapi.data.FoodTagResponse;

import rx.Observable;

public interface GetFoodTAGRequestService {

    @FormUrlEncoded
    @POST("api/{type}/getAllTag")
    Observable<FoodTagResponse> request(@Path("type") String type,
                                        @Field("inRecycleBin") String inRecycleBin,
                                        @Field("sellStatus") String sellStatus);

}
