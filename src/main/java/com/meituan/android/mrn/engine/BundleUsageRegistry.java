package com.meituan.android.mrn.engine;

import android.text.TextUtils;

/**
 * Which bundle versions are in use: a version is used while a live MRN instance runs it.
 */
public final class BundleUsageRegistry {

    private static final BundleUsageRegistry INSTANCE = new BundleUsageRegistry();

    private BundleUsageRegistry() {
    }

    public static BundleUsageRegistry getInstance() {
        return INSTANCE;
    }

    /** The bundle of a live instance with this name and version, or null when none runs it. */
    public MRNBundle getUsedBundle(String name, String version) {
        for (MRNInstance instance : MRNInstanceManager.getInstance().getInstances()) {
            MRNBundle bundle = instance == null ? null : instance.bundle;
            if (bundle != null && TextUtils.equals(bundle.name, name) && TextUtils.equals(bundle.version, version)) {
                return bundle;
            }
        }
        return null;
    }
}
