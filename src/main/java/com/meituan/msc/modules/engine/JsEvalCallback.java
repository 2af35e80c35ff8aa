/*
 * Callback for string results of JavaScript evaluation that adds an error path.
 */
package com.meituan.msc.modules.engine;

import android.webkit.ValueCallback;

public interface JsEvalCallback extends ValueCallback<String> {

  void onError(Exception e);
}
