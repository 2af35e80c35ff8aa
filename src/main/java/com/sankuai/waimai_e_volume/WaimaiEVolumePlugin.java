/*
 * Flutter plugin on the "waimai_e_volume" channel that answers getPlatformVersion with the Android
 * release string and reports any other method as not implemented. It can be wired through the
 * legacy Registrar path or through the embedding's attach and detach callbacks, and only the
 * latter use the channel field.
 */
package com.sankuai.waimai_e_volume;

import android.os.Build;
import android.support.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public final class WaimaiEVolumePlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {

  public static final String CHANNEL_NAME = "waimai_e_volume";

  /**
   * Plugin registration.
   */
  @SuppressWarnings("deprecation")
  private static void registerWith(PluginRegistry.Registrar registrar) {
    // The legacy path keeps this channel in a local only, not in the field, so
    // onDetachedFromEngine never clears it.
    final MethodChannel channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
    channel.setMethodCallHandler(new WaimaiEVolumePlugin());
  }

  public MethodChannel channel;

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (call.method.equals("getPlatformVersion")) {
      // A device on release 10, for example, gets "Android 10".
      result.success("Android " + Build.VERSION.RELEASE);
    } else {
      result.notImplemented();
    }
  }

  @Override
  public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
    if (channel == null) {
      return;
    }
    channel.setMethodCallHandler(null);
    channel = null;
  }
}
