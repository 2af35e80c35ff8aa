/*
 * A React Native module that gives JavaScript blocking, synchronous boolean answers about feature
 * switches. Most methods find the current MRN instance through the React application context and
 * ask a config singleton about that instance's bundle name. With no instance they return false or
 * pass a null name. shouldExecPressEvent reads a global flag only.
 */
package com.meituan.android.mrn.module;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.android.mrn.config.MRNCommonConfig;
import com.meituan.android.mrn.config.MrnBridgeConfig;
import com.meituan.android.mrn.config.MrnStandardConfig;
import com.meituan.android.mrn.config.RuntimeGcConfig;
import com.meituan.android.mrn.engine.MRNInstance;
import com.meituan.android.mrn.utils.MRNInstanceUtils;
import com.meituan.android.paladin.Paladin;

@ReactModule(name = MRNNativeToJSConfigModule.MODULE_NAME)
public class MRNNativeToJSConfigModule extends ReactContextBaseJavaModule {

  /**
   * JavaScript looks the module up by this name. It is used both by the annotation and by getName,
   * so the two always match.
   */
  public static final String MODULE_NAME = "MRNNativeToJSConfig";

  static {
    Paladin.record(7641755213376096844L);
  }

  public MRNNativeToJSConfigModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * A blocking synchronous method makes the JS thread wait for the result. It returns false when
   * there is no current instance.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean shouldDestroyJSVar() {
    MRNInstance instance = getCurrentMRNInstance();
    if (instance != null) {
      return RuntimeGcConfig.getInstance().shouldDestroyJSVar(instance.bundleName);
    }
    return false;
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean shouldReportErrorLimit() {
    // The global switch is checked first, so when it is on, every bundle reports without an
    // instance lookup.
    if (MRNCommonConfig.getInstance().shouldReportErrorLimitALL()) {
      return true;
    }

    MRNInstance instance = getCurrentMRNInstance();
    if (instance != null) {
      return MRNCommonConfig.getInstance().shouldReportErrorLimitWhitelist(instance.bundleName);
    } else {
      return false;
    }
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean shouldUseMsiImplementedUtilsApi(String apiName) {
    // Three gates apply in order: the global switch, the API whitelist, then the bundle whitelist.
    // A failure at any gate returns false.
    if (!MrnBridgeConfig.getInstance().mrnBridgeToMsiSwitch()) {
      return false;
    }

    if (!MrnBridgeConfig.getInstance().mrnBridgeToMsiApiWhiteList(apiName)) {
      return false;
    }

    // Fall back to the bundle's own name when the instance has no bundle name set
    String bundleName = null;
    MRNInstance instance = getCurrentMRNInstance();
    if (instance != null) {
      bundleName =
          TextUtils.isEmpty(instance.bundleName) && instance.bundle != null
              ? instance.bundle.name
              : instance.bundleName;
    }

    // With no current instance, a null bundle name is passed here.
    return MrnBridgeConfig.getInstance().mrnBridgeToMsiBundleWhiteList(bundleName);
  }

  /**
   * Resolved again on each call, so results follow whichever instance is current at that moment.
   */
  private MRNInstance getCurrentMRNInstance() {
    ReactApplicationContext context = getReactApplicationContext();
    return MRNInstanceUtils.getCurrentInstance(context);
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean shouldExecPressEvent() {
    return MrnStandardConfig.getInstance().shouldExecPressEvent;
  }

  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean canUseUnsafeReloadEngine() {
    String bundleName = null;

    MRNInstance instance = getCurrentMRNInstance();
    if (instance != null) {
      // With an empty bundleName and a bundle named "b", the name used is "b".
      bundleName =
          TextUtils.isEmpty(instance.bundleName) && instance.bundle != null
              ? instance.bundle.name
              : instance.bundleName;
    }

    return MrnBridgeConfig.getInstance().canUseUnsafeReloadEngine(bundleName);
  }

  @NonNull
  @Override
  public String getName() {
    // Must equal the @ReactModule name.
    return MODULE_NAME;
  }
}
