package com.sankuai.wme.im.preload;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import rx.Observable;

/**
 * The IM page preload requests. Each takes its full URL; the token and app maps go in the query
 * and the last map is the form body.
 */
public interface IPreloadApi {

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonObject>> getBaseInfo(@Url String url, @QueryMap Map<String, Object> tokenParams,
                                                     @QueryMap Map<String, Object> appParams, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonObject>> getOnlineStatus(@Url String url, @QueryMap Map<String, Object> tokenParams,
                                                         @QueryMap Map<String, Object> appParams, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonObject>> getSearchSwitchByPoiId(@Url String url, @QueryMap Map<String, Object> tokenParams,
                                                                @QueryMap Map<String, Object> appParams, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonObject>> getGroupDataAndReplyRate(@Url String url, @QueryMap Map<String, Object> appParams,
                                                                  @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonObject>> getUnReadCount(@Url String url, @QueryMap Map<String, Object> tokenParams,
                                                        @QueryMap Map<String, Object> appParams, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonObject>> getChatHint(@Url String url, @QueryMap Map<String, Object> tokenParams,
                                                     @QueryMap Map<String, Object> appParams, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonObject>> getSessionList(@Url String url, @QueryMap Map<String, Object> tokenParams,
                                                        @QueryMap Map<String, Object> appParams, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonObject>> getChatInfosByType(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonObject>> getTodoList(@Url String url, @QueryMap Map<String, Object> tokenParams,
                                                     @QueryMap Map<String, Object> appParams, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonObject>> getStatisticsInfoBuffalo(@Url String url, @QueryMap Map<String, Object> tokenParams,
                                                                  @QueryMap Map<String, Object> appParams, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonObject>> getTgPlatChatHint(@Url String url, @QueryMap Map<String, Object> tokenParams,
                                                           @QueryMap Map<String, Object> appParams, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonElement>> getBatchQueryNotifyStatus(@Url String url, @QueryMap Map<String, Object> tokenParams,
                                                                    @QueryMap Map<String, Object> appParams, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonObject>> getStarAndMsgListAndGroup(@Url String url, @QueryMap Map<String, Object> tokenParams,
                                                                   @QueryMap Map<String, Object> appParams, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<JsonObject>> getGroupSwitch(@Url String url, @QueryMap Map<String, Object> tokenParams,
                                                        @QueryMap Map<String, Object> appParams, @FieldMap Map<String, Object> params);
}
