/*
 * Orders RecceOfflineFilePreset objects through OfflinePresetManager.compareVersions, which swaps
 * its arguments before comparing versions; getComparator returns one shared instance.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Comparator;

/**
 * 针对 RecceOfflineFilePreset 的比较器，排序按照版本号由大到小排列.
 */
public final class PresetVersionComparator implements Comparator {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static Comparator getComparator() {
        return INSTANCE;
    }

    public final static PresetVersionComparator INSTANCE = new PresetVersionComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        // Any element that is not a RecceOfflineFilePreset makes these casts throw
        // ClassCastException during sorting.
        RecceOfflineFilePreset left = (RecceOfflineFilePreset) o1;
        RecceOfflineFilePreset right = (RecceOfflineFilePreset) o2;
        return OfflinePresetManager.compareVersions(left, right);
    }
}
