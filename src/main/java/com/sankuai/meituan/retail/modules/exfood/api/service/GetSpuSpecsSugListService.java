/*
 * Describes a POST with no fields, under the product path rather than the retail path, that
 * returns a GetSpuSpecsSugListResponse of strings.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuSpecsSugListResponse;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface GetSpuSpecsSugListService {

    @POST("api/product/spuSpecsSug")
    Observable<GetSpuSpecsSugListResponse> getSpuSpecsSugList();
}
