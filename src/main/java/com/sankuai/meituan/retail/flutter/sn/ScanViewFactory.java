/*
 * Builds a new ScanPlatformView for each Flutter request, handing every view the engine binding
 * and activity captured when the factory was registered.
 */
package com.sankuai.meituan.retail.flutter.sn;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * 创建扫码 PlatformView 的工厂
 */
public final class ScanViewFactory extends PlatformViewFactory {

     public FlutterPlugin.FlutterPluginBinding binding;

     public Activity activity;

     public ScanViewFactory(FlutterPlugin.FlutterPluginBinding binding, Activity activity) {
          super(StandardMessageCodec.INSTANCE);
          this.binding = binding;
          this.activity = activity;
     }

     @Override
     public PlatformView create(Context context, int viewId, Object args) {
          // Creation params arrive decoded by StandardMessageCodec, so a Dart map becomes a Map
          // here; absent params give null, which parseScannerConfig skips.
          final Map<String, Object> creationParams = (Map<String, Object>) args;

          return new ScanPlatformView(binding, activity, viewId, creationParams);
     }
}
