/*
 * Declares a form-encoded POST call whose target URL is passed on each call; it sends an upload
 * list, a report timestamp, a compression flag and a message type, and returns an Rx Observable of
 * the wrapped ReportResult.
 */
package com.meituan.banma.matrix.link.request;

import com.meituan.banma.matrix.net.BaseBanmaResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

import rx.Observable;

public interface ReportApi {
    @POST
    @FormUrlEncoded
    Observable<BaseBanmaResponse<ReportResult>> report(
            @Url String url,
            @Field("uploadList") String uploadList,
            @Field("reportTimestamp") String reportTimestamp,
            @Field("isCompress") int isCompress,
            @Field("bmMessageType") String msgType);

}
