/*
 * Shared, stateless Comparator that casts both arguments to DDResource and defers to
 * compareDDResourcesAsc. That method compares o2's version with o1's, so sorting with it puts
 * higher versions first.
 */
package com.meituan.android.recce.offline;

import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Comparator;

public final class DDResourceAscComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DDResourceAscComparator INSTANCE = new DDResourceAscComparator();

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return RecceOfflineFileUtil.compareDDResourcesAsc((DDResource) o1, (DDResource) o2);
    }
}
