/*
 * Posts form-encoded data to the full URL supplied at call time, with one field, "data", holding
 * the uploader's JSON array string, and emits the response asynchronously.
 */
package com.sankuai.meituan.meituanwaimaibusiness.bean.record;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface ReportOrderFingerPrintService {

    @FormUrlEncoded
    @POST
    Observable<StringResponse> report(@Url String url, @Field("data") String data);

}
