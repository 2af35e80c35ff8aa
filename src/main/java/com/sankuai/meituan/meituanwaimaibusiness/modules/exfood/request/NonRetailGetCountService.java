/*
 * Retrofit declaration of a body-less POST that returns the product counts.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface NonRetailGetCountService {
    @POST("api/product/getCount")
    Observable<NonRetailGetCountResponse> getCount();
}
