package com.meituan.elsa.effect.render;

import com.meituan.elsa.effect.algorithm.FaceInfo;

/**
 * Face detection results from the native effect algorithm (registered through
 * JNIRetouchAlgorithm.registerFaceCallback). Written for the build from its callers: no version of
 * it exists in the tree.
 */
public interface IFaceDetectCallback {
    void onFaceDetection(FaceInfo[] faceInfos);
}
