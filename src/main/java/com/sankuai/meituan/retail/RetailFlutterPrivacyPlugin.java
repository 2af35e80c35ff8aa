/*
 * Lets Flutter trigger camera and storage permission prompts through the
 * checkCameraAndAlbumPermission method call. The call is answered at once: false when no live
 * activity is attached, and otherwise true after a chain of checks starts. In that chain the
 * camera-and-storage check runs first, and its grant or cancel callback then runs a storage-only
 * check. The activity field follows the ActivityAware callbacks, and each step rechecks it before
 * prompting.
 */
package com.sankuai.meituan.retail;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class RetailFlutterPrivacyPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

    public static final String channelName = "com.smb.privacy/plugin";
    public static final String checkPermissionMethodName = "checkCameraAndAlbumPermission";

    /**
     * Set on attach and reattach and cleared by both detach callbacks. It may be null or finishing
     * when a call arrives.
     */
    @Nullable
    public Activity activity;
    @Nullable
    public MethodChannel channel;

    /**
     * 供回调类调用的存储权限请求
     */
    public static void requestStoragePermissionFor(RetailFlutterPrivacyPlugin plugin) {
        // Static bridge so that the separate callback class can reach the private storage request.
        plugin.requestStoragePermission();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if(TextUtils.equals(checkPermissionMethodName, call.method)) {
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                // false tells Flutter that no prompt could be shown.
                result.success(false);
            } else {
                requestCameraPermissionThen(new RetailFlutterPrivacyPlugin$1(this));
                // true only means the chain has started. The user's choice arrives later and is
                // not reported over the channel.
                result.success(true);
            }
        } else {
            result.notImplemented();
        }
    }

    /**
     * 请求相机和存储权限
     */
    private void requestCameraPermission() {
        requestCameraPermissionThen(new RetailFlutterPrivacyPlugin$1(this));
    }

    /**
     * 请求存储权限
     */
    private void requestStoragePermission() {
        // Rechecked because this runs later, after the camera prompt, when the activity may have
        // finished.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Asks for Storage.write with an explanatory message and its own token, and passes no
        // cancel action.
        PermissionChecker2.checkWithAction(activity, new String[]{"Storage.write"},
                "选择图片前需要您授予存储权限,否则选择图片功能不可用，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限",
                "STORAGE_PERMISSION_TOKEN",
                false, new RetailFlutterPrivacyPlugin$4(this), null);
    }

    /**
     * 请求相机和存储权限，有回调
     */
    private void requestCameraPermissionThen(final Runnable runnable) {
        // Without a usable activity the follow-up still runs. For the Runnable from onMethodCall
        // this reaches requestStoragePermission, which hits the same check and returns, so no
        // prompt is shown.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }

        AppLogger.logDebug("PrivacyPlugin", "Request camera and write permission");
        // Both callbacks get the same Runnable, so the follow-up runs after either a grant or a
        // cancel.
        PermissionChecker2.checkWithAction(activity,
                new String[]{"Camera", "Storage.write"},
                "拍照前需要您授予相机、存储权限,否则拍照功能不可用，请开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限",
                "CAMERA_PERMISSION_TOKEN",
                false,
                new RetailFlutterPrivacyPlugin$2(this, runnable),
                new RetailFlutterPrivacyPlugin$3(this, runnable));
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        AppLogger.logDebug("PrivacyPlugin", " registerWith");
        final MethodChannel channel = new MethodChannel(registrar.messenger(), getChannelName());
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), getChannelName());
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The null check makes a repeated detach harmless, as well as a detach after registerWith,
        // which leaves the field unset.
        if(channel!=null) {
            channel.setMethodCallHandler(null);
            channel=null;
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Cleared during configuration changes. Calls that arrive in this gap get false until
        // onReattachedToActivityForConfigChanges restores the activity.
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    @NonNull
    private String getChannelName() {
        return "com.smb.privacy/plugin";
    }
}
