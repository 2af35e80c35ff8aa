/*
 * Retrofit-style endpoint that posts with no fields and yields the unreplied-dialogue count
 * response.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface UnReplyDialogCountService {

    @POST("api/poi/v5/unreplydialogue/count")
    Observable<UnReplyDialogCountResponse> getUnReplyDialogCount();
}
