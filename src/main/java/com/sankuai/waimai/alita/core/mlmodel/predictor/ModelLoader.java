/*
 * Contract for loading a BundleModel and delivering a BasePredictor through LoadCallback, or a
 * possibly null exception on failure.
 */
package com.sankuai.waimai.alita.core.mlmodel.predictor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.waimai.alita.bundle.model.BundleModel;
import com.sankuai.waimai.alita.core.mlmodel.predictor.base.BasePredictor;

import java.util.List;

public interface ModelLoader {

  interface LoadCallback {

    void onLoaded(@NonNull BasePredictor predictor);

    void onError(@Nullable Exception exception);
  }

  /**
   * May return null, so callers must handle a missing list of names.
   */
  @Nullable
  List<String> getInputNames();

  /**
   * The callback may be null, so implementations must check it before reporting.
   */
  void loadModel(@NonNull BundleModel model, @Nullable LoadCallback callback);
}
