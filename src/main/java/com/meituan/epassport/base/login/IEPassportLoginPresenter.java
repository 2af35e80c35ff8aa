package com.meituan.epassport.base.login;

/**
 * Account and mobile login, optionally binding a WeChat code or a national eID ticket to the
 * account once the login succeeds, plus the SMS and voice codes the mobile login needs.
 */
public interface IEPassportLoginPresenter {

    void onHiddenChanged(boolean hidden);

    void onPause();

    void onDestroy();

    void accountLogin(String name, String pwd, boolean rememberPwd);

    void accountLogin(String name, String pwd, boolean rememberPwd, int verificationType);

    void mobileLogin(int areaCode, String phone, String smsCode);

    void mobileLogin(int areaCode, String phone, String smsCode, String mobileInfoType);

    void accountLoginAndBindWX(String userName, String pwd, boolean rememberPwd, String code);

    void accountLoginAndBindWX(String userName, String pwd, boolean rememberPwd, int verificationType, String code);

    void accountLoginAndBindNation(String userName, String pwd, boolean rememberPwd, String ticket);

    void accountLoginAndBindNation(String userName, String pwd, boolean rememberPwd, int verificationType, String ticket);

    void mobileLoginAndBindWX(int areaCode, String phone, String smsCode, String code);

    void mobileLoginAndBindWX(int areaCode, String phone, String smsCode, String searchId, String code);

    void mobileLoginAndBindNation(int areaCode, String phone, String smsCode, String ticket);

    void mobileLoginAndBindNation(int areaCode, String phone, String smsCode, String searchId, String ticket);

    void sendSmsCode(int areaCode, String phone);

    void sendVoiceCode(int areaCode, String phone);
}
