/*
 * Feedback endpoints declared as Retrofit-style methods returning Rx Observables. The relative
 * paths are kept as constants and reused in the annotations.
 */
package com.sankuai.wme.me.data;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.Map;

import org.json.JSONObject;

import rx.Observable;

public interface IFeedbackApi {
    String addPath = "api/feedback/v2/add";
    String replyPath = "api/feedback/v2/reply";
    String detailPath = "api/feedback/v2/detail";
    String listPath = "api/feedback/v2/list";
    String uploadPath = "api/feedback/v2/upload";
    String unreadCountPath = "api/feedback/v2/unread/count";

    /**
     * Form-encoded, so each map entry is sent as one form field. Add and reply both return plain
     * string responses.
     */
    @FormUrlEncoded
    @POST(addPath)
    Observable<StringResponse> addFeedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(replyPath)
    Observable<StringResponse> replayFeedback(@FieldMap Map<String, String> params);

    /**
     * Detail and list results come back as raw JSONObject data for the caller to parse.
     */
    @FormUrlEncoded
    @POST(detailPath)
    Observable<BaseResponse<JSONObject>> getFeedbackDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(listPath)
    Observable<BaseResponse<JSONObject>> getFeedbackList(@FieldMap Map<String, String> params);

    /**
     * Takes no parameters, so no form encoding is declared.
     */
    @POST(unreadCountPath)
    Observable<BaseResponse<JSONObject>> getUnreadFeedbackCount();
}
