// Stand-in for the VAD SDK's VadNative JNI bridge (com.lansalix.vadsdk, not served; not the original): only what VadManager calls.
package com.lansalix.vadsdk.nativelib;

/**
 * Bridge to the native VAD engine. This build has no native VAD library: init reports
 * ERROR_ENGINE_UNAVAILABLE, so no engine is ever created.
 */
public class VadNative {
    public static final int ERROR_ENGINE_UNAVAILABLE = -1;

    /** A handle of 0 or more, or a negative error code. */
    public long nativeInitFrontEnd(byte[] model, int modelSize, int mode) {
        return ERROR_ENGINE_UNAVAILABLE;
    }
}
