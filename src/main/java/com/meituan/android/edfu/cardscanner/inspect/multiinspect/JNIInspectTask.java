/*
 * Runs a native card inspection through JNICardInspect. initNative creates the native instance
 * from the model path and type and returns its handle. detect passes the current frame, the
 * selected algorithms with their configs, and the scan box to that handle, and releaseNative frees
 * it. initNative must run before detect, because jniInspect is only created there.
 */
package com.meituan.android.edfu.cardscanner.inspect.multiinspect;

import android.support.annotation.NonNull;

import com.meituan.android.edfu.cardscanner.detector.jni.JNICardInspect;
import com.meituan.android.edfu.cardscanner.inspect.AlgorithmWrapper;
import com.meituan.android.edfu.cardscanner.inspect.ExtraInfo;
import com.meituan.android.edfu.cardscanner.inspect.InspectTask;
import com.meituan.android.edfu.cardscanner.inspect.ResultTransformer;

import java.util.List;

public final class JNIInspectTask extends InspectTask {
    public JNICardInspect jniInspect;

    public JNIInspectTask(int type, @NonNull ResultTransformer transformer, @NonNull InspectCallback callback) {
        super(type, transformer, callback);
    }

    @Override
    public final long initNative() {
        jniInspect = new JNICardInspect();
        return jniInspect.createInstance(modelPath, type);
    }

    @Override
    public final Object detect() {
        return jniInspect.inspect(nativeHandle, frameInfo.rawImage,
                new AlgorithmWrapper(localAlgorithms,
                        algorithmConfigs, false),
                new ExtraInfo(frameInfo.scanBox));
    }

    @Override
    public final void releaseNative() {
        if (jniInspect != null) {
            jniInspect.release(nativeHandle);
            // Zeroing the handle keeps later calls from reaching an instance that has already been
            // freed.
            nativeHandle = 0L;
        }
    }

    /**
     * Maps the algorithms to their numeric ids in list order; an empty list gives an empty array.
     */
    private int[] toAlgorithmIds(@NonNull List<LocalAlgorithm> localAlgorithms) {
        if (localAlgorithms.size() == 0) {
            return new int[0];
        }
        int size = localAlgorithms.size();
        int[] ids = new int[localAlgorithms.size()];
        for (int i = 0; i < size; i++) {
            ids[i] = localAlgorithms.get(i).getValue();
        }
        return ids;
    }
}
