/*
 * Sorts version strings through RecceOfflineFileManager.compareVersions, which gives the reverse
 * of the order RecceOfflineFileUtil.compareVersions defines; deleteLocalOfflineFiles relies on
 * this when it takes whiteList.get(0).
 */
package com.meituan.android.recce.offline;

import java.util.Comparator;

public final class VersionStringComparator implements Comparator<String> {

    public static final VersionStringComparator INSTANCE =
            new VersionStringComparator();

    public static Comparator<String> getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(String o1, String o2) {
        return RecceOfflineFileManager.compareVersions(o1, o2);
    }
}
