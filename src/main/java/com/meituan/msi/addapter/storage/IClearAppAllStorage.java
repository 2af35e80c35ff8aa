package com.meituan.msi.addapter.storage;

import android.support.annotation.NonNull;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * clearAppAllStorage, loaded through ServiceLoader as "IClearAppAllStorage"; StorageOverrideApi is
 * the default implementation.
 */
public interface IClearAppAllStorage extends IMsiApi {

    @MsiApiMethod(name = "clearAppAllStorage", request = ClearAppAllStorageParam.class, response = ClearAllStorageResponse.class)
    void clearAppAllStorage(@NonNull ClearAppAllStorageParam param, @NonNull MsiContext msiContext);
}
