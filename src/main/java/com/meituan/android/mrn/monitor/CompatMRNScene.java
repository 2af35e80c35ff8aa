package com.meituan.android.mrn.monitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The page-enter usage record of each MRN bundle, keyed by bundle name. The storage cleanup in
 * {@link ResourceReporter} ranks bundles by it.
 */
public class CompatMRNScene {
    private static final CompatMRNScene INSTANCE = new CompatMRNScene();

    public final Map<String, BundleUsageInfo> CONTROLLERS_BY_KEY = new ConcurrentHashMap<>();

    public static CompatMRNScene getInstance() {
        return INSTANCE;
    }

    /**
     * The record of the bundle; an empty one when the bundle has none.
     */
    public BundleUsageInfo getUsageInfo(String bundleName) {
        BundleUsageInfo info = bundleName == null ? null : CONTROLLERS_BY_KEY.get(bundleName);
        return info != null ? info : new BundleUsageInfo();
    }

    /**
     * Names of the bundles that have a record, sorted by their records in the given order.
     */
    public List<String> getSortedBundleNames(final Comparator<BundleUsageInfo> order) {
        List<Map.Entry<String, BundleUsageInfo>> entries = new ArrayList<>(CONTROLLERS_BY_KEY.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, BundleUsageInfo>>() {
            @Override
            public int compare(Map.Entry<String, BundleUsageInfo> first, Map.Entry<String, BundleUsageInfo> second) {
                return order.compare(first.getValue(), second.getValue());
            }
        });
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, BundleUsageInfo> entry : entries) {
            names.add(entry.getKey());
        }
        return names;
    }
}
