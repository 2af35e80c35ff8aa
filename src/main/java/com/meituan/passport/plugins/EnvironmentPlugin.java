package com.meituan.passport.plugins;

/**
 * Tells passport which server environment to use: 1 production, 2 staging, 3 test.
 */
public interface EnvironmentPlugin {
    int getEnvironment();
}
