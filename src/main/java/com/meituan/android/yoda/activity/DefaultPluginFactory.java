package com.meituan.android.yoda.activity;

import com.meituan.android.yoda.plugins.PluginFactory;
import com.meituan.android.yoda.plugins.YodaFingerPrintPlugin;
import com.meituan.android.yoda.plugins.YodaNetEnvPlugin;

/**
 * Plugins of a verification started from a web page through BridgeActivity: the page names the
 * net environment itself, and there is no device fingerprint to send.
 */
public final class DefaultPluginFactory implements PluginFactory {

    private static final DefaultPluginFactory INSTANCE = new DefaultPluginFactory();

    private DefaultPluginFactory() {
    }

    public static DefaultPluginFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public YodaNetEnvPlugin createNetEnvPlugin() {
        return null;
    }

    @Override
    public YodaFingerPrintPlugin createFingerPrintPlugin() {
        return null;
    }
}
