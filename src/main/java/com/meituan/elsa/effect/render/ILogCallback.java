package com.meituan.elsa.effect.render;

/**
 * Timing samples from the native effect algorithm (registered through
 * JNIRetouchAlgorithm.registerLogCallback): a tag such as "distributeDataTime", the time in ms and
 * the model name. Written for the build from its callers: no version of it exists in the tree.
 */
public interface ILogCallback {
    void onLogCallback(String tag, float timeCost, String model);
}
