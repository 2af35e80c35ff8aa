package com.meituan.android.common.mtguard;

/**
 * The guard's built-in keys that {@link MTGuard#encrypt} and {@link MTGuard#decrypt} take.
 */
public enum CryptoKeyIndex {
    AESKEY
}
