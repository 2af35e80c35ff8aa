/*
 * Carries one detection result: corner coordinates as floats, image bytes and a RawImage. All
 * three fields start null.
 */
package com.meituan.android.edfu.cardscanner.detector;

import com.meituan.android.edfu.edfucamera.argorithm.RawImage;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DetectResult2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public float[] corners;
    public byte[] imageData = null;
    public RawImage rawImage = null;

    static {
        Paladin.record(3845808317156697220L);
    }
}
