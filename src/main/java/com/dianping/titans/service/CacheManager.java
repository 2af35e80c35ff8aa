/*
 * Persists offline-bundle records, per-scope CacheInfo entries and an ordered list of recently
 * used scopes in multi-process storage, shared through a lazily created singleton. Cache entries
 * for a scope live in their own store named from the scope's MD5-safe form and are keyed by
 * CacheInfo.key, so one scope can be cleared at once. Scope usage is kept in memory under a lock,
 * loaded once in the constructor and written back by saveScopeUsage. Storage failures are caught
 * and logged only in debug builds; readers then return null and saveCacheInfo returns false.
 */
package com.dianping.titans.service;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.cipstorage.StorageConfig;
import com.sankuai.meituan.android.knb.KnbEnv;
import com.sankuai.meituan.android.knb.KnbRuntime;
import com.sankuai.meituan.android.knb.multiprocess.MultiProcessStorage;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CacheManager {
  private static final String STORAGE_BUNDLE_INFO = "knb_bundle_info";
  private static final String STORAGE_CACHE = "knb_sw_cache_";
  private static final String STPRAGE_SCOPE_USAGE_INFO = "knb-scope-usage";
  private static final String TAG = "knb_cm";
  private static final String USAGE_SPILT_CHAR = "\n";
  /**
   * volatile so the double-checked locking in getInstance publishes a fully built instance to
   * other threads.
   */
  private static volatile CacheManager sInstance;

  // Insertion-ordered set of scopes, most recently visited last
  private LinkedHashMap<String, String> mScopeUsage = new LinkedHashMap<>();
  /**
   * Guards every read and write of mScopeUsage.
   */
  private Object mScopeUsageLock = new Object();

  public static CacheManager getInstance() {
    if (sInstance == null) {
      synchronized (CacheManager.class) {
        if (sInstance == null) {
          sInstance = new CacheManager();
        }
      }
    }
    return sInstance;
  }

  /**
   * Loads the newline-separated scope list written by saveScopeUsage; any failure leaves the usage
   * empty rather than failing construction.
   */
  public CacheManager() {
    try {
      String usage = MultiProcessStorage.getInstance(KnbRuntime.Holder.INSTANCE.getContext(), STPRAGE_SCOPE_USAGE_INFO).getString(STPRAGE_SCOPE_USAGE_INFO, "", StorageConfig.DEFAULT);
      if (!TextUtils.isEmpty(usage)) {
        // split drops the trailing empty string left by the final separator, so "b\nc\na\n" yields
        // b, c, a in that order.
        for (String scope : usage.split(USAGE_SPILT_CHAR)) {
          this.mScopeUsage.put(scope, null);
        }
      }
    } catch (Throwable th) {
      if (KnbEnv.isDebug()) {
        Log.e("knb_cm", null, th);
      }
    }
  }

  public final Set<String> getScopeUsage() {
    Set<String> linkedHashSet;
    synchronized (this.mScopeUsageLock) {
      // Returns a copy so callers can iterate without holding the lock.
      linkedHashSet = new LinkedHashSet(this.mScopeUsage.keySet());
    }
    return linkedHashSet;
  }

  public final void visitScope(String str) {
    synchronized (this.mScopeUsageLock) {
      // Removing before putting moves an existing scope to the end, since re-putting a key in a
      // LinkedHashMap keeps its old position; visiting a in {a, b, c} gives {b, c, a}. Nothing is
      // persisted here.
      this.mScopeUsage.remove(str);
      this.mScopeUsage.put(str, null);
    }
  }

  public final void saveScopeUsage() {
    try {
      // The string is built on the calling thread from a snapshot, so later visits do not change
      // what this write stores.
      Set scopeUsage = getScopeUsage();
      final StringBuilder stringBuilder = new StringBuilder();
      Iterator it = scopeUsage.iterator();
      while (it.hasNext()) {
        stringBuilder.append((String) it.next()).append(USAGE_SPILT_CHAR);
      }
      // Written on a background thread
      KnbRuntime.Holder.INSTANCE.runInBackground(new Runnable() {
        public void run() {
          try {
            MultiProcessStorage.getInstance(KnbRuntime.Holder.INSTANCE.getContext(), STPRAGE_SCOPE_USAGE_INFO).setString(STPRAGE_SCOPE_USAGE_INFO, stringBuilder.toString(), StorageConfig.DEFAULT);
          } catch (Throwable th) {
            if (KnbEnv.isDebug()) {
              Log.e("knb_cm", null, th);
            }
          }
        }
      });
    } catch (Throwable th) {
      if (KnbEnv.isDebug()) {
        Log.e("knb_cm", null, th);
      }
    }
  }

  public final void removeUsage(String str) {
    synchronized (this.mScopeUsageLock) {
      // saveScopeUsage takes the same lock again through getScopeUsage, which works because Java
      // monitors are reentrant.
      this.mScopeUsage.remove(str);
      saveScopeUsage();
    }
  }

  public final NetResult.OfflineBundle getOfflineBundleInfo(String str) {
    try {
      // All bundle records share one store keyed by the caller's string; null is returned if the
      // read throws.
      return MultiProcessStorage.getInstance(KnbRuntime.Holder.INSTANCE.getContext(), STORAGE_BUNDLE_INFO).getObject(str, new OfflineBundleSerializer(), StorageConfig.DEFAULT);
    } catch (Throwable th) {
      if (KnbEnv.isDebug()) {
        Log.i("knb_cm", null, th);
      }
    }
    return null;
  }

  public final void saveOfflineBundleInfo(String str, NetResult.OfflineBundle offlineBundle) {
    try {
      MultiProcessStorage.getInstance(KnbRuntime.Holder.INSTANCE.getContext(), STORAGE_BUNDLE_INFO).setObject(str, offlineBundle, new OfflineBundleSerializer(), StorageConfig.DEFAULT);
    } catch (Throwable th) {
      if (KnbEnv.isDebug()) {
        Log.e("knb_cm", null, th);
      }
    }
  }

  public final void removeOfflineBundleInfo(String str) {
    try {
      MultiProcessStorage.getInstance(KnbRuntime.Holder.INSTANCE.getContext(), STORAGE_BUNDLE_INFO).remove(str, StorageConfig.DEFAULT);
    } catch (Throwable th) {
      if (KnbEnv.isDebug()) {
        Log.e("knb_cm", null, th);
      }
    }
  }

  public final CacheInfo getCacheInfo(String str, String str2) {
    try {
      // The first argument names the scope store and the second the entry key, matching how
      // saveCacheInfo uses cacheInfo.scope and cacheInfo.key.
      return MultiProcessStorage.getInstance(KnbRuntime.Holder.INSTANCE.getContext(), "knb_sw_cache_" + Util.getUrlMD5Safe(str)).getObject(str2, new CacheInfoSerializer(), StorageConfig.DEFAULT);
    } catch (Throwable th) {
      if (KnbEnv.isDebug()) {
        Log.i("knb_cm", null, th);
      }
    }
    return null;
  }

  public final void removeCacheInfo(String str, String str2) {
    try {
      MultiProcessStorage.getInstance(KnbRuntime.Holder.INSTANCE.getContext(), "knb_sw_cache_" + Util.getUrlMD5Safe(str)).remove(str2, StorageConfig.DEFAULT);
    } catch (Throwable th) {
      if (KnbEnv.isDebug()) {
        Log.i("knb_cm", null, th);
      }
    }
  }

  public final void removeAllScopeCacheInfo(String str) {
    try {
      // Clears the whole store for that scope, removing every entry saved under it.
      MultiProcessStorage.getInstance(KnbRuntime.Holder.INSTANCE.getContext(), "knb_sw_cache_" + Util.getUrlMD5Safe(str)).clear();
    } catch (Throwable th) {
      if (KnbEnv.isDebug()) {
        Log.i("knb_cm", null, th);
      }
    }
  }

  public final boolean saveCacheInfo(CacheInfo cacheInfo) {
    try {
      return MultiProcessStorage.getInstance(KnbRuntime.Holder.INSTANCE.getContext(), "knb_sw_cache_" + Util.getUrlMD5Safe(cacheInfo.scope)).setObject(cacheInfo.key, cacheInfo, new CacheInfoSerializer(), StorageConfig.DEFAULT);
    } catch (Throwable th) {
      if (KnbEnv.isDebug()) {
        Log.i("knb_cm", null, th);
      }
      return false;
    }
  }
}
