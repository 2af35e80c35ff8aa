package com.sankuai.wme.flutter.plugins.business.volume;

import android.support.annotation.NonNull;

import com.sankuai.wme.flutter.IFlutterPlugin;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * 媒体音量通道：Dart 可读取当前媒体音量占比，并在注册监听后收到 "onVolumeChanged"（音量占最大音量的比例）。
 */
public class VolumeFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler, VolumeChangeObserver.VolumeListener {

    public static final String CHANNEL_NAME = "com.wme.volume/plugin";

    public MethodChannel channel;
    public VolumeChangeObserver observer;

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        attach(registrar.messenger(), registrar.context());
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        attach(binding.getBinaryMessenger(), binding.getApplicationContext());
    }

    private void attach(BinaryMessenger messenger, android.content.Context context) {
        observer = new VolumeChangeObserver(context);
        channel = new MethodChannel(messenger, CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        if (observer != null) {
            observer.unregisterReceiver();
        }
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            case "getVolume":
                result.success(observer.getVolumeRatio());
                break;
            case "registerVolumeListener":
                observer.setListener(this);
                observer.registerReceiver();
                result.success(null);
                break;
            case "unregisterVolumeListener":
                observer.unregisterReceiver();
                result.success(null);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    @Override
    public void onVolumeChanged(double volumeRatio) {
        if (channel != null) {
            channel.invokeMethod("onVolumeChanged", volumeRatio);
        }
    }
}
