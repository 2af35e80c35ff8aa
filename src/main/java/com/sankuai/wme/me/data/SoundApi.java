/*
 * Declares the call that saves order voice settings. It posts the given map as form fields and
 * returns a string response.
 */
package com.sankuai.wme.me.data;

import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.Map;

import rx.Observable;

public interface SoundApi {
    String saveVoiceSettingPath = "api/poi/v5/w/order/voice/saveSettingInfo";

    @FormUrlEncoded
    @POST(saveVoiceSettingPath)
    Observable<StringResponse> saveSettingInfo(@FieldMap Map<String, String> params);
}
