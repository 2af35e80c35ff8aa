/*
 * Bridges a Flutter method channel to two native actions: listing the device's album image paths,
 * and opening the system crop screen for an image path and replying when that screen closes.
 * Engine callbacks create and drop the channel, while activity callbacks keep activityBinding
 * current and register this object for activity results. pendingResult links the two halves of a
 * crop: onMethodCall stores it, then either sendError or onActivityResult answers and clears it.
 * Both methods need an attached, unfinished activity; without one the call fails at once.
 */
package com.sankuai.wme.flutter.plugins.business.shop_signboard;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.util.GalleryAlbums;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ApkUtils;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;

public class ShopSignPlugin implements
        MethodChannel.MethodCallHandler,
        FlutterPlugin,
        ActivityAware,
        PluginRegistry.ActivityResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String channelName;

    /**
     * 绑定的MethodChannel
     */
    public MethodChannel methodChannel;
    /**
     * 当前绑定的Activity，用于注册onActivityResult回调
     */
    public ActivityPluginBinding activityBinding;
    /**
     * 请求flutter的result对象，在完成某些异步工作后，进行请求响应。
     */
    public MethodChannel.Result pendingResult;

    static {
        Paladin.record(-8517539859864577632L);
        // Must match the name the Dart side uses to open this channel.
        channelName = "com.wme.shopSign/plugin";
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
        // Without this registration onActivityResult is never called, and a pending crop reply
        // would never be sent.
        activityBinding.addActivityResultListener(this);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        if (activityBinding != null) {
            // The listener is removed before the binding is dropped so the old activity no longer
            // calls back; onReattachedToActivityForConfigChanges registers again on the new one.
            activityBinding.removeActivityResultListener(this);
            activityBinding = null;
        }
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
        activityBinding.addActivityResultListener(this);
    }

    @Override
    public void onDetachedFromActivity() {
        if (activityBinding != null) {
            activityBinding.removeActivityResultListener(this);
            activityBinding = null;
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // onMethodCall receives calls only after this handler is set on the engine's messenger.
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        if (methodChannel != null) {
            // Clearing the handler stops dispatch to this plugin before the channel reference is
            // dropped.
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
    }

    private Activity getActivity() {
        if (activityBinding != null) {
            return activityBinding.getActivity();
        }
        return null;
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // With no live activity the call replies with an error through result, so the Dart call
        // still gets an answer.
        if (getActivity() == null || getActivity().isFinishing()) {
            result.error("activity不可用", "activity == null or finishing", null);
            return;
        }

        if ("getAllImagesPaths".equals(call.method)) { // 获取Native相册图片路径
            result.success(GalleryAlbums.getAllImagePaths(getActivity()));
        } else if ("openSystemCropPage".equals(call.method)) { // 调用原生组件进行系统裁切
            // Stored before startCrop so that a failure there, or the later activity result, can
            // answer this call.
            pendingResult = result;
            // May be null or empty if the Dart side omits it; startCrop reports that as an error.
            String path = call.argument("path");
            startCrop(path);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK replies with the returned intent's action, any other result with null; every
        // branch returns false, so other listeners still see the result.
        if (pendingResult == null || requestCode != 1003) {
            return false;
        }
        // The pending reply is cleared before answering so it is used once.
        MethodChannel.Result result = pendingResult;
        pendingResult = null;
        switch (resultCode) {
            default:
                result.success(null);
                break;
            case Activity.RESULT_OK:
                // A RESULT_OK with no intent still answers null.
                String action = data != null ? data.getAction() : null;
                result.success(action);
                break;
        }
        return false;
    }

    private void startCrop(String path) {
        Activity activity = getActivity();
        if (activity == null) {
            sendError("跳转裁切页面失败", "activity == null", null);
            return;
        }

        if (!TextUtils.isEmpty(path)) {
            try {
                // The same intent is passed to getShareUri for both the source and the output file
                // before its extras are set.
                Intent intent = new Intent("com.android.camera.action.CROP");
                Uri imageUri = ApkUtils.getShareUri(activity, new File(path), intent);
                // Each failed step answers pendingResult through sendError and returns without
                // launching anything.
                if (imageUri == null) {
                    sendError("跳转裁切页面失败", "null == imageUri", null);
                    return;
                }

                String outputPicPath = PictureProcessController.getCropPicPath(activity);
                if (TextUtils.isEmpty(outputPicPath)) {
                    sendError("跳转裁切页面失败", "null == getCropPicPath", null);
                    return;
                }
                Uri outputUri = ApkUtils.getShareUri(activity, new File(outputPicPath), intent);

                intent.setDataAndType(imageUri, "image/*");
                intent.putExtra("crop", "true");
                // A 3 by 2 aspect, so a selection 300 pixels wide is 200 pixels tall.
                intent.putExtra("aspectX", 3);
                intent.putExtra("aspectY", 2);
                intent.putExtra("scale", true);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                // Putting the output URI in ClipData lets the read and write grant flags cover it
                // too, not only the data URI.
                intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri));
                // With return-data false, the crop is expected in the output file rather than as a
                // bitmap in the reply intent.
                intent.putExtra("return-data", false);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true);
                // Request code 1003; onActivityResult only handles results carrying it.
                activity.startActivityForResult(intent, 1003);
            } catch (Exception e) {
                // Any exception while building or launching the intent answers the call with its
                // message, then is logged and reported as a photo event.
                sendError("跳转裁切页面失败", e.getMessage(), null);
                AppLogger.logThrowableWithTag(e);
                PhotoReporter.reportPhotoEvent(activity, "error", "Exception", "AlbumPictureFragment", "REQUEST_CODE_CAPTURE_CAMERA");
            }
        } else {
            // An empty or null path also shows the your_phone_not_support toast.
            sendError("跳转裁切页面失败", "path为空", null);
            ToastUtils2.showToast((Context) activity, activity.getString(R.string.your_phone_not_support));
        }
    }

    /**
     * Does nothing when no call is pending; otherwise answers it with the error and clears it, so
     * a later activity result finds nothing to answer.
     */
    private void sendError(String errorCode, String errorMessage, Object errorDetails) {
        if (pendingResult != null) {
            pendingResult.error(errorCode, errorMessage, errorDetails);
            pendingResult = null;
        }
    }
}
