package com.meituan.epassport.base.network;

/**
 * Result of EPassportSdkManager.noSecretLogin. On success the account is already stored.
 */
public interface INoSecretGetAccountInfoCallback {

    void onGetAccountInfoSuccess();

    void onGetAccountInfoFailed(Throwable throwable);
}
