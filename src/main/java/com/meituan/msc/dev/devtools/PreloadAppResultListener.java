/*
 * Second stage of a debug preload: it receives the preload outcome and, on success, logs the
 * runtime list, ends the preloadApp trace and completes the shared future with the result. A
 * failure without an exception is wrapped as an AppLoadException carrying code -1 and the failure
 * JSON as its message.
 */
package com.meituan.msc.dev.devtools;

import com.meituan.msc.common.framework.PreloadCallback;
import com.meituan.msc.modules.apploader.events.AppLoadException;
import com.meituan.msc.modules.preload.PreloadResultData;
import com.meituan.msc.util.perf.PerfTracer2;

public final class PreloadAppResultListener implements PreloadCallback<PreloadResultData> {
    @Override
    public void onSuccess(PreloadResultData resultData) {
      listener.owner.printRuntimeList();
      PerfTracer2.end("preloadApp");
      listener.future.complete(resultData);
    }

    @Override
    public void onFail(String json, Exception e) {
      if (e == null) {
        e = new AppLoadException(-1, json);
      }
      listener.future.completeExceptionally(e);
    }

    @Override
    public void onCancel() { }

    public final PreloadAppListener listener;

    public PreloadAppResultListener(PreloadAppListener listener) {
      this.listener = listener;
    }
}
