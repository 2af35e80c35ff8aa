/*
 * Starts picture-picking screens from a support Fragment, which gets the result in
 * onActivityResult under a request code. The camera path asks for camera permission first; once it
 * is granted, it launches the capture intent with a content URI for a temporary file from
 * PictureProcessController. The gallery paths launch the system image picker or a food gallery
 * screen. Each path returns silently when the fragment is null or has no context, and caught
 * launch failures are passed to AppLogger.failFastException.
 */
package com.sankuai.meituan.retail.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.permission.PermissionChecker2;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;

@Keep
public class RetailPictureUtil extends PictureChoiceController {
    public static void getImageFromCameraFragment(Activity context, final android.support.v4.app.Fragment fragment, final int requestCode) {
        // context is used only for the permission request. The callback reads the fragment's
        // context again because the fragment may be detached by the time permission is granted.
        PermissionChecker2.checkWithAction(context, new String[]{"Camera"},
                "拍照前需要您授予相机权限,否则拍照功能不可用，请到开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限",
                "PRIVACY_TOKEN_PLACEHOLDER", false, new meituan.permission.PermissionHandler.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        final Context context1 = fragment != null ? fragment.getContext() : null;
                        if (context1 == null) {
                            return;
                        }
                        String tempPath = PictureProcessController.getTempPicPath(context1);
                        // An empty temp path skips the launch with no message. The path is fetched
                        // a second time to build the File the camera writes to.
                        if (!TextUtils.isEmpty(tempPath)) {
                            try {
                                File cameraFileTest = new File(PictureProcessController.getTempPicPath(context1));
                                Intent intentTest = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                Uri uri = FileUtil2.getShareUri(context1, cameraFileTest, intentTest);
                                // A null share URI ends the flow without a toast or report.
                                if (uri == null) {
                                    return;
                                }
                                intentTest.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                fragment.startActivityForResult(intentTest, requestCode);
                            } catch (ActivityNotFoundException e) {
                                ToastUtils2.showToast(context1, context1.getString(R.string.retail_toast_camera_is_exit));
                                PhotoReporter.reportPhotoEvent(context1,
                                        "error", context1.getString(R.string.retail_toast_camera_is_exit) + e,
                                        TAG, "getTempPicPath");
                                AppLogger.failFastException(e);
                            }
                        }
                    }
                }, null);

    }




    public static void getImageFromGalleryFragment(android.support.v4.app.Fragment fragment) {
        final Context context1 = fragment != null ? fragment.getContext() : null;
        if (context1 == null) {
            return;
        }
        // Uses 10001 as the default request code; the overload repeats the fragment check.
        getImageFromGalleryFragment(fragment, 10001);
    }

    public static void getImageFromGalleryFragment(android.support.v4.app.Fragment fragment, int requestCode) {
        final Context context1 = fragment != null ? fragment.getContext() : null;
        if (context1 == null) {
            return;
        }
        try {
            Intent getImageByIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            fragment.startActivityForResult(getImageByIntent, requestCode);
        } catch (Exception e) {
            PhotoReporter.reportPhotoEvent(context1,
                    "error",
                    "Exception thrown during PictureChoiceController.getImageFromGallery: " + e, TAG, "getImageFromGallery");
            AppLogger.failFastException(e);
        }
    }

    public static void getImageFromOnLineFoodGalleryFragment(android.support.v4.app.Fragment fragment, String args) {
        final Context context1 = fragment != null ? fragment.getContext() : null;
        if (context1 == null) {
            return;
        }
        try {
            // The activity class is looked up by name at runtime, so this module compiles without
            // it. If the class is absent, only ClassNotFoundException is caught and passed to
            // failFastException.
            Class<?> c = Class.forName("com.sankuai.wme.wmproduct.food.pictures.FoodGalleryActivity");
            Intent intent = new Intent(context1,c);
            // args travels as the foodname extra, and the result returns under request code 10005.
            intent.putExtra("foodname",args);
            fragment.startActivityForResult(intent,10005);
        } catch (ClassNotFoundException e) {
            AppLogger.failFastException(e);
        }
    }
}
