/*
 * Groups two brand lookups with different paths and reply shapes: getSpBrandList returns the typed
 * GetSpBrandListResponse, and getBrandList returns a generic RetailBaseResponse holding a List of
 * ProductBrandBean.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.model.ProductBrandBean;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpBrandListResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.List;

import rx.Observable;

public interface GetSpBrandListService {

    @FormUrlEncoded
    @POST("api/retail/getSpBrandList")
    Observable<GetSpBrandListResponse> getSpBrandList(@Field("brandName") String brandName);

    /**
     * Sends both keyword and attrId in one form body; attrId is a long and goes out as its decimal
     * text.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/attrValueSug")
    Observable<RetailBaseResponse<List<ProductBrandBean>>> getBrandList(@Field("keyword") String keyword, @Field("attrId") long attrId);
}
