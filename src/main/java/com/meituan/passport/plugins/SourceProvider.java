package com.meituan.passport.plugins;

/**
 * Registered by the host app (PluginManager.sourceProvider): names where the login was started
 * from, for the login page reports.
 */
public abstract class SourceProvider {
    public abstract String getSource();
}
