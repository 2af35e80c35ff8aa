/*
 * Declares one callback that turns a web handler and script URL into a string.
 */
package com.meituan.android.preload.prefetch;

import com.sankuai.meituan.android.knb.KNBWebCompat;

public interface PrefetchJsHandler {
    String handle(KNBWebCompat.WebHandler webHandler, String jsUrl);
}
