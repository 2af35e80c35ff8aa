package com.meituan.android.yoda.plugins;

/**
 * Tells Yoda which server environment to use: 1 production, 2 staging, 3 test, 5 other test hosts.
 */
public interface YodaNetEnvPlugin {

    int getNetEnv();
}
