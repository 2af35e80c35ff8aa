/*
 * Groups a Retrofit service that posts, with no parameters, to api/product/getSpuCount. It also
 * holds the payload class GetSpuCount, whose spuCount arrives wrapped in a BaseResponse through an
 * Observable.
 */
package com.sankuai.wme.wmproductapi.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

import rx.Observable;

public interface GetSpuCountRequestBuilder {
    interface GetSpuCountRequestService {
        @POST("api/product/getSpuCount")
        Observable<BaseResponse<GetSpuCount>> request();
    }

    class GetSpuCount implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int spuCount;
    }
}
