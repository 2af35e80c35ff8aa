/*
 * Holds the remote sampling configuration for linker logs and decides, per project and tag,
 * whether a log is reported. The singleton's constructor registers a ConfigCallback for the
 * "raptor_linker_android" key and then parses the cached value, so a config exists before any
 * callback arrives. Later updates replace config through parseConfig. shouldReport reads the
 * project-to-tag rate map and draws from random for rates other than exactly 0 or 1.
 */
package com.meituan.android.raptor.linker;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.Random;

public class HornConfigManager {
  public static volatile HornConfigManager instance;
  public static final String TAG = "HornConfig";
  public static final double FULL_RATE = 1.0;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * volatile so that shouldReport on other threads sees each config that parseConfig assigns.
   */
  public volatile HornConfigBean config;
  public final Random random = new Random();

  static {
    Paladin.record(-8496240867061880370L);
  }

  public HornConfigManager() {
    registerHornCallback();
  }

  public static HornConfigManager getInstance() {
    if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
        "c355c051169bb55b8f8fb1397b9818c6", 4611686018427387904L)) {
      if (instance == null) {
        synchronized (HornConfigManager.class) {
          if (instance == null) {
            instance = new HornConfigManager();
          }
        }
      }
      return instance;
    }
    return (HornConfigManager)
        PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
            "c355c051169bb55b8f8fb1397b9818c6");
  }

  private void registerHornCallback() {
    Horn.register("raptor_linker_android", new ConfigCallback(this));
    String config = Horn.accessCache("raptor_linker_android");
    parseConfig(config);
  }

  @SuppressWarnings("IllegalCatch")
  synchronized void parseConfig(String result) {
    if (!TextUtils.isEmpty(result) && !"null".equals(result)) {
      Gson gson = new Gson();
      try {
        config = gson.fromJson(result, HornConfigBean.class);
      } catch (Throwable e) {
        // 严禁在这里抛出异常，防止 crash
        config = HornConfigBean.createDefaultConfig();
      }
    }
    if (config == null) {
      config = HornConfigBean.createDefaultConfig();
    }

    Log.d(TAG, "parseConfig: " + new Gson().toJson(config));
  }

  public final boolean isCompoEnabled() {
    if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
        "7d0cc0eac3254a88231caab2a8efd5da", 4611686018427387904L)) {
      return config != null && config.isEnableCompo();
    }
    return ((Boolean)
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "7d0cc0eac3254a88231caab2a8efd5da"))
        .booleanValue();
  }

  /**
   * Reporting is the default. No config, no sampler map, an empty project or tag, an unlisted
   * project or tag, or any exception all return true; only a listed rate can drop the log.
   */
  public final boolean shouldReport(String project, String tag) {
    if (!PatchProxy.isSupport(
            new Object[] {project, tag}, this, changeQuickRedirect, false,
            "b95699d3e9f3c8d97fa5e26747b7be56", 4611686018427387904L)) {
      try {
        if (config == null) {
          return true;
        }

        Map<String, Map<String, Double>> projectRateMap = config.getProjectSamplerMap();

        if (projectRateMap == null
            || TextUtils.isEmpty(project)
            || TextUtils.isEmpty(tag)
            || !projectRateMap.containsKey(project)) {
          return true;
        }

        Map<String, Double> tagRateMap = projectRateMap.get(project);
        if (tagRateMap != null && tagRateMap.containsKey(tag)) {
          // A null rate in the map fails unboxing here, and the catch below then keeps the log.
          double rate = tagRateMap.get(tag);
          return !shouldDrop(rate);
        }
        return true;
      } catch (Throwable ignored) {
        return true;
      }
    }
    return ((Boolean)
            PatchProxy.accessDispatch(
                new Object[] {project, tag}, this, changeQuickRedirect, false,
                "b95699d3e9f3c8d97fa5e26747b7be56"))
        .booleanValue();
  }

  /**
   * A rate of 1.0 keeps the log and 0.0 drops it. Other rates drop when nextDouble() is at least
   * the rate: with 0.3, draws in [0.3, 1) drop, so about 30% of logs are kept. Rates above 1
   * always keep, and negative rates always drop.
   */
  private boolean shouldDrop(double rate) {
    if (!PatchProxy.isSupport(new Object[] {new Double(rate)}, this, changeQuickRedirect, false,
        "2cdeb9cb1ccfe672ff7d56b563fbfb13", 4611686018427387904L)) {
      if (rate == FULL_RATE) {
        return false;
      }
      if (rate == 0.0) {
        return true;
      }
      return random.nextDouble() >= rate;
    }
    return ((Boolean)
            PatchProxy.accessDispatch(
                new Object[] {new Double(rate)}, this, changeQuickRedirect, false,
                "2cdeb9cb1ccfe672ff7d56b563fbfb13"))
        .booleanValue();
  }
}
