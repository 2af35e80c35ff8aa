/*
 * Keeps the upload SDK's process-wide settings in static fields with built-in defaults, and
 * overwrites them from a JSON config read under HORN_KEY. init runs its body once per process and
 * registers two Horn callbacks. The cached value is parsed with initial=true, which also sets
 * useSntpTime, monitorSamplingRate, authExpireTime and timeoutLimit. Live updates are parsed with
 * initial=false and change only the other fields. The checkpoint and multipart-concurrency
 * switches are write-once, settled by whichever comes first, a parse or a getter call, and
 * isVenusEnabled freezes enableVenus on its first call.
 */
package com.meituan.android.mss;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.mss.utils.MssLog;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class MssConfig {
public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  static {
com.meituan.android.paladin.Paladin.record(153612956114565344L);
  }

  public static final String TAG = "MssCoreConfig";

  public static final String HORN_KEY = "static_tunnel_sdk";

  /**
   * Flipped to true by the first init call; any later init returns at once, even with a different
   * Context.
   */
  public static final AtomicBoolean initialized = new AtomicBoolean(false);

  public static Context appContext;

  //client time use sntptime
  public static boolean useSntpTime = true;

  /**
   * Like useSntpTime, authExpireTime and timeoutLimit, only a cached config (initial=true) can
   * change this; live updates leave it as is.
   */
  public static int monitorSamplingRate = 100;

  @Deprecated
  public static boolean legacyFlag = false;
//auth expire time
public static int authExpireTime = 15 * 60;

  public static int timeoutLimit = 15;
// checkpoint 相关配置
public static AtomicReference<Boolean> enableCheckpoint = new AtomicReference<>(null);

// multipartConcurrency 相关配置
public static AtomicReference<Boolean> enableMultipartConcurrency = new AtomicReference<>(null);

// connect time out
public static int connectTimeout = 60;

// read time out
public static int readTimeout = 2 * 60;

// write time out
public static int writeTimeout = 2 * 60;
// Venus 上传灰度开关
public static volatile boolean enableVenus = false;
// Venus 上传灰度开关缓存
public static AtomicBoolean venusEnabledCache = null;

/**
 * Initializes once and applies the Horn config, both the cached and the updated one.
 * @param context the context
 */
public static void init(Context context) {
  // compareAndSet lets exactly one caller, even among concurrent threads, register the callbacks,
  // so each callback is registered once.
  if (initialized.compareAndSet(false, true)) {
    // Keeping the application context rather than the given one avoids holding a short-lived
    // component such as an Activity for the life of the process.
    appContext = context.getApplicationContext();
    // Cached value: parsed with initial=true, so the four init-only fields are taken from it as
    // well.
    Horn.accessCache(HORN_KEY, new HornCallback() {
public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  @Override
      public void onChanged(boolean canUse, String if_false) {
        if (canUse) {
          parseHornConfig(true, if_false);
        }
      }
    });
    // Later pushes use initial=false, so the four init-only fields keep their cached values while
    // the timeouts and enableVenus are overwritten on each update.
    Horn.register(HORN_KEY, new HornCallback() {
public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
  @Override
      public void onChanged(boolean canUse, String if_false) {
        if (canUse) {
          parseHornConfig(false, if_false);
        }
      }
    });
  }
}

/**
 * Missing keys fall back to defaults instead of keeping current values. For example, an update of
 * {"read_timeout":30} sets readTimeout to 30 but also resets connectTimeout to 60, writeTimeout to
 * 120 and enableVenus to false. Null, empty or {} input changes nothing, and text that is not a
 * JSON object is logged and ignored before any field is touched.
 */
public static void parseHornConfig(boolean initial, String hornValue) {
  if(PatchProxy.isSupport(new Object[]{Byte.valueOf(initial ? (byte) 1 : (byte) 0), hornValue}, null, changeQuickRedirect, true, "c9fa71dacecebe7bf2c047ed948edb0f", 4611686018427387904L)){
    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(initial ? (byte) 1 : (byte) 0), hornValue}, null, changeQuickRedirect, true, "c9fa71dacecebe7bf2c047ed948edb0f");
    return;
  }
  MssLog.info(TAG, "HornUpdateConfig-> " + hornValue);
  if(TextUtils.isEmpty(hornValue)) {
    return;
  }
  try {
    JSONObject jsonObject = new JSONObject(hornValue);
    if(jsonObject.length() == 0) {
      return;
    }
    if(initial) {
      useSntpTime = jsonObject.optBoolean("use_sntp_time", true);
      monitorSamplingRate = jsonObject.optInt("monitor_sampling_rate", 100);
      authExpireTime = jsonObject.optInt("auth_expire_time", 15 * 60);
      timeoutLimit = jsonObject.optInt("timeout_limit", 15);
    }
    // Venus上传灰度开关
    enableVenus = jsonObject.optBoolean("enable_venus", false);
    // compareAndSet(null, …) keeps only the first value: once a parse or a getter has set these,
    // later configs cannot change them for the rest of the process.
    enableCheckpoint.compareAndSet(null, jsonObject.optBoolean("enable_checkpoint", false));
    enableMultipartConcurrency.compareAndSet(null, jsonObject.optBoolean("enable_multipart_concurrency", false));
    connectTimeout = jsonObject.optInt("connect_timeout", 60);
    readTimeout = jsonObject.optInt("read_timeout", 120);
    writeTimeout = jsonObject.optInt("write_timeout", 120);
  } catch (Throwable e) {
    MssLog.info(TAG, e.getMessage());
  }
}

