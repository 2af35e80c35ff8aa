/*
 * Retrofit-style service declaring one form-encoded POST that sends a tag id as field tagId and
 * emits an EditResponse.
 */
package com.sankuai.meituan.retail.modules.exfood.categoryman.contract;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface EditService {
    @FormUrlEncoded
    @POST("api/retail/sink/getTagDetail")
    Observable<EditResponse> getTagDetail(@Field("tagId") String str);
}
