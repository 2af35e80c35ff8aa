package com.meituan.msi.adapter.wxauthinfo;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * The WeChat authorization APIs: get an authorization code, or get one and bind the WeChat
 * account to the logged-in user. IGetWXAuthInfo is the default implementation.
 */
public interface IMsiGetWXAuthInfo extends IMsiApi {

    @MsiApiMethod(name = "getWXAuthInfo", response = WXAuthInfoResult.class)
    void msiGetWXAuthInfo(MsiContext msiContext);

    @MsiApiMethod(name = "bindWXAccount", response = WXAuthInfoResult.class)
    void msiBindWXAccount(MsiContext msiContext);
}
