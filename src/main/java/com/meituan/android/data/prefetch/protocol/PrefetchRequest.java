/*
 * Plain mutable holder for the URL, method, params and headers passed to IMtPrefetcher.prefetch.
 */
package com.meituan.android.data.prefetch.protocol;

import com.meituan.android.paladin.Paladin;

import java.util.Map;

public final class PrefetchRequest {

    static {
        Paladin.record(2451944247025431184L);
    }

    public String url;
    public String method;
    public Map<String, Object> params;
    public Map<String, String> headers;

}
