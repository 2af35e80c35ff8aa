/*
 * Declares a POST to api/product/spuSpecsSug that takes no parameters and yields a BaseResponse
 * holding a list of strings.
 */
package com.sankuai.wme.wmproduct.food;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

import rx.Observable;

public interface ProductSpuSpecsSugService {

    @POST("api/product/spuSpecsSug")
    Observable<BaseResponse<ArrayList<String>>> request();

}
