package com.meituan.android.yoda.plugins;

/**
 * Supplies the device fingerprint that Yoda sends with a verification.
 */
public interface YodaFingerPrintPlugin {

    String requestfingerPrint();
}
