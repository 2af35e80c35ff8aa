/*
 * Builds the phone-and-SMS-code login request for api/poi/logon/mobile, answered with a
 * LoginResponse. mobileNumber and smsVerifyCode are set through chained setters and read only when
 * getParams runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import java.util.Map;

import com.sankuai.wme.utils.text.StringUtils;

public class LoginMobileRequestBuilder extends BaseMTRequestBuilder<LoginResponse> {
    private static final String sPath = "api/poi/logon/mobile";

    public LoginMobileRequestBuilder(String url) {
        super(url);
    }

    public String getPath() {
        return sPath;
    }

    private String mobileNumber;
    private String smsVerifyCode;

    public LoginMobileRequestBuilder setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public LoginMobileRequestBuilder setSmsVerifyCode(String smsVerifyCode) {
        this.smsVerifyCode = smsVerifyCode;
        return this;
    }

    @Override
    public void getParams(Map<String, String> params) {
        super.getParams(params);
        // The number is sent under the key phone, and each value is skipped when empty, so a
        // missing code still sends the phone on its own.
        if (!StringUtils.isEmpty(mobileNumber)) {
            params.put("phone", mobileNumber);
        }
        if (!StringUtils.isEmpty(smsVerifyCode)) {
            params.put("smsVerifyCode", smsVerifyCode);
        }
    }

}
