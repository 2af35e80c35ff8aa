/*
 * Builds the SMS captcha request for api/account/setting/mobile/getSmsCaptcha from values passed
 * in through chained setters. getParams sends phone and picVerifyCode only when they are set, and
 * it always sends smsEntranceType and etc. showBind is packed into the etc JSON string only for
 * entrance types 3 and 4.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import android.text.TextUtils;

import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSmsCodeBuilder extends BaseMTRequestBuilder<BaseResponse> {
    private static final String sPath = "api/account/setting/mobile/getSmsCaptcha";

    public GetSmsCodeBuilder(String url) {
        super(url);
    }

    public String getPath() {
        return sPath;
    }

    private String phone;

    private String picVerifyCode;

    /**
     * Defaults to 0 when setSmsEntranceType is never called, and is still sent as "0".
     */
    private int smsEntranceType;

    private int showBind;

    @Override
    public void getParams(Map<String, String> params) {
        super.getParams(params);
        // etc is always sent; for any other entrance type it stays an empty object, e.g. type 0
        // gives etc "{}" and smsEntranceType "0".
        JSONObject jason = new JSONObject();
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        if (!TextUtils.isEmpty(picVerifyCode)) {
            params.put("picVerifyCode", picVerifyCode);
        }
        // Example: type 3 with showBind 1 yields etc {"showBind":1} and smsEntranceType "3".
        if (smsEntranceType == 3 || smsEntranceType == 4) {
            try {
                jason.put("showBind", showBind);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(picVerifyCode)) {
            params.put("picVerifyCode", picVerifyCode);
        }
        params.put("etc", jason.toString());
        params.put("smsEntranceType", String.valueOf(smsEntranceType));
    }

    public GetSmsCodeBuilder setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public GetSmsCodeBuilder setPicVerifyCode(String picVerifyCode) {
        this.picVerifyCode = picVerifyCode;
        return this;
    }

    public GetSmsCodeBuilder setSmsEntranceType(int entranceType) {
        smsEntranceType = entranceType;
        return this;
    }

    public GetSmsCodeBuilder setShowBind(int bind) {
        showBind = bind;
        return this;
    }
}
