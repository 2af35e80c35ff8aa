/*
 * The four status strings a PrefetchData can carry: it starts as unknown, and setResponse moves it
 * to success or fail.
 */
package com.meituan.android.data.prefetch.protocol;

import com.meituan.android.paladin.Paladin;

public final class PrefetchStatus {

    static {
        Paladin.record(8847845081081670963L);
    }

    public static final String STATUS_UNKNOWN = "unknown";
    public static final String STATUS_FAIL = "fail";
    public static final String STATUS_LOADING = "loading";
    public static final String STATUS_SUCCESS = "success";
}
