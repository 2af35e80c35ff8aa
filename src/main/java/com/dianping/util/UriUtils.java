/*
 * Extracts the path part of a URL string and normalizes it to start with a slash, falling back to
 * "/unknown" when there is no path or parsing throws.
 */
package com.dianping.util;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UriUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8676777305381280937L);
    }

    public static String parsePath(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect = UriUtils.changeQuickRedirect;
        // When PatchProxy reports support for this call, its dispatched value replaces the whole
        // method body.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "a37633300163ff77e94aca1bdaf38152",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "a37633300163ff77e94aca1bdaf38152");
        }
        try {
            String path = Uri.parse(url).getPath();
            if (!TextUtils.isEmpty(path)) {
                if (path.startsWith("/")) {
                    return path;
                }
                // A path without a leading slash, say "a/b", is returned as "/a/b".
                return "/" + path;
            }
            return "/unknown";
        } catch (Exception e) {
            e.printStackTrace();
            return "/unknown";
        }
    }
}
