package com.meituan.msi.addapter.storage;

import android.support.annotation.NonNull;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * The app's storage figures and its auto-clean switch, loaded through ServiceLoader as
 * "IAppStorageManager"; StorageOverrideApi is the default implementation.
 */
public interface IAppStorageStrategyApi extends IMsiApi {

    @MsiApiMethod(name = "getAppStorageInfo", response = GetAppStorageInfoResponse.class)
    void getAppStorageInfo(@NonNull MsiContext msiContext);

    @MsiApiMethod(name = "setAppStorageStrategy", request = SetAppStorageStrategyParam.class)
    void setAppStorageStrategy(@NonNull SetAppStorageStrategyParam param, @NonNull MsiContext msiContext);
}
