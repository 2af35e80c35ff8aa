package com.meituan.android.privacy.interfaces;

/**
 * What the privacy library asks the app about itself, each time it needs it.
 */
public interface PrivacyEnvProvider {

    /**
     * The server environment the app runs against (as the app numbers them).
     */
    int getEnvironmentType();

    String getAppVersion();

    String getSessionId();
}
