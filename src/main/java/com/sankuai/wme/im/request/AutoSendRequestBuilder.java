package com.sankuai.wme.im.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.im.model.AutoSendConfig;

import java.util.Map;

import rx.Observable;

/**
 * The shop's IM reply switches (busy mode, automatic replies).
 */
public interface AutoSendRequestBuilder {

    /**
     * Updates one switch: the map of SwitchStatusInfo (switchType, updateStatus, status,
     * updateContent, content) goes out as form fields.
     */
    @FormUrlEncoded
    @POST("api/instant/message/autosend/switch/update/v2")
    Observable<StringResponse> updateIMStatus(@FieldMap Map<String, Object> fields);

    /**
     * Reads the shop's automatic reply config, the read side of the switch update above (the
     * retail app reads its own under api/retail/...).
     */
    @POST("api/instant/message/autosend/switch/get")
    Observable<BaseResponse<AutoSendConfig>> getAutoReply();
}
