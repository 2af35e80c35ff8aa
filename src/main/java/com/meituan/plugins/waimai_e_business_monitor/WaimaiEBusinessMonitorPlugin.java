/*
 * Exposes a Flutter method channel named by CHANNEL_NAME that answers one call with the Android
 * release string. The engine attaches the plugin to open the channel and set this instance as
 * handler, then detaches it to unhook and drop the channel.
 */
package com.meituan.plugins.waimai_e_business_monitor;

import android.os.Build;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public final class WaimaiEBusinessMonitorPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {
  static {
    Paladin.record(6669562196846620639L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final String CHANNEL_NAME = "waimai_e_business_monitor";

  /**
   * Null before attach and after detach.
   */
  public MethodChannel channel;

  /**
   * Plugin registration.
   */
  private static void registerWith(final PluginRegistry.Registrar registrar) {
    // The registrar path uses a fresh plugin instance, so that instance's channel field stays
    // unset.
    final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
    channel.setMethodCallHandler(new WaimaiEBusinessMonitorPlugin());
  }

  @Override
  public void onMethodCall(final MethodCall call, final MethodChannel.Result result) {
    // For example, release "10" replies "Android 10"; any other method name gets notImplemented.
    if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + Build.VERSION.RELEASE);
    } else {
      result.notImplemented();
    }
  }

  @Override
  public void onAttachedToEngine(@NonNull final FlutterPlugin.FlutterPluginBinding binding) {
    channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onDetachedFromEngine(@NonNull final FlutterPlugin.FlutterPluginBinding binding) {
    if (channel == null) {
      return;
    }

    // Clearing the handler stops further calls from reaching this instance.
    channel.setMethodCallHandler(null);
    channel = null;
  }
}
