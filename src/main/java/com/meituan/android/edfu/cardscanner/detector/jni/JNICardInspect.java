/*
 * Declares native calls for card inspection, made on an instance of this class. createInstance
 * takes a model path and a device number and returns a long. inspect uses that long with a
 * RawImage, an AlgorithmWrapper and ExtraInfo to build a MultiInspectResult. getModelVersion reads
 * a string for the same long, and release takes it back.
 */
package com.meituan.android.edfu.cardscanner.detector.jni;

import com.meituan.android.edfu.cardscanner.inspect.AlgorithmWrapper;
import com.meituan.android.edfu.cardscanner.inspect.ExtraInfo;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;
import com.meituan.android.edfu.edfucamera.argorithm.RawImage;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class JNICardInspect {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3476346404148585691L);

    }

    public native long createInstance(String modelPath, int device);

    public native MultiInspectResult inspect(long inspectInstance, RawImage rawImage,
                                             AlgorithmWrapper cardAlgorithm, ExtraInfo extraInfo);

    public native void release(long instance);

    public native String getModelVersion(long inspectInstance);
}
