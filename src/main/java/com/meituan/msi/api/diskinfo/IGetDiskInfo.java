package com.meituan.msi.api.diskinfo;

import android.support.annotation.NonNull;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.MsiContext;

/**
 * getDiskInfo; DiskInfoApi is the default implementation, and a host may supply its own.
 */
public interface IGetDiskInfo extends IMsiApi {

    @MsiApiMethod(name = "getDiskInfo", isExtendable = true, response = DiskInfoResponse.class)
    void getDiskInfo(@NonNull MsiContext msiContext);
}
