/*
 * Passes a native code-cache load result to a Java LoadJSCodeCacheCallback, converting the integer
 * status into a LoadStatus.
 */
package com.facebook.react.bridge;

import com.meituan.msc.jse.bridge.LoadJSCodeCacheCallback;
import com.meituan.msc.jse.common.annotations.DoNotStrip;
import com.meituan.android.paladin.Paladin;

import java.lang.ref.WeakReference;

@DoNotStrip
class LoadJSCodeCacheCallbackJNIWrapper {
  static {
    Paladin.record(-8789350050196265587L);
  }
  /**
   * Held weakly, so once the callback is collected later results are silently dropped.
   */
  private final WeakReference<LoadJSCodeCacheCallback> mCallback;

  LoadJSCodeCacheCallbackJNIWrapper(LoadJSCodeCacheCallback callback) {
    mCallback = new WeakReference<>(callback);
  }

  @DoNotStrip
  void onLoad(String source, String cachePath, int status) {
    LoadJSCodeCacheCallback callback = mCallback.get();
    if (callback != null) {
      LoadJSCodeCacheCallback.LoadStatus loadStatus;
      LoadJSCodeCacheCallback.LoadStatus[] values = LoadJSCodeCacheCallback.LoadStatus.values();
      // Status is read as an enum ordinal; any value outside 0 to values.length - 1, for example
      // -1, becomes unsupported instead of throwing.
      if (status < 0 || status >= values.length) {
        loadStatus = LoadJSCodeCacheCallback.LoadStatus.unsupported;
      } else {
        loadStatus = values[status];
      }
      callback.onLoad(source, cachePath, loadStatus);
    }
  }
}
