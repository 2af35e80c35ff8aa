/*
 * Normalises string paths and URLs. A path is given exactly one leading slash, a key=value pair is
 * appended with '?' or '&', and leading separators are stripped. Every method first asks
 * PatchProxy whether it supports the call and, if so, returns the dispatched result instead of
 * running its own body.
 */
package com.meituan.mmp.lib.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public final class PathUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3454983689042530517L);
    }

    public static String normalizePath(String path) {
        Object[] args = {path};
        // When PatchProxy reports support, the dispatched value is returned and the body below is
        // skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d3d1bad0762f6e6de8ff6228bcad99f6",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "d3d1bad0762f6e6de8ff6228bcad99f6");
        }
        if (TextUtils.isEmpty(path)) {
            // Null and empty input both give "", never null.
            return "";
        }
        // Trimming happens first, so "  a/b " becomes "/a/b" through the branch below.
        String ret = path.trim();
        if (!ret.startsWith("/")) {
            // A path without a leading slash only gains one; any slashes inside it are kept.
            return "/" + ret;
        }
        int pos = 0;
        // On Android File.separatorChar is '/', so "///a/b" skips three characters and becomes
        // "/a/b"; a path of only slashes becomes "/".
        while (pos < ret.length() && File.separatorChar == ret.charAt(pos)) {
            pos++;
        }

        return "/" + ret.substring(pos);
    }

    private static String appendQueryParam(String url, String key, String value) {
        Object[] args = {url, key, value};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a1d5c337b2ce434fec0f8682098c7124",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "a1d5c337b2ce434fec0f8682098c7124");
        }
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Key and value are concatenated as given, with no encoding: "p?x=1" with k and v gives
        // "p?x=1&k=v", and "p" gives "p?k=v".
        if (url.contains("?")) {
            return url + "&" + key + "=" + value;
        }
        return url + "?" + key + "=" + value;
    }

    private static String trimLeadingSeparators(String s) {
        Object[] args = {s};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "55ee419865fd653e609e4077451c8f30",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "55ee419865fd653e609e4077451c8f30");
        }
        // Null or empty input is returned as is, so null stays null here.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        int pos = 0;
        // "//a/b" becomes "a/b"; a string of only separators becomes "".
        while (pos < s.length() && File.separatorChar == s.charAt(pos)) {
            pos++;
        }

        return s.substring(pos);
    }
}
