package com.meituan.epassport.base;

/**
 * What the host app tells the epassport SDK about itself, given to EPassportSdkManager.install.
 * The app key and secret sign every request (EPassportParamsInterceptor); the other values travel
 * as request parameters or shape the screens.
 */
public interface IRequiredParams {

    String getAppKey();

    String getAppSecret();

    String getAppVersion();

    String getSubBrandWaimaiAppKey();

    String getSubBrandWaimaiAppSecret();

    int getBgSource();

    String getUUID();

    /**
     * The device fingerprint, also handed to Yoda verification.
     */
    String getFp();

    String getChannel();

    int getPartType();

    String getPartKey();

    boolean getLogDebug();

    /**
     * The service hotline offered when an account is locked or has no phone bound.
     */
    String getBizServicePhone();

    String getLanguageEnv();

    String getInterCodeEnv();

    String getBizLine();

    String getAppid();

    String getOrgId();

    boolean getMultilingualEnabled();

    String getLanguageType();

    String getSsoTitle();

    int getSsoHostAppId();
}
