package com.meituan.android.mrn.config.horn;

/**
 * Names the MRN Horn configs compare the host app's info with: in the app named here a config's
 * shared ConfigItem is registered with an empty scope. The name is this app's own (the one
 * BizPayLauncher reports).
 */
public final class HornConstants {
    /** App name for which HornWhiteScreenConfig empties the scope. */
    public static final String TARGET_APP = "waimaiB";
    /** App name for which MRNInterceptKNBStorageApiHornConfig empties the scope. */
    public static final String APP_NAME = TARGET_APP;

    private HornConstants() {
    }
}
