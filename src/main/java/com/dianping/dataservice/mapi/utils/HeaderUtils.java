/*
 * Adds one entry to a header map, optionally keeping a value that is already present.
 */
package com.dianping.dataservice.mapi.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public class HeaderUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9007060183656930768L);
    }

    /**
     * Null headers make this a no-op. With override false an existing key wins, even one mapped to
     * null, because containsKey is what is tested: with {a=1}, adding a=2 without override keeps
     * 1, and with override it sets 2.
     */
    public static void addHeader(HashMap<String, String> headers, String key, String value, boolean override) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits the Object[] given to PatchProxy.
        Object[] args = {headers, key, value, new Byte(override ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "f41e4976d8319a8e6ff68245052f09ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "f41e4976d8319a8e6ff68245052f09ba");
        } else if (headers != null) {
            if (override || !headers.containsKey(key)) {
                headers.put(key, value);
            }
        }
    }
}
