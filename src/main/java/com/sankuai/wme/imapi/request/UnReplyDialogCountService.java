/*
 * Retrofit service that posts with no parameters to fetch the unreplied-dialogue count as an
 * Observable.
 */
package com.sankuai.wme.imapi.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface UnReplyDialogCountService {

    @POST("api/poi/v5/unreplydialogue/count")
    Observable<UnReplyDialogCountResponse> getUnReplyDialogCount();
}
