// Stand-in for the EH component's string helper (outside code no registry serves; not the original): only the members Md5Utils and RecceUtils call.
package com.sankuai.eh.component.service.utils;

import android.net.Uri;
import android.text.TextUtils;

public final class RenewalCallback {

    private RenewalCallback() {
    }

    /**
     * The scheme of the given url string, or null when it is empty or has none.
     */
    public static String extractScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return Uri.parse(url).getScheme();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The text Md5Utils.safeMd5 hashes: the source itself, or null when it is empty.
     */
    public static String transform(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        return source;
    }
}
