/*
 * Declares a parameterless POST to api/product/getValidArgs whose BaseResponse wraps a list of
 * ValidArg.
 */
package com.sankuai.meituan.retail.net.api.service;

import com.sankuai.meituan.retail.modules.food.foodinfo.model.ValidArg;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public interface GetValidArgsService {
    @POST("api/product/getValidArgs")
    Observable<BaseResponse<List<ValidArg>>> getValidArgs();
}
