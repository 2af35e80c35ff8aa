/*
 * Groups the product-count request: a serializable payload holding a single integer spuCount, and
 * a service whose request() posts to api/product/getSpuCount with no parameters and emits that
 * payload wrapped in a BaseResponse.
 */
package com.sankuai.meituan.retail.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

import rx.Observable;

/**
 * 获取商品数量请求
 */
public final class GetSpuCountRequestBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class GetSpuCount implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 商品数
         */
        public int spuCount;
    }

    public interface GetSpuCountRequestService {
        @POST("api/product/getSpuCount")
        Observable<BaseResponse<GetSpuCount>> request();
    }
}
