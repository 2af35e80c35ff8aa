/*
 * Host-side contract that gives the wallet entrance an app name and an environment, with four
 * environment name constants.
 */
package com.meituan.android.mwalletmrnentrance;

public interface IMWalletEntranceProvider {
    String ENV_DEV = "dev";
    String ENV_TEST = "test";
    String ENV_STAGE = "stage";
    String ENV_PROD = "prod";

    String getAppName();
    String getEnv();
}
