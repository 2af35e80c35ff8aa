/*
 * Callback with no payload that reports either completion or a failure exception.
 */
package com.sankuai.waimai.alita.core.mlmodel.predictor;

public interface CompletionCallback {

  void onComplete();

  void onError(Exception e);
}
