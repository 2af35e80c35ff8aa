/*
 * Builds system camera and crop intents whose output files are turned into URIs by FileUriUtil,
 * and starts a photo capture once camera permission is granted. launchCapture asks
 * PermissionRequester for the camera permissions. Only in onGranted does it build the capture
 * intent through createCaptureIntent and start it for a result with the caller's request code. A
 * denial and a missing camera app both show the same refusal toast through ToastUtils2. Each
 * method first checks PatchProxy and, when it reports support, hands the call to accessDispatch
 * instead of running its own body.
 */
package com.meituan.banma.base.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.permission.PermissionCallback;
import com.meituan.banma.permission.PermissionOptionsUtil;
import com.meituan.banma.permission.PermissionRequester;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.File;
import java.util.List;

/**
 * 照相机拍摄工具类，打开系统相机进行拍照
 */
public final class CameraCaptureUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag for errors raised while starting the camera.
     */
    public static final String TAG = "CameraCaptureUtil";

    static {
        Paladin.record(7321323548031623458L);
    }

    /**
     * 创建照相 Intent
     * @see FileUriUtil
     */
    public static Intent createCaptureIntent(@NonNull Context context, @NonNull File outFile) {
        Object[] objArr = {context, outFile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement, the intent comes from accessDispatch and the code
        // below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "247cde8f3d02444a3c3b8a0f7883cbb4", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "247cde8f3d02444a3c3b8a0f7883cbb4");
        }
        // The IMAGE_CAPTURE action asks a camera app for one photo. The "output" extra names where
        // the full image is written, so the picture lands in outFile rather than coming back as
        // data in the result.
        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        captureIntent.putExtra("output", FileUriUtil.getFileUri(context, outFile));
        // The camera app writes to a URI owned by this app. From API 24 that is a content URI,
        // which the receiving app can write to only with this grant.
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return captureIntent;
    }

    /**
     * 创建裁剪 Intent
     * @param context Context
     * @param imageFile 待裁剪的图片
     * @param outFile 裁剪完后输出的文件
     * @return Intent
     */
    private static Intent createCropIntent(@NonNull Context context, @NonNull File imageFile, @NonNull File outFile) {
        Object[] objArr = {context, imageFile, outFile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c44322763d3f15d8baa908a161803e43", 4611686018427387904L)) {
            return (Intent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c44322763d3f15d8baa908a161803e43");
        }
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(FileUriUtil.getFileUri(context, imageFile), "image/*");
        cropIntent.putExtra("crop", "true");
        // A 1:1 aspect together with outputX and outputY of 450 asks for a square 450 by 450 crop,
        // and "scale" lets the cropper resize the selection to that size.
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 450);
        cropIntent.putExtra("outputY", 450);
        cropIntent.putExtra("scale", true);
        // The cropped image is written to outFile, and "return-data" false keeps the bitmap out of
        // the result intent.
        cropIntent.putExtra("output", FileUriUtil.getFileUri(context, outFile));
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);

        // The read grant covers the source image URI and the write grant covers the output URI;
        // both URIs belong to this app.
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return cropIntent;
    }

    /**
     * 启动拍摄
     * @param activity 由哪个 Activity 启动该 Intent
     * @param imageFile 拍摄产生的图片保存为该文件
     * @param captureRequestCode requestCode，参考 startActivityForResult 的含义
     */
    private static void launchCapture(@NonNull final Activity activity, @NonNull final File imageFile, final int captureRequestCode) {
        Object[] objArr = {activity, imageFile, Integer.valueOf(captureRequestCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "893bf67f06728e2d1fac6ccded46a0db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "893bf67f06728e2d1fac6ccded46a0db");
        } else {
            // The capture intent is built only when the permission result comes back, so the
            // camera is started only from onGranted and never while the request is pending or
            // denied.
            PermissionRequester.with(activity).permissions(((PermissionOptionsUtil.PermissionOptions) null).cameraPermissions).callback(new PermissionCallback() { // from class: com.meituan.banma.base.common.utils.CameraCaptureUtil.1
                public static ChangeQuickRedirect changeQuickRedirect;

                // Nothing happens here when the request ends; the outcome is handled in onGranted
                // or onDenied.
                @Override // com.meituan.banma.permission.PermissionCallback
                public final void onFinish() {
                }

                @Override // com.meituan.banma.permission.PermissionCallback
                public final void onGranted(int permissionRequestCode, @NonNull List<String> list) {
                    Object[] objArr2 = {Integer.valueOf(permissionRequestCode), list};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "7f16473d942a7ebbd54f9786b61c6ad4", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "7f16473d942a7ebbd54f9786b61c6ad4");
                        return;
                    }
                    // activity and imageFile are final parameters captured by this callback, so
                    // the intent targets the file the caller passed to launchCapture.
                    Intent createCaptureIntent = CameraCaptureUtil.createCaptureIntent(activity, imageFile);
                    try {
                        // The caller's captureRequestCode is used, not permissionRequestCode, so
                        // the activity's onActivityResult can match this capture.
                        activity.startActivityForResult(createCaptureIntent, captureRequestCode);
                    } catch (ActivityNotFoundException e) {
                        // No app handles IMAGE_CAPTURE: the stack trace is logged and the user
                        // sees the same refusal message as for a denied permission.
                        Logger2.logError(CameraCaptureUtil.TAG, Log.getStackTraceString(e));
                        ToastUtils2.show(R.string.base_common_capture_refused);
                    }
                }

                @Override // com.meituan.banma.permission.PermissionCallback
                public final void onDenied(int permissionRequestCode, @NonNull List<String> list) {
                    Object[] objArr2 = {Integer.valueOf(permissionRequestCode), list};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "18208b3136d5ba024ae6760d9612869f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "18208b3136d5ba024ae6760d9612869f");
                    } else {
                        // A denied permission only shows the refusal toast; no capture is started.
                        ToastUtils2.show(R.string.base_common_capture_refused);
                    }
                }
            }).request();
        }
    }
}
