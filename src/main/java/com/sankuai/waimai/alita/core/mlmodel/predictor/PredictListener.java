/*
 * Contract for loading a BundleModel with a CompletionCallback, running predictions on feeds keyed
 * by String, and releasing resources.
 */
package com.sankuai.waimai.alita.core.mlmodel.predictor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.waimai.alita.bundle.model.BundleModel;
import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.TensorInfo.TensorSpec;

import java.util.List;
import java.util.Map;

public interface PredictListener {

    void load(BundleModel model, CompletionCallback callback);

    /**
     * Same arguments as BasePredictor.predict plus a runOnUiThread flag. Output specs, output
     * shapes and callback may be null.
     */
    void predict(
            @NonNull BundleModel model,
            @NonNull Map<String, Object> feeds,
            @NonNull List<TensorSpec> inputSpecs,
            @Nullable List<TensorSpec> outputSpecs,
            @Nullable List<int[]> outputShapes,
            @Nullable ResultCallback callback,
            boolean runOnUiThread);

    void release();
}
