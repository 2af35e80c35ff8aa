/*
 * Orders RecceOfflineFile2 objects by their version field through
 * RecceOfflineFileManager.compareOfflineFiles, which swaps the arguments it passes to
 * RecceOfflineFileUtil.compareVersions; the shared INSTANCE holds no state.
 */
package com.meituan.android.recce.offline;

import java.util.Comparator;

public final class OfflineFileComparator implements Comparator<RecceOfflineFile2> {

    public static final OfflineFileComparator INSTANCE =
            new OfflineFileComparator();

    public static Comparator<RecceOfflineFile2> getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(RecceOfflineFile2 o1, RecceOfflineFile2 o2) {
        int result = RecceOfflineFileManager.compareOfflineFiles(o1, o2);
        return result;
    }
}
