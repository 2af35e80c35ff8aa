/*
 * Declares a parameterless POST to api/product/spuSpecsSug that emits a wrapped list of suggestion
 * strings as an RxJava Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

import rx.Observable;

public interface ProductSpuSpecsSugService {
    @POST("api/product/spuSpecsSug")
    Observable<BaseResponse<ArrayList<String>>> request();
}
