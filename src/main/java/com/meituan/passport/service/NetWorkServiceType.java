package com.meituan.passport.service;

/**
 * The passport network services a LoginService can be registered and looked up for.
 */
public enum NetWorkServiceType {
    TYPE_ACCOUNT_LOGIN,
    TYPE_REQUESTCODE,
    TYPE_BIND_PHONE,
    TYPE_BP_SEND_SMS_CODE,
    TYPE_BIND_MOBILE_LOGIN
}
