/*
 * Reports a brand by posting a picture, a name and an optional url as form fields.
 */
package com.sankuai.meituan.retail.service;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface RetailBrandReportService {

    @FormUrlEncoded
    @POST("api/retail/sink/brandReport")
    Observable<RetailBaseResponse> sinkBrandReport(@Field("picture") @NonNull String picture,
                                                   @Field("name") @NonNull String name,
                                                   @Field("url") String url);


}
