package com.meituan.android.mrn.config;

/**
 * Information about the host app that MRN needs. The host registers one subclass through the
 * service loader; AppInfoProvider hands it out.
 */
public abstract class AppInfo2 {

    public abstract int getAppId();

    public abstract String getAppName();

    public abstract String getVersion();
}
