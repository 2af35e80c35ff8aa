package com.meituan.msi.api.fingerprint;

import com.meituan.msi.annotations.MsiSupport;

/**
 * getDeviceFingerprintData 返回值: the security SDK's device fingerprint, passed through as is.
 */
@MsiSupport
public class FingerprintResponse {
    public String deviceFingerprintData;
}
