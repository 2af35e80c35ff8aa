package com.meituan.android.mrn.engine;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the live MRN instances and finds the one running a given bundle.
 */
public final class BundleManager {
    private static final BundleManager INSTANCE = new BundleManager();

    private final List<MRNInstance> instances = new CopyOnWriteArrayList<>();

    private BundleManager() {
    }

    public static BundleManager getInstance() {
        return INSTANCE;
    }

    /** The first live instance whose bundle has that name, or null. */
    public MRNInstance findInstance(String bundleName) {
        if (TextUtils.isEmpty(bundleName)) {
            return null;
        }
        for (MRNInstance instance : instances) {
            if (instance.bundle != null && bundleName.equals(instance.bundle.name)) {
                return instance;
            }
        }
        return null;
    }
}
