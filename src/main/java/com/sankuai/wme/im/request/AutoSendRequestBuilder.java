package com.sankuai.wme.im.request;

import com.sankuai.meituan.retrofit2.http.Field;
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

    // The requests below are made by the IM settings pages; their server paths are not in the
    // sources, so the paths are written after the method names.

    /** The default automatic reply text, as JSON with a "messageTemplate" field in data. */
    @POST("getAutoDefaultMsg")
    Observable<StringResponse> getAutoDefaultMsg();

    /** The automatic reply switch state. */
    @POST("getAutoSend")
    Observable<StringResponse> getAutoSend();

    /** Sets the automatic reply switch, 1 on and 0 off. */
    @FormUrlEncoded
    @POST("setAutoSend")
    Observable<StringResponse> setAutoSend(@Field("autoSend") int autoSend);

    /** Sets one sound switch: type 1 or 2, status 1 (open) or 0 (closed). */
    @FormUrlEncoded
    @POST("updateIMSoundStatus")
    Observable<StringResponse> updateIMSoundStatus(@Field("type") int type, @Field("status") int status);
}
