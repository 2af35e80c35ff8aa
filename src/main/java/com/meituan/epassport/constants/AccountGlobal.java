package com.meituan.epassport.constants;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.modules.bindphone.model.BizInfoResult;

/**
 * Process-wide state of the epassport SDK: the init parameters, the callbacks the host registered
 * for login, sign-up, bind-phone and forgot-password, and the bind-phone data of the current flow.
 */
public enum AccountGlobal {
    INSTANCE;

    private BizInitParams accountParams = new BizInitParams();
    private boolean logDebug;
    private int verifyBgsource;
    private BizInfoResult bindPhoneData;

    private EPassportSDK.ILoginCallback loginCallback;
    private EPassportSDK.ISignUpCallback signUpCallback;
    private EPassportSDK.IBindPhoneCallback bindPhoneCallback;
    private EPassportSDK.IBackPressedCallback backPressedCallback;
    public EPassportSDK.IForgotCallback mIForgotCallback;

    public void initAccountParams(BizInitParams params, boolean logDebug) {
        this.accountParams = params != null ? params : new BizInitParams();
        this.logDebug = logDebug;
    }

    public BizInitParams getAccountParams() {
        return accountParams;
    }

    /** ERP accounts log in with the bound tenant id as partKey and partType 1. */
    public boolean isERP() {
        return accountParams.getPartType() == 1;
    }

    public boolean isServicePhone() {
        return !TextUtils.isEmpty(accountParams.getBizServicePhone());
    }

    public int getOriginalBgSource() {
        return accountParams.getBgSource();
    }

    public int getVerifyBgsource() {
        return verifyBgsource;
    }

    public void setVerifyBgsource(int verifyBgsource) {
        this.verifyBgsource = verifyBgsource;
    }

    public BizInfoResult getBindPhoneData() {
        return bindPhoneData;
    }

    public void setBindPhoneData(BizInfoResult bindPhoneData) {
        this.bindPhoneData = bindPhoneData;
    }

    public void initLoginCallback(EPassportSDK.ILoginCallback callback) {
        this.loginCallback = callback;
    }

    public EPassportSDK.ILoginCallback getLoginCallback() {
        return loginCallback;
    }

    /** Called by the login screen once it has reported its result; the callback is used once. */
    public void resetLoginCallback(FragmentActivity activity) {
        this.loginCallback = null;
    }

    public void initSignUpCallback(EPassportSDK.ISignUpCallback callback) {
        this.signUpCallback = callback;
    }

    public EPassportSDK.ISignUpCallback getSignUpCallback() {
        return signUpCallback;
    }

    public void resetSignUpCallback(FragmentActivity activity) {
        this.signUpCallback = null;
    }

    public void initBindPhoneCallback(EPassportSDK.IBindPhoneCallback callback) {
        this.bindPhoneCallback = callback;
    }

    public EPassportSDK.IBindPhoneCallback getBindPhoneCallback() {
        return bindPhoneCallback;
    }

    public void resetBindPhoneCallback(FragmentActivity activity) {
        this.bindPhoneCallback = null;
        this.backPressedCallback = null;
    }

    public void initBackPressedCallback(EPassportSDK.IBackPressedCallback callback) {
        this.backPressedCallback = callback;
    }

    public EPassportSDK.IBackPressedCallback getBackPressedCallback() {
        return backPressedCallback;
    }
}
