/*
 * Plugin type that can supply extra parameters for a Uri; the default supplies none and returns
 * null.
 */
package com.meituan.android.knb.plugin;

import android.net.Uri;

import java.util.Map;

public interface KnbQueryPlugin extends IKnbPlugin {
    default Map<String, String> getUriParams(Uri uri) {
        return null;
    }
}
