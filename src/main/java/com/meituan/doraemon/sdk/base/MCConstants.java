package com.meituan.doraemon.sdk.base;

/**
 * Naming rules of the container's MRN bundles.
 */
public final class MCConstants {

    private MCConstants() {
    }

    /**
     * MRN bundle name of an entry of business biz: "rn_" + biz + "_" + entry.
     */
    public static String buildBundleName(String biz, String entry) {
        return "rn_" + biz + "_" + entry;
    }

    /**
     * Bundle name of a container (mini app) entry: "rn_mc_" + entry.
     */
    public static String buildMCBundleName(String entry) {
        return "rn_mc_" + entry;
    }
}
