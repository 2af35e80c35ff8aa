/*
 * Declares a parameterless POST that fetches product counts as an Observable of
 * NonRetailGetCountResponse.
 */
package com.sankuai.wme.wmproduct.exfood.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface NonRetailGetCountService {
    @POST("api/product/getCount")
    Observable<NonRetailGetCountResponse> getCount();
}
