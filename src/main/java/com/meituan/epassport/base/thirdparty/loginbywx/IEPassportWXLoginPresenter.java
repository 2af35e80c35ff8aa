package com.meituan.epassport.base.thirdparty.loginbywx;

/**
 * WeChat login: ask WeChat for an auth code, then log in with it.
 */
public interface IEPassportWXLoginPresenter {

    void requestThirdPlatformToken();

    /**
     * The last auth code WeChat returned, sent along when an account login binds WeChat.
     */
    String getWXCode();

    void wxPlatformLogin(String thirdCategory, String code);

    void onHiddenChanged(boolean hidden);

    void onPause();

    void onDestroy();
}
