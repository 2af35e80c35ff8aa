/*
 * Percent-encodes a string for use inside a URL with UTF-8, and falls back to the input when
 * encoding throws.
 */
package com.meituan.doraemon.api.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLEncoder;

public class NetUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("7d4700769309feba48c6c04360be9eb3");
    }
    public static String encodeURL(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "1d00c361f7bcd4deff68e4910e9747e5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "1d00c361f7bcd4deff68e4910e9747e5");
        }
        // Form encoding turns "a b&c" into "a+b%26c". Any exception is swallowed and the argument
        // is returned as given, so a null url comes back as null.
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
        }
        return url;
    }
}
