/*
 * Singleton raw Comparator that orders RecceOfflineFile objects through compareResources, putting
 * first the version that compareVersions ranks highest. fetchOfflineResource uses it to choose
 * which file to try first.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Comparator;

/**
 * 离线资源优先级比较器
 *
 */
public final class ResourcePriorityComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ResourcePriorityComparator INSTANCE;

    static {
        INSTANCE = new ResourcePriorityComparator();
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public final int compare(final Object arg1, final Object arg2) {
        // An argument that is not a RecceOfflineFile fails the cast with ClassCastException.
        return RecceOfflineManager.compareResources((RecceOfflineFile)arg1, (RecceOfflineFile)arg2);
    }
}
