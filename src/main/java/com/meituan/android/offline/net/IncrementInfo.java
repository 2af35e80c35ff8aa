package com.meituan.android.offline.net;

import android.support.annotation.Keep;

/**
 * One incremental package of an offline resource unit, as the offline config lists it: md5 is the
 * md5 of the local version it applies to, gzipSize the size of the compressed package in bytes.
 */
@Keep
public class IncrementInfo {
    public String md5;
    public int gzipSize;
}
