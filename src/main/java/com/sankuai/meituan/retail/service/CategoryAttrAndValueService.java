/*
 * Fetches the attribute list with values for a category through one form POST, returning the list
 * inside a RetailBaseResponse.
 */
package com.sankuai.meituan.retail.service;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.List;

import rx.Observable;

public interface CategoryAttrAndValueService {

    /**
     * @param categoryId 三级类目Id
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getCategoryAttrAndValueList")
    Observable<RetailBaseResponse<List<CategoryAttrAndValue>>> getCategoryAttrAndValueList(
            @Field("type") int type, @Field("categoryId") long categoryId, @Field("spuId") Long spuId);

}
