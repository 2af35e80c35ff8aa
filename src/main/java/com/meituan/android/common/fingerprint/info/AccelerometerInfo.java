package com.meituan.android.common.fingerprint.info;

/**
 * One accelerometer sample of the device fingerprint, collected in FingerprintData.
 * No caller reads its fields, so none are declared.
 */
public class AccelerometerInfo {
}
