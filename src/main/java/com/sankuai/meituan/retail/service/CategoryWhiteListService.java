/*
 * Posts a category id as a form field to the fieldRequired endpoint and returns the
 * FieldRequiredUseCase.ResBean result inside a BaseResponse.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retail.usecase.FieldRequiredUseCase;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * categoryId is a primitive long, so it is always sent, including 0 when the caller passes no real
 * category.
 */
public interface CategoryWhiteListService {

    /**
     * 判断类目是否为白名单，以及是否必填
     *
     * @param categoryId 二级类目id
     * @return BaseResponse<FieldRequiredUseCase.ResBean>
     */
    @FormUrlEncoded
    @POST("api/retail/sink/fieldRequired")
    Observable<BaseResponse<FieldRequiredUseCase.ResBean>> fieldRequired(@Field("categoryId") long categoryId);
}
