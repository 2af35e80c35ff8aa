/*
 * Builds the account-and-password login request for api/poi/logon/acctdevice, whose reply
 * LoginResponse carries LoginInfo. Credentials come in through chained setters, and getParams adds
 * each one only when it is non-empty.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import java.util.Map;

import com.sankuai.wme.utils.text.StringUtils;

public class LoginAccountRequestBuilder extends BaseMTRequestBuilder<LoginResponse> {
    private static final String sPath = "api/poi/logon/acctdevice";

    public LoginAccountRequestBuilder(String url) {
        super(url);
    }

    public String getPath() {
        return sPath;
    }

    private String username;
    private String password;
    private String captcha;


    public LoginAccountRequestBuilder setUsername(String username) {
        this.username = username;
        return this;
    }

    public LoginAccountRequestBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginAccountRequestBuilder setCaptcha(String captcha) {
        this.captcha = captcha;
        return this;
    }

    @Override
    public void getParams(Map<String, String> params) {
        super.getParams(params);
        // Field names differ from the wire keys: username goes out as userName and captcha as
        // picVerifyCode. An empty value leaves its key out entirely, e.g. with no captcha set, no
        // picVerifyCode is sent.
        if (!StringUtils.isEmpty(username)) {
            params.put("userName", username);
        }
        if (!StringUtils.isEmpty(password)) {
            params.put("password", password);
        }
        if (!StringUtils.isEmpty(captcha)) {
            params.put("picVerifyCode", captcha);
        }
    }

}
