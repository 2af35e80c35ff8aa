/* Stand-in for the Alita on-device model engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.alita.core.mlmodel.predictor;

import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.TensorBuffer;

import java.util.concurrent.Executor;

/**
 * Entry point for running a model bundle on an input tensor. No model engine is bundled in this
 * build, so every prediction ends in onError, delivered through the caller's executor.
 */
public final class ModelPredictor {

    private static final ModelPredictor INSTANCE = new ModelPredictor();

    public static ModelPredictor getInstance() {
        return INSTANCE;
    }

    public void predict(Executor executor, final String bundleName, TensorBuffer input, final JsonCallback callback) {
        if (callback == null) {
            return;
        }
        Runnable report = new Runnable() {
            @Override
            public void run() {
                callback.onError(new IllegalStateException("no model engine for bundle " + bundleName));
            }
        };
        if (executor != null) {
            executor.execute(report);
        } else {
            report.run();
        }
    }
}
