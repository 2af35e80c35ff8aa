/*
 * Wraps a DDLoader for one module and turns its callback-based loading into a blocking call that
 * returns a resource's local path, with an empty string meaning failure. loadAsync runs that
 * blocking call on a Jarvis executor thread and passes the result to a LoadCallback.
 * resolveLocalPath only reads resources already present on the device. Before each use, every
 * method fetches the loader for moduleName and sets its debug flag from testEnv.
 */
package com.meituan.android.edfu.resource;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.edfu.utils.Logger2;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.DDLoader;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.met.mercury.load.core.DDResource;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.CollectionUtils2;

import java.util.List;

/**
 * ddloader封装
 */
public final class DDLoaderWrapper {

  public static final String TAG = "DDLoaderWrapper";
  public static final String DEFAULT_MODULE = "edfu";

  public final String moduleName;
  public final boolean testEnv;

  static {
    Paladin.record(-7334966159203609146L);
  }

  /**
   * The public constructor always uses DEFAULT_MODULE as the module name.
   */
  public DDLoaderWrapper(boolean testEnv) {
    this(testEnv, DEFAULT_MODULE);
  }

  private DDLoaderWrapper(boolean testEnv, String module) {
    this.testEnv = testEnv;
    this.moduleName = module;
  }

  public void loadAsync(final String resource, final DDLoadStrategy strategy,
      final String sdkVersion, final LoadCallback callback) {
    // loadResource blocks until the loader answers, so the work runs on a pool thread, and the
    // callback fires on that thread rather than the caller's.
    Jarvis.obtainExecutor().execute(new Runnable() {
      @Override
      public void run() {
        String localPath = loadResource(resource, strategy, sdkVersion);
        // With no callback the load still runs and its result is dropped.
        if (callback == null) {
          return;
        }

        // An empty path is how loadResource signals failure, so onSuccess with a null DDResource
        // still ends in onFailure here.
        if (TextUtils.isEmpty(localPath)) {
          callback.onFailure(resource);
        } else {
          callback.onSuccess(resource, localPath);
        }
      }
    });
  }

  public final String loadResource(final String resource, DDLoadStrategy strategy, String businessSdkVersion) {
    DDLoader ddLoader = DDLoaderFactory.getLoader(moduleName);
    ddLoader.debug = testEnv;
    Logger2.getInstance().log(TAG, "testEnv: " + testEnv + " ,strategy:" + strategy + " ,resource:" + resource);
    DDLoadParams params = new DDLoadParams(0);
    if (!TextUtils.isEmpty(businessSdkVersion)) {
      params.setBusinessSdkVersion(businessSdkVersion);
    }
    // A one-element array lets the anonymous callback write the result. Null means no answer yet,
    // and both callbacks store a non-null value, which is what ends the wait loop below.
    final String[] localPath = new String[1];
    final Object lock = new Object();

    ddLoader.loadResource(resource, strategy, new com.meituan.met.mercury.load.core.LoadCallback() {
      @Override
      public final void onSuccess(@Nullable DDResource ddResource) {
        if (ddResource != null) {
          localPath[0] = ddResource.getLocalPath();
          // A null path is turned into an empty string so the waiting thread sees an answer and
          // treats it as failure.
          if (localPath[0] == null) {
            localPath[0] = "";
            Logger2.getInstance().log(TAG, "resource is null");
          }
        } else {
          localPath[0] = "";
          Logger2.getInstance().log(TAG, "loadResource:onSuccess,but ddResource is null");
        }
        // If the callback notifies before the caller starts waiting, the while check below already
        // sees a non-null value and skips wait(), so no wakeup is lost.
        synchronized (lock) {
          lock.notify();
        }
        Logger2.getInstance().log(TAG, "load success:" + resource);
      }

      @Override
      public final void onFail(Exception e) {
        localPath[0] = "";
        synchronized (lock) {
          lock.notify();
        }
        Logger2.getInstance().log(TAG, e.getMessage());
      }
    });

    // 阻塞等待加载回调写入结果
    synchronized (lock) {
      // Waiting in a loop on null covers spurious wakeups. An interrupt is only logged, and the
      // thread goes back to waiting.
      while (localPath[0] == null) {
        try {
          lock.wait();
        } catch (InterruptedException e) {
          Logger2.getInstance().log(TAG, e.getMessage());
        }
      }
    }

    return localPath[0];
  }

  /**
   * 通过ddloader获取资源的本地路径，无结果时返回空串
   */
  public final String resolveLocalPath(Context context, String resourceName) {
    // Unlike loadResource, this triggers no load and only lists resources already stored locally.
    DDLoader ddLoader = DDLoaderFactory.getLoader(moduleName);
    ddLoader.debug = testEnv;
    List<DDResource> ddResources = ddLoader.getLocalResources(context, resourceName);
    if (CollectionUtils2.isEmpty(ddResources)) {
      return "";
    }
    // When several resources match, only the first entry's path is returned.
    return ddResources.get(0).getLocalPath();
  }

  /**
   * 资源加载回调
   */
  public interface LoadCallback {

    /**
     * 加载成功，返回资源的本地路径。
     */
    void onSuccess(String resourceName, String localPath);

    /**
     * Receives the requested resource name when the load produced an empty path.
     */
    void onFailure(String resourceName);
  }
}
