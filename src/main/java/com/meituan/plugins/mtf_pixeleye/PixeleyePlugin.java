/*
 * Relays FlutterMarkManager listener callbacks to Dart over the "com.wme.pixeleye/plugin" channel.
 * Attaching creates the channel and then registers this instance as the manager's listener, and
 * each callback then sends one invokeMethod, mostly with a {"show": true} map. Only gesture
 * autocheck waits for a reply, which MarkResultHandler passes back to the manager. The channel is
 * static, so every callback uses the channel from the most recently attached instance.
 */
package com.meituan.plugins.mtf_pixeleye;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.helper.flutter.FlutterMarkManager;
import com.meituan.android.uitool.helper.flutter.MarkListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : Flutter插件
 * <br>
 */
public final class PixeleyePlugin implements MarkListener, FlutterPlugin, MethodChannel.MethodCallHandler {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static String channelName;
    /**
     * Static and shared by all instances; it is null until the first attach and is overwritten by
     * each later one.
     */
    public static MethodChannel channel;

    static {
        Paladin.record(-4761807897177323354L);
        channelName = "com.wme.pixeleye/plugin";
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
        // Registered after the channel is assigned, so a callback that arrives right away finds
        // the channel set.
        FlutterMarkManager.setListener(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // The handler is cleared, and the listener too while it is still this plugin; the static
        // channel keeps its value.
        channel.setMethodCallHandler(null);
        // The identity check keeps a later-attached instance registered when an older one
        // detaches.
        if (FlutterMarkManager.listener == this) {
            FlutterMarkManager.setListener(null);
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Flutter 端不会主动调用, 无需处理
    }

    @Override
    public void hideAll() {
        // Sent without arguments or a result callback.
        channel.invokeMethod("pxe_hide_all", null);
    }

    @Override
    public void showWidgetCapture() {
        // When the patch redirect supports this method, PatchProxy runs the call instead and the
        // body below is skipped; the other show methods use the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa4146653c99677d10b6965b68433e3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa4146653c99677d10b6965b68433e3f");
            return;
        }
        Map<String, Boolean> map = new HashMap<>();
        map.put("show", true);
        channel.invokeMethod("pxe_widget_capture", map);
    }

    @Override
    public void showWidgetDistance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7c9eea084bbb4ead604dc8a897f5b95", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7c9eea084bbb4ead604dc8a897f5b95");
            return;
        }
        Map<String, Boolean> map = new HashMap<>();
        map.put("show", true);
        channel.invokeMethod("pxe_widget_distance", map);
    }

    @Override
    public void showGestureAutocheck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1e4137d2255fcb55b8d58e98384990d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1e4137d2255fcb55b8d58e98384990d");
            return;
        }
        Map<String, Boolean> map = new HashMap<>();
        map.put("show", true);
        // A new handler is made for each call, so each reply is handled on its own.
        MarkResultHandler handler = new MarkResultHandler();
        channel.invokeMethod("pxe_gesture_autocheck", map, handler);
    }

    @Override
    public void showGestureDetector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2526b1f820bb6f4f86ee32c622ecb7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2526b1f820bb6f4f86ee32c622ecb7e");
            return;
        }
        Map<String, Boolean> map = new HashMap<>();
        map.put("show", true);
        // No result callback is given here, so any reply from Dart is discarded.
        channel.invokeMethod("pxe_gesture_detector", map);
    }

}
