/*
 * Answers one Flutter query, queryPermissionWithPermissionId, by looking up a permission id in
 * PermissionManager2 and returning whether it is permitted as a boolean. Any other method gets
 * notImplemented. Only the engine-attach path keeps its channel in the field, and
 * onDetachedFromEngine clears that channel.
 */
package com.sankuai.meituan.retail.flutter;

import android.support.annotation.NonNull;

import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.user.permission.PermissionManager2;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class RetailSettingFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;

    public static final String CHANNEL_NAME = "com.smb.accountPermission/plugin";

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        new MethodChannel(registrar.messenger(), CHANNEL_NAME).setMethodCallHandler(this);
        AppLogger.logError("RetailSettingFlutterPlugin init");
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        if ("queryPermissionWithPermissionId".equals(methodCall.method)) {
            try {
                // The argument is unboxed into an int. A missing key (null) throws
                // NullPointerException and a non-integer value throws ClassCastException; the
                // catch below handles both.
                int permissionId = methodCall.argument("permissionId");
                boolean isPermission = PermissionManager2.getInstance().isPermitted(permissionId);
                result.success(isPermission);
            } catch (Exception e) {
                AppLogger.logError(e.toString());
                // The error code is the method name and the message is the exception text. For
                // example, a missing permissionId gives error("queryPermissionWithPermissionId",
                // "java.lang.NullPointerException…", null).
                result.error(methodCall.method, e.toString(), null);
            }
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Each attach replaces the stored channel and points its handler at this instance.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            // Removing the handler first stops further calls from reaching this instance after the
            // field is cleared.
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }
}
