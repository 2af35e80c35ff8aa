package com.meituan.epassport.thirdparty.wxapi;

/**
 * What WXLoginReceiver reports when WeChat's answer to an auth request is broadcast: the auth
 * code or a failure; it can also detach itself.
 */
public interface IWXRegisterReceiver {

    void requestCodeSuccess(String code);

    void requestCodeFail();

    void unregisterReceiver();
}
