/*
 * Provides static, case-insensitive header operations over a plain HashMap from header names to
 * values, since the map's own key lookup is case-sensitive. addHeader calls removeHeader to drop
 * every key equal to the name ignoring case, then puts the new pair, so only one spelling of that
 * name remains. getHeader returns the value of the first case-insensitive match, or null for a
 * null map or no match. contentLength reads Content-Length through getHeader and converts it with
 * stringToLong, which yields -1 when the header is missing or unparsable.
 */
package com.sankuai.meituan.retrofit2.callfactory.nvnetwork;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class HttpHeaders {
    /**
     * Checked by every PatchProxy.isSupport call in this class; when supported, the static methods
     * return accessDispatch's result and skip their own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public HttpHeaders() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64a634c049b2d53682def78491100fcb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64a634c049b2d53682def78491100fcb", new Class[0], Void.TYPE);
        }
    }

    public static void addHeader(HashMap<String, String> hashMap, String name, String value) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{hashMap, name, value}, null, changeQuickRedirect, true, "f8edd7bf776cb3cb9adf179910109e0f", 6917529027641081856L, new Class[]{HashMap.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hashMap, name, value}, null, changeQuickRedirect, true, "f8edd7bf776cb3cb9adf179910109e0f", new Class[]{HashMap.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Removing first matters because HashMap keys are case-sensitive: putting "content-type"
        // while "Content-Type" exists would otherwise leave both entries.
        removeHeader(hashMap, name);
        hashMap.put(name, value);
    }

    public static void removeHeader(HashMap<String, String> hashMap, String name) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{hashMap, name}, null, changeQuickRedirect, true, "5a9bdfd526dfc8b3f535d9508397513e", 6917529027641081856L, new Class[]{HashMap.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hashMap, name}, null, changeQuickRedirect, true, "5a9bdfd526dfc8b3f535d9508397513e", new Class[]{HashMap.class, String.class}, Void.TYPE);
            return;
        }
        // Iterator.remove is used because removing from the map directly while iterating its
        // entrySet would throw ConcurrentModificationException. Every matching key is removed, not
        // just the first. The map must be non-null here, unlike in getHeader.
        Iterator<Map.Entry<String, String>> it = hashMap.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getKey().equalsIgnoreCase(name)) {
                it.remove();
            }
        }
    }

    public static String getHeader(HashMap<String, String> hashMap, String name) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{hashMap, name}, null, changeQuickRedirect, true, "100e792cac8e0ebf11d4d06bdde44f1d", 6917529027641081856L, new Class[]{HashMap.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{hashMap, name}, null, changeQuickRedirect, true, "100e792cac8e0ebf11d4d06bdde44f1d", new Class[]{HashMap.class, String.class}, String.class);
        }
        if (hashMap == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            // name must be non-null since it is the receiver. If several case variants were put
            // into the map directly, which one is returned depends on HashMap iteration order.
            if (name.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }

    public static long contentLength(HashMap<String, String> hashMap) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{hashMap}, null, changeQuickRedirect, true, "ef4f602768eb8cd4e52b0dfa3fe4146b", 6917529027641081856L, new Class[]{HashMap.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{hashMap}, null, changeQuickRedirect, true, "ef4f602768eb8cd4e52b0dfa3fe4146b", new Class[]{HashMap.class}, Long.TYPE)).longValue();
        }
        // The name is matched ignoring case, so a "content-length" key is found too.
        return stringToLong(getHeader(hashMap, "Content-Length"));
    }

    private static long stringToLong(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "7d94c4f2d121f5fb0fd7e48a69c9ba5f", 6917529027641081856L, new Class[]{String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "7d94c4f2d121f5fb0fd7e48a69c9ba5f", new Class[]{String.class}, Long.TYPE)).longValue();
        }
        if (str == null) {
            return -1;
        }
        // For example, "512" gives 512, while null, "abc" or " 512" (not trimmed) give -1, so -1
        // cannot be told apart from a header whose value is literally -1.
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
