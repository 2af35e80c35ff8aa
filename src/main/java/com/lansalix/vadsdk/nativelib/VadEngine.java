// Stand-in for the VAD SDK's VadEngine (com.lansalix.vadsdk, not served; not the original): only what VadManager calls.
package com.lansalix.vadsdk.nativelib;

/**
 * One initialised native engine, addressed by its handle.
 */
public final class VadEngine {
    private final long handle;
    private final VadNative nativeLib;

    private VadEngine(long handle, VadNative nativeLib) {
        this.handle = handle;
        this.nativeLib = nativeLib;
    }

    public static VadEngine create(long handle, VadNative nativeLib) {
        return new VadEngine(handle, nativeLib);
    }

    /** out[0] is the return code; from out[2] on, start and end of each speech segment. */
    public int[] process(short[] audioData, int dataLen, int sampleRate, boolean isEnd, int mode) {
        // No native engine in this build (VadNative never hands out a handle).
        return new int[]{VadNative.ERROR_ENGINE_UNAVAILABLE};
    }

    public void release(int mode) {
    }
}
