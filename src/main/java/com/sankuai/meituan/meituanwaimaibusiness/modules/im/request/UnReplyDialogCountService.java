/*
 * Declares one parameterless POST to api/poi/v5/unreplydialogue/count, delivered as an rx
 * Observable of UnReplyDialogCountResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface UnReplyDialogCountService {

    @POST("api/poi/v5/unreplydialogue/count")
    Observable<UnReplyDialogCountResponse> getUnReplyDialogCount();

}
