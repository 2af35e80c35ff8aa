/*
 * Singleton Comparator for RecceOfflineFile that defers to compareRecceOfflineFilesAsc. That
 * method compares the second file's version with the first's, which gives higher versions first,
 * e.g. "3.1" before "3.0".
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Comparator;

public final class RecceOfflineFileAscComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final RecceOfflineFileAscComparator INSTANCE = new RecceOfflineFileAscComparator();

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return RecceOfflineFileUtil.compareRecceOfflineFilesAsc((RecceOfflineFile) o1, (RecceOfflineFile) o2);
    }
}
