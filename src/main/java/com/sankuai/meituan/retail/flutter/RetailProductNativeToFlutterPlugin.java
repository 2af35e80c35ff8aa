/*
 * Lets native code call into the Dart side: each static helper sends one named method over a
 * single shared static MethodChannel and hands any Dart reply to the caller's Result. The channel
 * is created whenever the plugin is registered or attached to an engine, and it is cleared on
 * detach. While it is null, every helper silently does nothing, so a caller's callback may never
 * fire. Because the field is static, the most recent registration or attachment decides which
 * engine receives the calls.
 */
package com.sankuai.meituan.retail.flutter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.sankuai.wme.flutter.IFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * 零售商品相关，本地原生调Flutter插件
 *
 */
public class RetailProductNativeToFlutterPlugin implements IFlutterPlugin {
    public final String channelName = "com.wme.retail.product.n2f/plugin";


    /**
     * This field is shared by all instances and all static helpers, and each register or attach
     * replaces it. It stays null before the first attach and after a detach.
     */
    public static MethodChannel channel;

    /**
     * 调用Flutter端isShowCubeNewLabel方法，查询是否展示new标签
     */
    public static void queryShowCubeNewLabel(String fo, MethodChannel.Result operate) {
        if (channel != null) {
            // If the channel is null, `operate` is never called, so callers cannot rely on getting
            // a reply.
            channel.invokeMethod("isShowCubeNewLabel", fo, operate);
        }
    }

    /**
     * 请求已推荐商品的总数
     */
    public static void queryRecommendProductTotalCount(Map<String, Object> params1, MethodChannel.Result operate) {
        if (channel != null) {
            channel.invokeMethod("getRecommendProductTotalCount", params1, operate);
        }
    }

    /**
     * 请求属性审核状态
     *
     * @param isRequire    是否必填
     * @param keyAttribute 关键属性
     */
    public static void requestAttributeAuditStatus(boolean isRequire, int keyAttribute, MethodChannel.Result appInfo2) {
        if (channel != null) {
            Map<String, Object> params1 = new HashMap<>();
            // The flag is sent as 1 or 0 rather than as a boolean. For example, isRequire=true and
            // keyAttribute=3 sends {isRequire:1, keyAttribute:3}.
            params1.put("isRequire", isRequire ? 1 : 0);
            params1.put("keyAttribute", keyAttribute);
            channel.invokeMethod("requestAttrubuteAuditStatus", params1, appInfo2);
        }
    }

    /**
     * 检查单例
     */
    public static void checkSingleton() {
        if (channel != null) {
            // Passing a null Result makes this call fire-and-forget, so any Dart reply or error is
            // discarded.
            channel.invokeMethod("checkSingleton", null, null);
        }
    }

    /**
     * 记录创建商品的Ocean信息
     */
    public static void recordCreateProductOceanInfo(Map<String, Object> params) {
        if (channel != null) {
            channel.invokeMethod("recordCreateProductOceanInfo", params, null);
        }
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        // No method call handler is set on this channel, because this plugin only sends calls and
        // does not receive them.
        channel = new MethodChannel(registrar.messenger(), channelName);
        Log.d("--swlog--", "register RetailNativeToFlutterPlugin");
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        Log.d("--swlog--", "attach RetailNativeToFlutterPlugin end");
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            // Detaching drops the static reference, which turns every helper into a no-op until
            // the plugin attaches again.
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

}
