/*
 * Declares a parameterless POST to api/product/getSpuCount. The response payload is a GetSpuCount
 * holding a single int count.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

import rx.Observable;

public final class GetSpuCountRequestBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The payload is wrapped in BaseResponse, so callers read the count from the response's data
     * field.
     */
    public interface GetSpuCountRequestService {
        @POST("api/product/getSpuCount")
        Observable<BaseResponse<GetSpuCount>> request();
    }

    public static class GetSpuCount implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int spuCount;
    }
}