private static void applyHornConfig(boolean initial, String value) {
  if(PatchProxy.isSupport(new Object[]{Byte.valueOf(initial ? (byte) 1 : (byte) 0), value}, null, changeQuickRedirect, true, "c9fa71dacecebe7bf2c047ed948edb0f", 4611686018427387904L)){
    PatchProxy.accessDispatch(new Object[]{Byte.valueOf(initial ? (byte) 1 : (byte) 0), value}, null, changeQuickRedirect, true, "c9fa71dacecebe7bf2c047ed948edb0f");
    return;
  }
  MssLog.info(TAG, "HornUpdateConfig-> " + value);
  if (TextUtils.isEmpty(value)) {
    return;
  }
  try {
    JSONObject result = new JSONObject(value);
    if (result.length() == 0) {
      return;
    }
    if (initial) {
      useSntpTime = result.optBoolean("use_sntp_time", true);
      monitorSamplingRate = result.optInt("monitor_sampling_rate", 100);
      authExpireTime = result.optInt("auth_expire_time", 15 * 60);
      timeoutLimit = result.optInt("timeout_limit", 15);
    }
    // Venus上传灰度开关
    enableVenus = result.optBoolean("enable_venus", false);
    enableCheckpoint.compareAndSet(null, result.optBoolean("enable_checkpoint", false));
    enableMultipartConcurrency.compareAndSet(null, result.optBoolean("enable_multipart_concurrency", false));
    connectTimeout = result.optInt("connect_timeout", 60);
    readTimeout = result.optInt("read_timeout", 2 * 60);
    writeTimeout = result.optInt("write_timeout", 2 * 60);
  } catch (Throwable e) {
    MssLog.info(TAG, e.getMessage());
  }
}

// Venus上传灰度判断
public static boolean isVenusEnabled() {
  if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2eea9bef02d1b1405ac586f2e187764e", 4611686018427387904L)){
    return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2eea9bef02d1b1405ac586f2e187764e");
  }
  // Lock-free fast path once the snapshot exists. The snapshot copies enableVenus on the first
  // call, so if that call sees false, this keeps returning false after an update sets enable_venus
  // to true.
  if (venusEnabledCache != null) {
    return venusEnabledCache.get();
  }

  // Second check under the class lock, so two racing first callers create only one snapshot.
  synchronized (MssConfig.class) {
    if (venusEnabledCache != null) {
      return venusEnabledCache.get();
    }
    venusEnabledCache = new AtomicBoolean(enableVenus);
    return venusEnabledCache.get();
  }
}

/**
 * 是否开启了checkpoint
 * @return checkpoint开关状态
 */
public static boolean isCheckpointEnabled() {
  if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "902775f8f123579d208e810c1bbcc005", 4611686018427387904L)){
    return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "902775f8f123579d208e810c1bbcc005");
  }
  // If no config has set the switch yet, the first call fixes it at false, and a later config with
  // enable_checkpoint true is then dropped by parseHornConfig's compareAndSet.
  Boolean result = enableCheckpoint.get();
  if(result != null) {
    return result.booleanValue();
  }
  // compareAndSet rather than set: if a parse lands between the get and this line, its value wins,
  // and the re-read returns whichever value stuck.
  enableCheckpoint.compareAndSet(null, false);
  return enableCheckpoint.get().booleanValue();
}

/**
 * 是否开启了multipart并发上传
 * @return multipart并发上传开关状态
 */
public static boolean isMultipartConcurrencyEnabled() {
  if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f84a1fecd1d13c59218c9bd6f116df8b", 4611686018427387904L)){
    return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f84a1fecd1d13c59218c9bd6f116df8b");
  }
  Boolean result = enableMultipartConcurrency.get();
  if(result != null) {
    return result.booleanValue();
  }
  // Same write-once rule as isCheckpointEnabled: a first read before any config fixes the switch
  // at false.
  enableMultipartConcurrency.compareAndSet(null, false);
  return enableMultipartConcurrency.get().booleanValue();
}

}
