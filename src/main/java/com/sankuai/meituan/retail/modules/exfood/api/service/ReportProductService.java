/*
 * Describes a form-encoded report POST whose reply is the generic StringResponse rather than a
 * dedicated response class.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface ReportProductService {

    /**
     * The Java parameter picUrls is sent under the form key pic_urls, and the caller must already
     * have combined the pictures into that one string.
     */
    @FormUrlEncoded
    @POST("api/retail/standardReport")
    Observable<StringResponse> report(@Field("name") String name,
                                      @Field("pic_urls") String picUrls);
}
