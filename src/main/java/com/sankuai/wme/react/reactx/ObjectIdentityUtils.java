/*
 * Builds a string label for an object from its runtime class name and hash code.
 */
package com.sankuai.wme.react.reactx;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ObjectIdentityUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7642155931984841183L);
    }

    /**
     * Null gives the empty string; an object of class a.B with hashCode 42 gives "a.B42", with no
     * separator between the two parts.
     */
    public static String identityString(Object obj) {
        return obj == null ? "" : obj.getClass().getName() + obj.hashCode();
    }
}
