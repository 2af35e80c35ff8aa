/*
 * Posts a new category name with its parent category id as form fields, and leaves the reply
 * payload untyped as Object inside BaseResponse.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface CategoryReportService {

    @FormUrlEncoded
    @POST("api/retail/sink/addCategory")
    Observable<BaseResponse<Object>> reportCategory(@Field("name") String name, @Field("parentId") long parentId);

}
