/*
 * Thin static wrappers that pass a thread or scheduled-pool request straight to the thread
 * library, keeping that dependency in one place.
 */
package com.meituan.qcs.carrier;

import android.support.annotation.NonNull;

import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;

public final class JarvisThreads {

  @NonNull
  public static Thread newThread(@NonNull String name, @NonNull Runnable runnable) {
    return Jarvis.newThread(name, runnable);
  }

  @NonNull
  public static ScheduledExecutorService newScheduledThreadPool(@NonNull String name, int corePoolSize) {
    return Jarvis.newScheduledThreadPool(name, corePoolSize);
  }
}
