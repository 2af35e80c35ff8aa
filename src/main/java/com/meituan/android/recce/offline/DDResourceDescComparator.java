/*
 * Shared, stateless Comparator that casts both arguments to DDResource and ranks them through
 * compareDDResourcesDesc, so higher versions sort first, e.g. "2.0" before "1.9".
 */
package com.meituan.android.recce.offline;

import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Comparator;

public final class DDResourceDescComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final DDResourceDescComparator INSTANCE = new DDResourceDescComparator();

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // An argument that is not a DDResource throws ClassCastException.
        return RecceOfflineFileUtil.compareDDResourcesDesc((DDResource) o1, (DDResource) o2);
    }
}
