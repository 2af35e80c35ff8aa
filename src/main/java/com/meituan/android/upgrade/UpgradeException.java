package com.meituan.android.upgrade;

/**
 * Why an upgrade check gave no answer (no server, no reply, a bad reply).
 */
public class UpgradeException extends Exception {

    public UpgradeException(String message) {
        super(message);
    }

    public UpgradeException(String message, Throwable cause) {
        super(message, cause);
    }
}
