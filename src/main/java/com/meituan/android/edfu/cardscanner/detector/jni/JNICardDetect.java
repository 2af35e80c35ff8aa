/*
 * Declares the static native calls for card detection. objInit builds a native object from a model
 * path, a width and a parameter object and returns it as a long. detect takes such a long with one
 * frame's bytes, size, channel count, card type, frame type, debug image root, model version and a
 * corner array, and returns a DetectResult. objFree takes the long back.
 */
package com.meituan.android.edfu.cardscanner.detector.jni;

import com.meituan.android.edfu.cardscanner.detector.DetectResult;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 证件检测的JNI代理类.
 */
public class JNICardDetect {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1883721197789793540L);

    }

    public static native long objInit(String modelPath, int width, Object paras);

    public static native DetectResult detect(long handleInstance,
                                             byte[] data,
                                             int width,
                                             int height,
                                             int channel,
                                             int cardType,
                                             int frameType,
                                             String debugImageRoot,
                                             int modelVersion,
                                             float[] corner);

    public static native void objFree(long handleInstance);
}
