package com.meituan.android.paybase.config;

/**
 * Holds the host app's PayBaseProvider and callback for the payment base library.
 */
public final class PayBaseConfig {

    public static volatile PayBaseProvider provider;
    public static volatile Callback callback;

    private PayBaseConfig() {
    }

    public static void setProvider(PayBaseProvider payBaseProvider) {
        provider = payBaseProvider;
    }

    public static PayBaseProvider getProvider() {
        return provider;
    }

    public static PayBaseProvider getInstance() {
        return provider;
    }

    public static void setCallback(Callback payBaseCallback) {
        callback = payBaseCallback;
    }

    public interface Callback {
        void call();
    }
}
