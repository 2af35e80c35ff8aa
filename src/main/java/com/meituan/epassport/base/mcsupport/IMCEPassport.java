package com.meituan.epassport.base.mcsupport;

import android.support.v4.app.FragmentActivity;

import java.util.Map;

/**
 * The passport entry handed out by MCEPassportFactory: set the stored login from a map, read the
 * required params, and start the WeChat authorisation.
 */
public interface IMCEPassport {

    boolean setUserInfo(Map<String, Object> map);

    Map<String, Object> getUtmParams();

    void wechatAuthLogin(FragmentActivity activity, WxInfoCallback callback);
}
