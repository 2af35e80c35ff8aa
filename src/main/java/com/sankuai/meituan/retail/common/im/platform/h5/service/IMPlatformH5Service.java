/*
 * Declares the Retrofit form-encoded POST calls for a message's detail, the next message and the
 * star or timing reminder settings, each returned as an Rx Observable of BaseResponse.
 */
package com.sankuai.meituan.retail.common.im.platform.h5.service;

import com.sankuai.meituan.retail.common.im.platform.h5.bean.SystemMessageBean;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * 消息接口
 */

public interface IMPlatformH5Service {
    @FormUrlEncoded
    @POST("/api/retail/instant/message/detail")
    Observable<BaseResponse<SystemMessageBean>> fetchMsgDetail(@Field("msgId") String msgId, @Field("msgType") int msgType);

    /**
     * Takes the current message's recordId and returns its answer as a plain String rather than a
     * bean.
     */
    @FormUrlEncoded
    @POST("/api/retail/instant/message/next")
    Observable<BaseResponse<String>> fetchNextMsg(@Field("recordId") String recordId, @Field("msgType") int msgType);

    /**
     * Annotation order has no effect here; the five arguments are sent as form fields under the
     * listed names.
     */
    @POST("/api/retail/instant/message/star/timing/remind/config")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> setRemindConfig(
            @Field("channelType") int channelType,
            @Field("starLabel") int starLabel,
            @Field("timingRemindLabel") int timingRemindLabel,
            @Field("msgId") String msgId,
            @Field("categoryCode") int categoryCode);

}
