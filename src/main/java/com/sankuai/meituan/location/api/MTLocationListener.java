package com.sankuai.meituan.location.api;

/** Receives the locations a request delivers. */
public interface MTLocationListener {

    void onMTLocationChanged(MTLocation location);
}
