package com.meituan.android.common.fingerprint.info;

/**
 * One hash entry of the device fingerprint, listed by HashInfoWithNumber and FingerprintData.
 * No caller reads its fields, so none are declared.
 */
public class HashInfo {
}
