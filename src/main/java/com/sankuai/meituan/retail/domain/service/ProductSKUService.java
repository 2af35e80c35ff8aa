/*
 * Declares a form-encoded POST endpoint. Its call emits the category attribute list, with the
 * values of each attribute, wrapped in the retail base response.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.service.CategoryAttrAndValue;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ProductSKUService {

    /**
     * Each map entry is sent as one form field of the request body.
     */
    @FormUrlEncoded
    @POST("api/retail/sink/getCategoryAttrAndValueList")
    Observable<RetailBaseResponse<List<CategoryAttrAndValue>>> loadProductSkus(@FieldMap Map<String, Object> params);

}
