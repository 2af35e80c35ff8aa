package com.sankuai.meituan.location.api;

/** Told when the location status changes; the flag says whether a spoofed location was detected. */
public interface MTLocationStatusListener {

    void onMTLocationStatusChanged(boolean isSpoof);
}
