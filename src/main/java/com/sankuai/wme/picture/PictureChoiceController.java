/*
 * Starts image acquisition for a calling screen in one of three ways: the system camera writes a
 * photo into a temporary file, the system gallery picks an existing image, or the router opens an
 * in-app food picture gallery. Each call only launches something. The image comes back later in
 * the caller's onActivityResult, under either the request code passed in or one of the defaults
 * declared here. The camera and gallery paths first request runtime permissions with a
 * caller-supplied token, launch their intent only from the grant callback, and show a toast if
 * permission is refused. Overloads without a token launch nothing and, in debug mode only, show a
 * dialog asking the developer to pass one.
 */
package com.sankuai.wme.picture;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.util.Arrays;

import meituan.permission.PermissionCallback;
import meituan.permission.PermissionChecker2;
import meituan.permission.PermissionDialogs;

@Keep
public class PictureChoiceController {

    /**
     * Patch redirect slot consulted by every method's PatchProxy.isSupport check; when it supports
     * a method, the call is forwarded through accessDispatch and that method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed to PhotoReporter as the source tag when a camera or gallery launch fails.
     */
    public static final String TAG = PictureChoiceController.class.getSimpleName();

    /**
     * Default request codes that callers match against requestCode in onActivityResult; all eight
     * values are distinct, and any new one must also differ from codes the calling activity uses
     * itself.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 10001;
    public static final int REQUEST_CODE_CAPTURE_CAMERA = 10002;
    public static final int REQUEST_CODE_CROP_IMAGE = 1003;
    public static final int REQUEST_CODE_PICK_IMAGE_PICTURE = 10006;
    public static final int REQUEST_CODE_CAPTURE_CAMERA_PICTURE = 10007;

    public static final int REQUEST_CODE_OPTIMIZE_PICTURE_SUGGEST = 10008;

    public static final int REQUEST_CODE_INSTRUCTION_FOR_SCAN = 10009;

    public static final int REQUEST_CODE_RETURN_BITMAP = 10005;
    /**
     * Extra keys and an action string kept as public constants; none of the methods in this class
     * reads or writes them.
     */
    public static final String EXTRA_PICTURE_PATH = "extra_picture_path";
    public static final String EXTRA_PICTURE_NAME = "extra_picture_name";
    public static final String EXTRA_FOOD_ID = "extra_food_id";
    public static final String ACTION_UPLOAD_PICTURE = "com.sankuai.meituan.meituanwaimaibusiness.control.upload.action.UPLOAD_PICTURE";

    static {
        Paladin.record(4012610353592955854L);
    }

