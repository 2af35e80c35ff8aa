/*
 * Builds the fixed set of native modules a React Native instance gets from this package. It
 * includes the stock React Native core modules (device and accessibility info, storage,
 * networking, dialogs, images, WebSocket and others), the MRN container modules, two metrics
 * modules and the community NetInfo module. Every module is constructed against the same
 * ReactApplicationContext that the framework passes in. The package registers no view managers.
 * The static block runs once when the class loads, and the framework calls both create methods
 * while it assembles the instance.
 */
package com.meituan.android.mrn.knb;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.accessibilityinfo.AccessibilityInfoModule;
import com.facebook.react.modules.appstate.AppStateModule;
import com.facebook.react.modules.blob.BlobModule;
import com.facebook.react.modules.blob.FileReaderModule;
import com.facebook.react.modules.camera.ImageEditingManager;
import com.facebook.react.modules.camera.ImageStoreManager;
import com.facebook.react.modules.clipboard.ClipboardModule;
import com.facebook.react.modules.debug.SourceCodeModule;
import com.facebook.react.modules.deviceinfo.DeviceInfoModule;
import com.facebook.react.modules.dialog.DialogModule;
import com.facebook.react.modules.i18nmanager.I18nManagerModule;
import com.facebook.react.modules.image.ImageLoaderModule;
import com.facebook.react.modules.intent.IntentModule;
import com.facebook.react.modules.network.NetworkingModule;
import com.facebook.react.modules.permissions.PermissionsModule;
import com.facebook.react.modules.share.ShareModule;
import com.facebook.react.modules.statusbar.StatusBarModule;
import com.facebook.react.modules.storage.AsyncStorageModule;
import com.facebook.react.modules.systeminfo.AndroidInfoModule;
import com.facebook.react.modules.toast.ToastModule;
import com.facebook.react.modules.vibration.VibrationModule;
import com.facebook.react.modules.websocket.WebSocketModule;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.mrn.module.AuditsBridgeModule;
import com.meituan.android.mrn.module.MRNABTestStrategyModule;
import com.meituan.android.mrn.module.MRNBundleModule;
import com.meituan.android.mrn.module.MRNContainerControlModule;
import com.meituan.android.mrn.module.MRNDebugModule;
import com.meituan.android.mrn.module.MRNEnvModule;
import com.meituan.android.mrn.module.MRNMonitorModule;
import com.meituan.android.mrn.module.MRNNativeToJSConfigModule;
import com.meituan.android.mrn.module.MRNPageLoadBridgeModule;
import com.meituan.android.mrn.module.MRNPreLoadModule;
import com.meituan.android.mrn.module.MRNRaptorMetricsModule;
import com.meituan.android.mrn.module.MRNRequestModule;
import com.meituan.android.mrn.module.MRNSntpModule;
import com.meituan.android.mrn.module.MRNStatistics;
import com.meituan.android.mrn.module.MRNTimeModule;
import com.meituan.android.mrn.module.MRNToastModule;
import com.meituan.android.mrn.module.MRNUtilsModule;
import com.meituan.android.mrn.module.MRNViewModule;
import com.meituan.android.mrn.module.MRNWarmUpModule;
import com.meituan.android.mrn.module.PageRouterModule;
import com.meituan.android.mrn.services.KNBBridgeModule;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.rn.MetricsModule;
import com.meituan.metrics.rn.MetricsSpeedMeterTaskModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.reactnativecommunity.netinfo.NetInfoModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A ReactPackage is the unit React Native asks for modules and view managers. This one is final
 * and keeps no state of its own apart from the static field below.
 */
public final class MRNReactPackage implements ReactPackage {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    // Runs once at class load, passing the constant literal unchanged to Paladin.record. No other
    // member depends on its result.
    Paladin.record(7990108286742918392L);
  }
  
  @Override
  public final List<NativeModule> createNativeModules(
    ReactApplicationContext reactContext) {
    // Each call constructs brand-new module instances bound to the given context, so no module
    // object is shared between React instances. The explicit NativeModule type witness makes the
    // list typed as List<NativeModule> rather than inferred from the mixed classes. Arrays.asList
    // returns a fixed-size list, so a caller that tries to add or remove entries gets
    // UnsupportedOperationException. Entries keep the order written here.
    return Arrays.<NativeModule>asList(
        new AndroidInfoModule(reactContext),
        new SourceCodeModule(reactContext),
        new DeviceInfoModule(reactContext),
        new AccessibilityInfoModule(reactContext),
        new AppStateModule(reactContext),
        new BlobModule(reactContext),
        new FileReaderModule(reactContext),
        new AsyncStorageModule(reactContext),
        new ClipboardModule(reactContext),
        new DialogModule(reactContext),
        new I18nManagerModule(reactContext),
        new ImageEditingManager(reactContext),
        new ImageLoaderModule(reactContext),
        new ImageStoreManager(reactContext),
        new IntentModule(reactContext),
        new NetworkingModule(reactContext),
        new PermissionsModule(reactContext),
        new ShareModule(reactContext),
        new StatusBarModule(reactContext),
        new ToastModule(reactContext),
        new VibrationModule(reactContext),
        new WebSocketModule(reactContext),
        new KNBBridgeModule(reactContext),
        new MRNBundleModule(reactContext),
        new MRNEnvModule(reactContext),
        new PageRouterModule(reactContext),
        new MRNRequestModule(reactContext),
        new MRNToastModule(reactContext),
        new MRNViewModule(reactContext),
        new MRNUtilsModule(reactContext),
        new MRNContainerControlModule(reactContext),
        new MRNNativeToJSConfigModule(reactContext),
        new MRNStatistics(reactContext),
        new MRNABTestStrategyModule(reactContext),
        new MRNDebugModule(reactContext),
        new MRNSntpModule(reactContext),
        new MRNMonitorModule(reactContext),
        new MRNWarmUpModule(reactContext),
        new MRNPageLoadBridgeModule(reactContext),
        new MRNPreLoadModule(reactContext),
        new MetricsModule(reactContext),
        new MetricsSpeedMeterTaskModule(reactContext),
        new AuditsBridgeModule(reactContext),
        new MRNTimeModule(reactContext),
        new MRNRaptorMetricsModule(reactContext),
        new NetInfoModule(reactContext)
    );
  }

  /**
   * This package contributes modules only. Collections.emptyList is immutable, so callers must not
   * try to add view managers to the returned list.
   */
  @Override
  public final List<ViewManager> createViewManagers(
    ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
