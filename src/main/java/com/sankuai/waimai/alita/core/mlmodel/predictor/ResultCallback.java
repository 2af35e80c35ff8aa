/*
 * Receives a result of any type, or an exception, and either may be null.
 */
package com.sankuai.waimai.alita.core.mlmodel.predictor;

import android.support.annotation.Nullable;

public interface ResultCallback {

  void onSuccess(@Nullable Object result);

  void onError(@Nullable Exception exception);
}
