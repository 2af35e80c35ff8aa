/*
 * Joins a list of strings into one string, removing every underscore from each item.
 */
package com.dianping.eunomia.utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class StringUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("608cb7284a8cb35c5f2cf27668caae5d");
    }

    public static String convertList2String(List<String> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = StringUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3819256439ed780331a39791da65a709", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "3819256439ed780331a39791da65a709");
        }
        // Null or empty input gives "" rather than null.
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Items are appended with no separator, so ["a_b", "c"] becomes "abc". A null item throws
        // NullPointerException at replaceAll.
        for (String item : list) {
            builder.append(item.replaceAll("_", ""));
        }
        return builder.toString();
    }

}
