/*
 * Holds per-tag error report limits: setErrorReportMap installs a map from tag to limit, and
 * getLimit reads it, falling back to 100 for tags it lacks.
 */
package com.sankuai.xm.monitor.trace.rule;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class ErrorRule extends Rule {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile, so a map swapped in by setErrorReportMap is seen by getLimit on other threads.
     */
    public volatile Map<String, Integer> mErrorReportMap = new HashMap<>();

    static {
        Paladin.record(-4232338053452819693L);
    }

    public int getLimit(String tag) {
        Object[] args = {tag};
        ChangeQuickRedirect changeQuickRedirect = ErrorRule.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1b928046fed3978845776fdc899bb2b5",
                6917529027641081856L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "1b928046fed3978845776fdc899bb2b5");
        }
        Integer value = mErrorReportMap.get(tag);
        // A missing tag, or a tag mapped to null, yields the default limit of 100.
        return value == null ? 100 : value;
    }

    public void setErrorReportMap(Map<String, Integer> errorReportMap) {
        Object[] args = {errorReportMap};
        ChangeQuickRedirect changeQuickRedirect = ErrorRule.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a5be02a68f3615cbc5164354ac5fe306",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a5be02a68f3615cbc5164354ac5fe306");
            return;
        }
        // A null argument empties the current map, so every tag then gets 100; a non-null map is
        // stored by reference, shared with the caller.
        if (errorReportMap == null) {
            mErrorReportMap.clear();
        } else {
            mErrorReportMap = errorReportMap;
        }
    }
}
