/*
 * Declares a Retrofit call that reports an abnormal delivery for an order by posting orderViewId,
 * url and an int reason as form fields to the abnormal report path.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.report;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface LogisticReportApi {
    @FormUrlEncoded
    @POST("api/logistics/abnormal/report")
    Observable<ReportResult> reportLogistics(@Field("orderViewId") String orderViewId, @Field("url") String url, @Field("reason") int reason);

    /**
     * The Void type parameter means the reply carries no typed data payload.
     */
    class ReportResult extends BaseResponse<Void> {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
