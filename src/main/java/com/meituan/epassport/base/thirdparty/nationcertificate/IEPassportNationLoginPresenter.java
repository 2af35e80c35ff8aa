package com.meituan.epassport.base.thirdparty.nationcertificate;

/**
 * National eID login: obtain the authorization codes, then log in with them.
 */
public interface IEPassportNationLoginPresenter {

    void requestThirdPlatformCode();

    /**
     * The ticket of the last eID that needs binding, sent along when an account login binds it.
     */
    String getTicketCode();

    void nationLogin(String thirdCategory, String requestCode, String responseCode);

    void onHiddenChanged(boolean hidden);

    void onPause();

    void onDestroy();
}
