/*
 * Fetches AutoAcceptReminderInfo with a parameterless POST to the auto-accept remindinfo path.
 */
package com.sankuai.wme.order.auto;

import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public interface GetAutoAcceptReminderInfoService {
    @POST("api/poi/mAutoaccept/remindinfo")
    Observable<BaseResponse<AutoAcceptReminderInfo>> request();
}
