/*
 * Exposes native image compression to Flutter over a method channel. A call named
 * compressImageLimitSizeV2 is forwarded to CompressPlugin.handleCompressCall together with the
 * stored application context, the call and its result. Every other call is answered as not
 * implemented. The context is stored in onAttachedToEngine and cleared in onDetachedFromEngine, so
 * compression only runs between those two calls.
 */
package com.sankuai.meituan.retail;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.util.compressV2.CompressPlugin;
import com.sankuai.wme.flutter.IFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import org.jetbrains.annotations.NotNull;

/**
 * 提供图片压缩的flutter插件。
 * Android端flutter engine会调用这个类
 */
public class RetailFlutterImageCompressPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {

    public static final String channelName = "com.wme.retail/image_compress";
    // 调用这个flutter方法的名字
    public static final String compressMethodName = "compressImageLimitSizeV2";
    /**
     * Null until onAttachedToEngine runs. registerWith never sets it, so calls that arrive through
     * that path are answered as not implemented.
     */
    public Context appContext = null;

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), RetailFlutterImageCompressPlugin.channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull @NotNull FlutterPlugin.FlutterPluginBinding binding) {
        appContext = binding.getApplicationContext();
        MethodChannel channel = new MethodChannel(binding.getBinaryMessenger(), RetailFlutterImageCompressPlugin.channelName);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull @NotNull FlutterPlugin.FlutterPluginBinding binding) {
        // After this, onMethodCall treats every call as unsupported.
        appContext = null;
    }

    @Override
    public void onMethodCall(@NonNull @NotNull MethodCall call, @NonNull @NotNull MethodChannel.Result result) {
        if(appContext!=null && compressMethodName.equals(call.method)) {
            CompressPlugin.handleCompressCall(appContext, call, result);
        } else {
            result.notImplemented();
        }
    }
}
