/*
 * Contract for an object that runs a BundleModel on feeds keyed by String and reports through a
 * ResultCallback. It also maps an Object through process and is released when done.
 */
package com.sankuai.waimai.alita.core.mlmodel.predictor.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.waimai.alita.bundle.model.BundleModel;
import com.sankuai.waimai.alita.core.mlmodel.predictor.ResultCallback;
import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.TensorInfo.TensorSpec;

import java.util.List;
import java.util.Map;

public interface BasePredictor {

  @Nullable
  Object process(@Nullable Object result);

  /**
   * inputSpecs is required, while outputSpecs, outputShapes and callback may all be null.
   */
  void predict(
      @NonNull BundleModel model,
      @NonNull Map<String, Object> feeds,
      @NonNull List<TensorSpec> inputSpecs,
      @Nullable List<TensorSpec> outputSpecs,
      @Nullable List<int[]> outputShapes,
      @Nullable ResultCallback callback);

  void release();
}
