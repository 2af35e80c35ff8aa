/*
 * Small static helpers: a null-tolerant equality test, a close that drops checked failures, and an
 * MD5 digest rendered as hex text. Each method first asks PatchProxy whether a replacement is
 * installed for it and, if one is, returns the dispatched result instead of running its own body.
 */
package com.sankuai.meituan.retrofit2.cache.internal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okio.ByteString;

public final class Util {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("b7934cc1f7535b7fe81bb952a7e8d20f");
    }

    public static boolean equal(Object a, Object b) {
        Object[] objArr = {a, b};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bf8cfbd4cef7d80f077388abf22a6b6a", 6917529027641081856L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bf8cfbd4cef7d80f077388abf22a6b6a")).booleanValue();
        }
        // Identity covers both-null and same-instance. Otherwise a must be non-null to call
        // equals, so equal(null, "x") is false, while equal("x", null) defers to String.equals and
        // is also false.
        if (a == b || (a != null && a.equals(b))) {
            return true;
        }
        return false;
    }

    public static void closeQuietly(Closeable closeable) {
        Object[] objArr = {closeable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e0c6c91f96891f0c5fe842642d473d61", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e0c6c91f96891f0c5fe842642d473d61");
        } else if (closeable == null) {
        } else {
            // A null argument is ignored. A RuntimeException still escapes, but checked failures
            // from close, such as an IOException, are dropped.
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e2) {
            }
        }
    }

    public static String md5Hex(String string) {
        Object[] objArr = {string};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0532d59b2916c9307dcc1ed956d00e40", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0532d59b2916c9307dcc1ed956d00e40");
        }
        // Hashes the UTF-8 bytes and hex-encodes the 16-byte digest as 32 lowercase characters; a
        // null string fails with a NullPointerException.
        try {
            return ByteString.of(MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"))).hex();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
