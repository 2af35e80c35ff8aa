/*
 * Singleton Comparator for RecceOfflineFile that delegates to compareRecceOfflineFilesDesc,
 * ordering by numeric version with the higher one first, e.g. "1.10" ahead of "1.9". Arguments of
 * another type throw ClassCastException.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Comparator;

public final class RecceOfflineFileDescComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RecceOfflineFileDescComparator INSTANCE = new RecceOfflineFileDescComparator();

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return RecceOfflineFileUtil.compareRecceOfflineFilesDesc((RecceOfflineFile) o1, (RecceOfflineFile) o2);
    }
}
