package com.meituan.android.edfu.cardscanner.inspect;

import android.graphics.Rect;

import com.meituan.android.edfu.edfucamera.argorithm.RawImage;

/**
 * One camera frame to inspect, with the scan box the card should lie in (null for the whole
 * frame).
 */
public final class FrameInfo {
    public RawImage rawImage;
    public Rect scanBox;
}
