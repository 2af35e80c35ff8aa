/*
 * Posts the commission formula display request, sending every key and value in the supplied map as
 * a form field, so callers assemble all parameters there.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.order.item;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.HashMap;

import rx.Observable;

public interface CommissionFormulaRequestBuilder {
    @POST("api/order/v5/commission/formula/display")
    @FormUrlEncoded
    Observable<CommissionFormulaResponse> request(@FieldMap HashMap<String, String> map);
}
