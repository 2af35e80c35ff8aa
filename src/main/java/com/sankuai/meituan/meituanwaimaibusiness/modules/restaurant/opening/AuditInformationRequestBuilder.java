/*
 * Declares three parameterless Retrofit POST calls returned as RxJava Observables: one urges a
 * visit, and two fetch the open checklist in two response shapes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface AuditInformationRequestBuilder {
    @POST("api/poi/v5/urgeVisit")
    Observable<StringResponse> getUrgeVisit();

    @POST("api/poi/v5/openCheckList")
    Observable<WmPoiAuditStatusVoResponse> request();

    @POST("api/retail/sink/openCheckList")
    Observable<SGWmPoiAuditStatusVoResponse> requestSG();
}
