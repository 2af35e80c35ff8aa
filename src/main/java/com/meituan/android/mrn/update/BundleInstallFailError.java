package com.meituan.android.mrn.update;

/**
 * Why installing a bundle failed: an error code and its message.
 */
public class BundleInstallFailError extends Exception {
    public final int code;

    public BundleInstallFailError(int code, String message) {
        super(message);
        this.code = code;
    }
}
