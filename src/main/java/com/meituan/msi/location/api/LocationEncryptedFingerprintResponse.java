package com.meituan.msi.location.api;

import com.meituan.msi.annotations.MsiSupport;

/**
 * getLocationEncryptedFingerprint 返回值: the encrypted location fingerprint.
 */
@MsiSupport
public class LocationEncryptedFingerprintResponse {
    public String data;
}
