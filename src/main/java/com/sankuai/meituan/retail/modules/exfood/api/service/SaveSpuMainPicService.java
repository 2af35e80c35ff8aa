/*
 * Declares a form-encoded POST that saves a product's main picture by its id and large-image URL,
 * along with an int source.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.SaveSpuMainPicResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface SaveSpuMainPicService{

    @POST("api/retail/sink/saveSpuMainPic")
    @FormUrlEncoded
    Observable<SaveSpuMainPicResponse> doPost(@Field("spuId") String spuId, @Field("picLargeUrl") String picLargeUrl,
                                              @Field("source") int sourtce);

}
