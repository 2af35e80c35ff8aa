/*
 * Tests whether a list of allowed strings admits a value, where the entry __ALL__ admits any
 * non-empty value.
 */
package com.meituan.msc.common.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

public final class WildcardUtils {

    public static final String WILDCARD = "__ALL__";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-547782733557595140L);
    }

    public static boolean containsOrWildcard(String[] strings, String string) {
        Object[] args = {strings, string};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "00163b89ee8c71b4005a2362165ef16c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "00163b89ee8c71b4005a2362165ef16c");
        }
        // Null or empty inputs give false, so even a list holding only the wildcard rejects a null
        // or empty value.
        if (strings == null || strings.length == 0 || TextUtils.isEmpty(string)) {
            return false;
        }
        for (String s : strings) {
            // Scans in order and stops at the first wildcard or exact match.
            if (WILDCARD.equals(s) || TextUtils.equals(s, string)) {
                return true;
            }
        }
        return false;
    }

    public static boolean containsOrWildcard(Collection<String> stringCollection, String s) {
        Object[] args = {stringCollection, s};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c95cb49acd731860b5e7dda7fbe11664",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
                    "c95cb49acd731860b5e7dda7fbe11664");
        }
        // Copies the collection to an array and reuses the array overload. toArray is called
        // before any check, so the collection must be non-null.
        return containsOrWildcard(stringCollection.toArray(new String[]{}), s);
    }

}
