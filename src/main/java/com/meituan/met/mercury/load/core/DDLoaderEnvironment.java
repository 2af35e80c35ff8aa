package com.meituan.met.mercury.load.core;

/**
 * Identity of the app that the loader sends with its requests; handed to DDLoaderFactory.init.
 */
public interface DDLoaderEnvironment {
    String getUuid();

    String getUserId();

    String getChannel();

    int getMobileAppId();
}
