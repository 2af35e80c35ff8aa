/*
 * Applies an extended product attribute by sending three picture strings plus an attribute name
 * and values as form fields, and returns an untyped RetailBaseResponse.
 */
package com.sankuai.meituan.retail.service;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface RetailApplySpuExtendAttrService {

    @FormUrlEncoded
    @POST("api/retail/sink/applySpuExtendAttr")
    Observable<RetailBaseResponse> applySpuExtendAttr(@Field("productPic") @NonNull String productPic,
                                                      @Field("productBackPic") String productBackPic,
                                                      @Field("packPic") String packPic,
                                                      @Field("attrName") @NonNull String attrName,
                                                      @Field("attrValues") @NonNull String attrValues);


}
