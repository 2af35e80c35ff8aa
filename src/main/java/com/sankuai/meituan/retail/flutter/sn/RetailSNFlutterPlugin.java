/*
 * Exposes a retail barcode scanner to Flutter as a native platform view. The engine binding saved
 * in onAttachedToEngine is later used in onAttachedToActivity to register a ScanViewFactory under
 * VIEW_TYPE, so the engine attach must come before the activity attach. Each view the factory
 * creates then talks to Flutter over its own channel. Per-view scanning commands are handled by
 * those views' channel handlers, not by this class.
 */
package com.sankuai.meituan.retail.flutter.sn;

import android.support.annotation.NonNull;

import com.sankuai.wme.flutter.IFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * RetailSNFlutterPlugin - FlutterPlugin 主类
 *
 * <p>此插件负责将零售扫码功能暴露给 Flutter，</p>
 * <p>在绑定 Activity 时注册扫码 PlatformView 工厂，由扫码视图与 Flutter 页面进行交互。</p>
 *
 * <p>特性：</p>
 * <ul>
 *   <li>统一的 MethodChannel 通信（方法：startPreviewAndScan、stopPreviewAndScan、turnTorchOn、continueScan）</li>
 *   <li>支持多码场景：setting.isOpenScanMultipleCodes + setting.maxNumber</li>
 *   <li>延迟策略：首个码出现 1 秒后或达到最大数量时一次性返回</li>
 *   <li>闪光灯控制：turnTorchOn 切换手电筒状态</li>
 * </ul>
 */
public class RetailSNFlutterPlugin implements MethodChannel.MethodCallHandler, ActivityAware, IFlutterPlugin {

    /**
     * The Flutter side must create its platform view with this exact type string for the
     * registered factory to be found.
     */
    public static final String VIEW_TYPE = "plugins.flutter.io/retail_scanner";

    public FlutterPlugin.FlutterPluginBinding pluginBinding;

    public RetailSNFlutterPlugin() {
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Kept for onAttachedToActivity, which needs its platform view registry and passes the
        // binding on to every created view for channel setup.
        pluginBinding = binding;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Cleared so the engine binding is no longer held once the engine releases the plugin.
        pluginBinding = null;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
    }


    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // The factory gets both the engine binding and the current activity, since every scan view
        // is built on the activity and opens its channel on the binding's messenger.
        ScanViewFactory viewFactory = new ScanViewFactory(this.pluginBinding, binding.getActivity());
        this.pluginBinding.getPlatformViewRegistry().registerViewFactory(VIEW_TYPE, viewFactory);
    }

    @Override
    public void onDetachedFromActivity() {
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

}
