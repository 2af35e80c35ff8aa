/*
 * Holds the nullable page Uri, whose mrn_* query parameters MrnPreloader reads, plus a nullable
 * string map.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

import android.net.Uri;
import android.support.annotation.Nullable;

import java.util.Map;

public abstract class PreloadRequestBase implements Preloadable {
    @Nullable
    public Uri uri;
    @Nullable
    public Map<String, String> params;
}
