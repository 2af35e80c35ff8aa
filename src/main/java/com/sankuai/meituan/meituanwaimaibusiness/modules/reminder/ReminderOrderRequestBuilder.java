/*
 * Declares the three form-encoded POST calls that act on a single reminder, each returning the raw
 * string response as an Observable. They are a reply on the v2 path, a direct reply on the v3 path
 * that also sends userId and orderViewId, and a status update; ReminderManager calls the last two.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder;

import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public interface ReminderOrderRequestBuilder {
    @FormUrlEncoded
    @POST("api/reminderOrder/processed/v2")
    Observable<StringResponse> request(@Field("reminderId") String str, @Field("responseContent") String str2);

    @FormUrlEncoded
    @POST("api/reminderOrder/processed/v3")
    Observable<StringResponse> replyRemindDirect(@Field("reminderId") String str, @Field("responseContent") String str2, @Field("userId") String str3, @Field("orderViewId") String str4);

    @FormUrlEncoded
    @POST("api/reminderOrder/processed/status")
    Observable<StringResponse> updateRemindStatus(@Field("reminderId") String str, @Field("responseContent") String str2);
}
