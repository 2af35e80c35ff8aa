/*
 * Orders version strings by passing each pair to RecceOfflineManager2.compareVersions; it holds no
 * state, so one shared instance serves every caller.
 */
package com.meituan.android.recce.offline;

import java.util.Comparator;

public final class VersionStringComparator2 implements Comparator<String> {

    public static final VersionStringComparator2 INSTANCE = new VersionStringComparator2();

    public static Comparator<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(String version1, String version2) {
        return RecceOfflineManager2.compareVersions(version1, version2);
    }
}
