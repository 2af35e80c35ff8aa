package com.sankuai.wme.im.request;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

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
}
