/*
 * Declares a form-encoded POST to the logo gallery set endpoint. It sends the map entries as form
 * fields and emits the server reply as a StringResponse through an Rx Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import com.sankuai.meituan.mtnetwork.response.StringResponse;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.Map;

import rx.Observable;

public interface LogoUpLoadService {

    @FormUrlEncoded
    @POST("api/poi/v5/logo/gallery/set")
    public Observable<StringResponse> getObservable(@FieldMap Map<String,String> body);

}
