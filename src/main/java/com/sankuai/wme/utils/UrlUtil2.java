/*
 * Tells whether a string is an http or https URL by parsing it with java.net.URL and checking its
 * protocol against the two constants.
 */
package com.sankuai.wme.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * http[s] Url 判断相关的。
 */

public final class UrlUtil2 {

    public static final String HTTP_SCHEME = "http";
    public static final String HTTPS_SCHEME = "https";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9135822965537403802L);
    }

    public static boolean isHttpUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "b53369bcf98397aeefd2e2234541c7f8", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "b53369bcf98397aeefd2e2234541c7f8");
        }
        // Null or empty input returns false before any parsing.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            return isHttpUrl(new URL(url));
        } catch (MalformedURLException e) {
            return false;
        }
    }

    private static boolean isHttpUrl(URL url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "d78e638a5138af490d05679e4596de70", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "d78e638a5138af490d05679e4596de70");
        }
        if (null == url) {
            return false;
        } else {
            String protocol = url.getProtocol();
            // Only these two protocol strings pass.
            return protocol.equals(HTTP_SCHEME) || protocol.equals(HTTPS_SCHEME);
        }
    }
}