    /** 调试环境下提示调用方改用带权限 token 的方法 */
    @Deprecated
    public static void getImageFromCamera(final Activity activity) {
        // The same patch guard opens every method below; when it fires, the method returns without
        // running its own body.
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "bbd7c69bc6f3a4cdce243c5c9714e344", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "bbd7c69bc6f3a4cdce243c5c9714e344");
            return;
        }
        // Nothing is launched here, so outside debug mode this call has no visible effect at all.
        if (AppEnv.isDebugMode()) {
            PermissionDialogs.showPrivacyApiTipDialog(activity, "使用 getImageFromCamera()时请传入token（需要相机、sd卡写 权限");
        }
    }

    /** 调试环境下提示调用方改用带权限 token 的方法 */
    @Deprecated
    public static void getImageFromCamera(final Activity activity, final int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, requestCode}, null, changeQuickRedirect, true, "9304ebffc1a016075154d130a2209407", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, requestCode}, null, changeQuickRedirect, true, "9304ebffc1a016075154d130a2209407");
            return;
        }
        // requestCode is ignored; this behaves exactly like the one-argument form.
        if (AppEnv.isDebugMode()) {
            PermissionDialogs.showPrivacyApiTipDialog(activity, "使用 getImageFromCamera()时请传入token（需要相机、sd卡写 权限）");
        }
    }

    /**
     * 直接使用系统相机拍照
     */
    public static void getImageFromCamera(final Activity activity, String permissionToken) {
        if (PatchProxy.isSupport(new Object[]{activity, permissionToken}, null, changeQuickRedirect, true, "c1a9b374b5a99bed83a5f1639b63bff1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, permissionToken}, null, changeQuickRedirect, true, "c1a9b374b5a99bed83a5f1639b63bff1");
            return;
        }
        // Uses REQUEST_CODE_CAPTURE_CAMERA, so the photo arrives in onActivityResult under 10002.
        getImageFromCamera(activity, REQUEST_CODE_CAPTURE_CAMERA, permissionToken);
    }

    /**
     * 直接使用系统相机拍照
     */
    public static void getImageFromCamera(final Activity activity, final int requestCode, String permissionToken) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode), permissionToken}, null, changeQuickRedirect, true, "4944b2d6bab77029fb0908359ef5910f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestCode), permissionToken}, null, changeQuickRedirect, true, "4944b2d6bab77029fb0908359ef5910f");
            return;
        }
        // Stops before any permission prompt when there is no activity or no temporary path,
        // because the camera would have nowhere to write the photo.
        if (activity == null || TextUtils.isEmpty(PictureProcessController.getTempPicPath(activity))) {
            return;
        }
        /* 调用camera需同时申请camera、sd卡写权限 */
        PermissionChecker2.requestPermissionList(activity,
                Arrays.asList("Camera", "Storage.write"),
                permissionToken,
                new PermissionCallback() {
                    @Override
                    public final void onResult(boolean isGranted, int code) {
                        if (isGranted) {
                            try {
                                // The temp path is fetched again here; the earlier call only
                                // checked that it was not empty.
                                File tempFile = new File(PictureProcessController.getTempPicPath(activity));
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // The file is exposed through a share URI built for this intent;
                                // if no URI can be made, the method ends silently, launching
                                // nothing and showing no message.
                                Uri fileUri = FileUtil2.getShareUri(activity, tempFile, intent);
                                if (fileUri == null) {
                                    return;
                                }
                                // With EXTRA_OUTPUT set, the camera writes the full image to this
                                // file instead of returning it in the result intent, so the caller
                                // must read the temp path when the result arrives.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                                activity.startActivityForResult(intent, requestCode);
                            } catch (ActivityNotFoundException e) {
                                // Only a missing camera app is caught: the user sees a toast and
                                // the failure is reported, while any other exception thrown while
                                // launching propagates out of the callback.
                                ToastUtils2.showToast(activity, activity.getString(R.string.toast_camera_is_exit));
                                PhotoReporter.reportPhotoEvent(activity,"error",
                                        activity.getString(R.string.toast_camera_is_exit) +e , TAG, "getTempPicPath");
                                e.printStackTrace();
                            }
                        } else {
                            // Refusing either permission ends the flow here with a toast; nothing
                            // is launched, so the caller never receives a result for this request.
                            String text = "拍照前需要您授予相机、存储权限，否则拍照功能不可用，请开启权限后再使用";
                            ToastUtils2.showToast(activity, text);
                        }
                    }
                }
        );
    }

    /** 调试环境下提示调用方改用带权限 token 的方法 */
    public static void getImageFromGallery(final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "881689c9eb1449830998793aeef2a363", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "881689c9eb1449830998793aeef2a363");
            return;
        }
        // Like the deprecated camera forms, this launches nothing; only debug mode shows the hint
        // dialog.
        if (AppEnv.isDebugMode()) {
            PermissionDialogs.showPrivacyApiTipDialog(activity, "使用 getImageFromGallery()时请传入token（需要sd卡写 权限");
        }
    }

    /** 调试环境下提示调用方改用带权限 token 的方法 */
    public static void getImageFromGallery(final Activity activity, final int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, requestCode}, null, changeQuickRedirect, true, "be4c24cd51c1f57e78d0c92792b733f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, requestCode}, null, changeQuickRedirect, true, "be4c24cd51c1f57e78d0c92792b733f5");
            return;
        }
        // requestCode is ignored; this behaves exactly like the one-argument form.
        if (AppEnv.isDebugMode()) {
            PermissionDialogs.showPrivacyApiTipDialog(activity, "使用 getImageFromGallery()时请传入token（需要sd卡写 权限");
        }
    }


    /**
     * 直接使用系统相册挑选照片
     */
    public static void getImageFromGallery(final Activity activity, String permissionToken) {
        if (PatchProxy.isSupport(new Object[]{activity, permissionToken}, null, changeQuickRedirect, true, "696eaea9d4ff58ffbfba75bee58f60a8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, permissionToken}, null, changeQuickRedirect, true, "696eaea9d4ff58ffbfba75bee58f60a8");
            return;
        }
        // Uses REQUEST_CODE_PICK_IMAGE, so the chosen image arrives under 10001.
        getImageFromGallery(activity, REQUEST_CODE_PICK_IMAGE, permissionToken);
    }

    /**
     * 直接使用系统相册挑选照片
     */
    public static void getImageFromGallery(final Activity activity, final int requestCode, String permissionToken) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode), permissionToken}, null, changeQuickRedirect, true, "1992414f4c479c253e670d792b0529a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestCode), permissionToken}, null, changeQuickRedirect, true, "1992414f4c479c253e670d792b0529a0");
            return;
        }
        // Only storage write is requested, and there is no null or temp-path check. ACTION_PICK on
        // the external images collection returns the chosen image's content URI in the result
        // intent's data rather than writing a file.
        PermissionChecker2.requestPermission(activity, "Storage.write",
                permissionToken,
                new PermissionCallback() {
                    @Override
                    public final void onResult(boolean isGranted, int code) {
                        if (isGranted) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                activity.startActivityForResult(intent, requestCode);
                            } catch (Exception e) {
                                // Any exception from launching, including having no gallery app,
                                // is only reported and printed; unlike the camera path, the user
                                // sees no toast.
                                PhotoReporter.reportPhotoEvent(activity,"error",
                                        "Exception thrown during PictureChoiceController.getImageFromGallery: " + e, TAG, "getImageFromGallery");
                                e.printStackTrace();
                            }
                        } else {
                            // A denial shows this toast and launches nothing.
                            ToastUtils2.showToast(activity, "选择照片需要您授予存储权限，否则相册功能不可用，请开启权限后再使用");
                        }
                    }
                }
        );
    }

    /**
     * 打开线上菜品图库挑选菜品图片
     */
    public static void getImageFromOnLineFoodGallery(Context context, String foodName) {
        if (PatchProxy.isSupport(new Object[]{context, foodName}, null, changeQuickRedirect, true, "66e7c0654dc535f4f7a3f81882bde3d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, foodName}, null, changeQuickRedirect, true, "66e7c0654dc535f4f7a3f81882bde3d0");
            return;
        }
        // No permission request is made here. The route is opened directly with foodName under the
        // foodname extra, and its result comes back under REQUEST_CODE_RETURN_BITMAP (10005).
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/meituanwaimaibusiness/modules/food/pictures/foodcategorya")
                .putExtra("foodname", foodName)
                .startForResult(context, REQUEST_CODE_RETURN_BITMAP);
    }
}
