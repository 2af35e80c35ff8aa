/*
 * Loads a native library through DynLoader and blocks the calling thread until any needed download
 * finishes. A library that is already available is loaded at once. Otherwise a single-name
 * download request is started, and the download callback loads the library and records the outcome
 * under a shared lock. The caller waits on that lock, then returns the recorded result.
 */
package com.meituan.android.edfu.resource;

import com.meituan.android.edfu.utils.Logger2;
import com.meituan.android.loader.DownloadRequestBuilder;
import com.meituan.android.loader.DynDownloadCallback;
import com.meituan.android.loader.DynLoader;
import com.meituan.android.paladin.Paladin;

import java.util.Collections;
import java.util.List;

public final class LibraryLoader {

  static {
    Paladin.record(2898200298951406279L);
  }

  /**
   * dynloader加载动态库
   * @param name 动态库名称
   * @return 是否加载成功
   */
  public final boolean loadLibrary(final String name) {
    // Fast path: an available library is loaded without any download.
    if (DynLoader.available(name, 1)) {
      return DynLoader.load(name);
    }

    Logger2.getInstance().log("DDLoaderWrapper", "loadLibrary: " + name);
    // Index 0 marks that a callback arrived and index 1 holds the load result. Both start false,
    // so an interrupted wait with no callback yet returns false.
    final boolean[] loadResult = new boolean[] {false, false};
    final Object lock = new Object();
    List<String> arrayList = Collections.singletonList(name);
    DownloadRequestBuilder request = new DownloadRequestBuilder.DownloadRequestOptions().setNames(arrayList).request;
    DynLoader.toggleDownload(new DynDownloadCallback() {
      @Override
      public final void onDynDownloadSuccess() {
        // The load runs on the callback thread before taking the lock, so the waiter wakes up to
        // the final result.
        final boolean loaded = DynLoader.load(name);
        synchronized (lock) {
          loadResult[0] = true;
          loadResult[1] = loaded;
          lock.notifyAll();
        }
        Logger2.getInstance().log("DDLoaderWrapper", "loadLibrary success");
      }

      @Override
      public final void onDynDownloadFailure() {
        synchronized (lock) {
          loadResult[0] = true;
          loadResult[1] = false;
          lock.notifyAll();
        }
        Logger2.getInstance().log("DDLoaderWrapper", "loadLibrary failure");
      }
    }, request, false);

    // 阻塞等待下载回调，被中断时直接返回当前结果
    synchronized (lock) {
      // Looping on the arrival flag handles a callback that fires before wait() starts. An
      // interrupt breaks out and returns whatever index 1 holds at that point.
      while (!loadResult[0]) {
        try {
          Logger2.getInstance().log("DDLoaderWrapper", "loadLibrary wait start");
          lock.wait();
          Logger2.getInstance().log("DDLoaderWrapper", "loadLibrary wait end, success:" + loadResult[1]);
        } catch (InterruptedException e) {
          break;
        }
      }
    }

    return loadResult[1];
  }
}
