package com.meituan.android.yoda.plugins;

/** Makes the plugins that the host did not register itself; null: none of that kind. */
public interface PluginFactory {

    YodaNetEnvPlugin createNetEnvPlugin();

    YodaFingerPrintPlugin createFingerPrintPlugin();
}
