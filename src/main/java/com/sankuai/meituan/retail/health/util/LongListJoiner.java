/*
 * Joins a list of Long values into one comma-separated string, so [3, 7] gives "3,7". join appends
 * each element followed by a comma, then trimTrailingComma drops the last character. An empty or
 * null list gives "".
 */
package com.sankuai.meituan.retail.health.util;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 数组拼接操作类
 */
public final class LongListJoiner {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3115259888943793663L);
    }

    public static String join(@NonNull List<Long> bannedDrugId) {
        // When PatchProxy.isSupport reports a redirect through changeQuickRedirect, the call goes
        // to PatchProxy.accessDispatch and that result is returned instead of running the body
        // below.
        if (PatchProxy.isSupport(new Object[]{bannedDrugId}, null, changeQuickRedirect, true,
                "69cd11ae5eb7cd03e1e868f3de4f4655", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bannedDrugId}, null, changeQuickRedirect, true,
                    "69cd11ae5eb7cd03e1e868f3de4f4655");
        }
        StringBuilder sb = new StringBuilder();
        if (bannedDrugId != null && !bannedDrugId.isEmpty()) {
            for (Long item : bannedDrugId) {
                // StringBuilder appends a null element as the text "null", so nulls are not
                // skipped.
                sb.append(item).append(",");
            }
        }
        return trimTrailingComma(sb);
    }

    private static String trimTrailingComma(@NonNull StringBuilder sb) {
        if (PatchProxy.isSupport(new Object[]{sb}, null, changeQuickRedirect, true,
                "27d871f1b783ea8a268f9bfd71c3062e", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{sb}, null, changeQuickRedirect, true,
                    "27d871f1b783ea8a268f9bfd71c3062e");
        }
        if (sb == null) {
            return "";
        }
        int length = sb.toString().length();
        // Drops exactly one trailing character, which is the comma added after the last item:
        // "3,7," has length 4 and substring(0, 3) gives "3,7". An empty builder returns "" instead
        // of calling substring(0, -1).
        return length > 0 ? sb.toString().substring(0, length - 1) : "";
    }
}
