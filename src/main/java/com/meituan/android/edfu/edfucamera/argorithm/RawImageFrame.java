/*
 * Pairs one RawImage with an integer state and a current and previous timestamp, all as public
 * fields; no method here reads or updates them.
 */
package com.meituan.android.edfu.edfucamera.argorithm;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RawImageFrame {
    static {
        Paladin.record(-2563210826947130665L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public RawImage rawImage;

    public int state;
    //RawImage的时间戳
    public long timeStamp;

    public long lastTimeStamp;
}
