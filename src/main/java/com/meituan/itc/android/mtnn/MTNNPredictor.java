// Stand-in for the MTNN inference SDK's predictor (outside code no registry serves; not the original): the native inference runtime is absent, so create always fails and no model runs.
package com.meituan.itc.android.mtnn;

public class MTNNPredictor {
    /** Handle of the native model; 0 as no model is ever loaded. */
    public long nativeHandle;

    /** Model options read by create. */
    public static class Options {
        public int modelVersion;
        public int precision;
    }

    private MTNNPredictor() {
    }

    /** Loads the model; always throws, as the MTNN runtime is not available. */
    public static MTNNPredictor create(String modelPath, Options options) throws Exception {
        throw new Exception("MTNN runtime not available: " + modelPath);
    }

    public MTNNTensor getInputTensor(String name) {
        throw new IllegalStateException("MTNN runtime not available");
    }

    public MTNNTensor getOutputTensor(String name) {
        throw new IllegalStateException("MTNN runtime not available");
    }

    public void reshape() {
        throw new IllegalStateException("MTNN runtime not available");
    }

    public void run() {
        throw new IllegalStateException("MTNN runtime not available");
    }

    public float getMemoryUsage() {
        throw new IllegalStateException("MTNN runtime not available");
    }

    public void release() {
    }
}
