package com.meituan.android.degrade.interfaces.network;

/**
 * Network status reported by a NetStatusProvider2; UNKNOWN when no provider is present.
 */
public enum DolphinNetStatus {
    UNKNOWN
}
