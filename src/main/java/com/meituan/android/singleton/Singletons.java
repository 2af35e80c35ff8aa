package com.meituan.android.singleton;

import com.meituan.android.common.fingerprint.FingerprintManager;

/**
 * The shared device-fingerprint manager, made on first use; every accessor hands out the same one.
 */
public final class Singletons {

    private static final LazySingleton<FingerprintManager> fingerprintManager = new LazySingleton<FingerprintManager>() {
        @Override
        public FingerprintManager create() {
            return new FingerprintManager();
        }
    };

    private Singletons() {
    }

    public static FingerprintManager get() {
        return fingerprintManager.get();
    }

    public static FingerprintManager getFingerprintManager() {
        return fingerprintManager.get();
    }

    public static FingerprintManager getFingerprintProvider() {
        return fingerprintManager.get();
    }
}
