/*
 * Declares the two list requests, both POST calls that return the raw string response as an
 * Observable: the unprocessed list takes no parameters, while the processed list sends a
 * form-encoded field map for paging.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.reminder;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.Map;

import rx.Observable;

public interface ReminderListService {
    @POST("api/reminderOrder/unprocessed/list/v2")
    Observable<StringResponse> getUnResoveledList();

    @POST("api/reminderOrder/processed/list/v2")
    @FormUrlEncoded
    Observable<StringResponse> getReselovedList(@FieldMap Map<String, String> map);
}
