package com.meituan.android.mrn.config.horn;

/**
 * The channel BridgeReportHornConfig compares the host app's channel with: on it the shared
 * ConfigItem is registered with an empty scope. The value is this app's own name (the one
 * BizPayLauncher reports).
 */
public final class CompatMRNScene {
    public static final String CHANNEL = "waimaiB";

    private CompatMRNScene() {
    }
}
