/*
 * Handles a web-page request to change the user's portrait. The JS call's "action" chooses a
 * camera capture or a gallery pick, and each is gated by a permission check through a guard from
 * Privacy.createPermissionGuard. A captured photo is first processed by a CropImageTask under a
 * progress dialog, while a picked image goes straight to the system crop activity; both reach
 * startPhotoCrop, which asks for a square crop written to imageUri. onActivityResult tells the
 * three returns apart by subtracting the stored base curRequest from the result code, and the
 * cropped image goes to AvatarCropLoader, whose listener answers the page. Failures and
 * cancellations are reported with negative codes through onJSFail.
 */
package com.meituan.passport.jsbridge.uploadportrait;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.meituan.passport.exception.skyeyemonitor.module.ChangePortraitReport;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.Utils;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.FileUriUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DateFormatUtils;
import com.sankuai.common.utils.FileUtils;
import com.sankuai.meituan.android.knb.bean.KNBJsErrorInfo;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.model.utils.SdcardUtils;

import java.io.File;
import java.util.Date;
import java.util.HashSet;
import java.util.Random;

/**
 * @Description 拍照，相册获取头像处理js
 *
 * 谨慎修改！
 *
 */
public class UploadPortraitJSHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Action names matched in exec; popTipDialog also receives them to choose which cancel message
     * to send.
     */
    public final String ACTION_TAKE_PHOTO = "takePhoto";
    public final String ACTION_SELECT_PHOTO = "selectPhoto";

    /**
     * Target size passed both to PortraitImageUtils.compressPortrait and to every AvatarCropLoader
     * built here.
     */
    public static final int REQ_WIDTH = 120;
    public static final int REQ_HEIGHT = 120;

    /**
     * Each flag is true when the first permission check returned -7, and it is set before the
     * request so the later denial path can choose between the settings dialog and a plain cancel.
     */
    public boolean isShowCameraRationale;
    public boolean isShowReadStorageRationale;

    /**
     * Tokens passed unchanged to every checkPermission, requestPermission and createCamera call;
     * the storage token is also passed to FileUriUtils.copyUriToFile.
     */
    public static final String CAMERA_TOKEN = "pt-4fd8d6f03c0541ff";
    public static final String STORAGE_READ_TOKEN = "pt-b1e231683c593300";

    /**
     * Extras key read as a Bitmap when the crop result carries neither a data URI nor an action
     * string.
     */
    public static final String CROP_IMAGE_DATA = "data";

    /**
     * Offsets added to the random base curRequest. For example, a base of 9123 launches the camera
     * as 9128, the picker as 9129 and the crop as 9130, and onActivityResult subtracts 9123 to get
     * back 5, 6 or 7.
     */
    public final int PHOTO_REQUEST = 5;
    public final int PIC_REQUEST = 6;
    public final int CROP_REQUEST = 7;
    /**
     * Used only for the app settings screen. mRequestCode is either 0 or at least 9005, so this
     * code never matches and onActivityResult ignores that return.
     */
    public static final int REQUEST_CODE_PERMISSION_CAMER_FOR_PHOTO = 1;

    /**
     * Extras keys for the crop intent built in startPhotoCrop; "output" also carries the camera
     * target in getFromPhoto and labels the ClipData of the crop intent.
     */
    public static final String EXTRA_INTENT_KEY_CROP = "crop";
    public static final String EXTRA_INTENT_KEY_ASPECT_X = "aspectX";
    public static final String EXTRA_INTENT_KEY_ASPECT_Y = "aspectY";
    public static final String EXTRA_INTENT_KEY_OUTPUT_X = "outputX";
    public static final String EXTRA_INTENT_KEY_OUTPUT_Y = "outputY";
    public static final String EXTRA_INTENT_KEY_SCALE = "scale";
    public static final String EXTRA_INTENT_KEY_SCALE_UP = "scaleUpIfNeeded";
    public static final String EXTRA_INTENT_KEY_RETURN_DATA = "return-data";
    public static final String EXTRA_INTENT_KEY_MEDIA_OUTPUT = "output";
    public static final String EXTRA_INTENT_KEY_OUTPUT_FORMAT = "outputFormat";

    /**
     * Base code of the latest launch; onActivityResult needs it to recover the PHOTO, PIC or CROP
     * offset.
     */
    public int curRequest;

    /**
     * 请求码
     */
    public static int mRequestCode;

    /**
     * Builds the timestamp file names used for the camera target, the crop output and copied
     * gallery images.
     */
    public static final DateFormatUtils.SafeDateFormat DATE_FORMAT = new DateFormatUtils.SafeDateFormat("yyyyMMdd_HHmmss");

    /**
     * Bases already handed out, kept so that a new base differs from earlier ones until onDestroy
     * clears the set. It is static and therefore shared by all instances.
     */
    public static final HashSet<Integer> sRequestCodes = new HashSet<>();

    /**
     * Static camera target, reused across captures until it is cleared after the crop starts or
     * after a capture that did not return RESULT_OK on versions above M.
     */
    public static Uri photoUri;
    /**
     * Crop output target, replaced with a new file URI on each startPhotoCrop.
     */
    public Uri imageUri;
    /**
     * Dialog shown while the captured photo is processed; it is cleared when processing finishes.
     */
    public ProgressDialog progressDialog;

    static {
        Paladin.record(7190673949576200716L);
    }

    /**
     * Reads "action" from the call arguments and starts either the camera or the gallery flow. A
     * missing host activity is reported as -4.
     */
    @Override
    public void exec() {
        Activity activity = jsHost() != null ? jsHost().getActivity() : null;
        if (activity == null) {
            onJSFail(-4, Utils.getString(R.string.passport_tips_io_error));
            return;
        }

        String action = null;
        if (jsBean() != null && jsBean().argsJson != null) {
            action = jsBean().argsJson.optString("action", "");
        }

        // A missing jsBean or argsJson leaves action null, and a missing key yields ""; neither
        // matches, so both end in -2.
        if (TextUtils.equals(ACTION_TAKE_PHOTO, action)) {
            getFromPhotoWithPermission();
        } else if (TextUtils.equals(ACTION_SELECT_PHOTO, action)) {
            getFromPicWithPermission();
        } else {
            onJSFail(-2, activity.getString(R.string.passport_tips_io_error));
        }
    }

    /**
     * Draws random bases in 9000..9999 until one is not in sRequestCodes, records it and returns
     * it. For example, if 9500 is already taken, the loop keeps drawing until another value comes
     * up.
     */
    private int getRequestCode() {
        // When PatchProxy.isSupport reports a redirect, the result comes from
        // PatchProxy.accessDispatch and the body below is skipped; the same guard opens many
        // methods here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ad63a507c2db967eb7cfe3f4f6a42cf", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ad63a507c2db967eb7cfe3f4f6a42cf");
        }

        int code = new Random().nextInt(1000) + 9000;
        while (sRequestCodes.contains(code)) {
            code = new Random().nextInt(1000) + 9000;
        }
        sRequestCodes.add(code);

        return code;
    }

    /**
     * Dispatches on the offset of the returned code: a photo goes on to processing, a picked image
     * goes to cropping, and a crop result is loaded and uploaded. A cancel at any step reports -5
     * with that step's message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode != mRequestCode) {
            return;
        }

        LogUtils3.log("onActivityResult", "requestCode %d resultCode %d data %s", requestCode, resultCode, intent == null ? "" : intent.toString());

        Activity activity = jsHost() != null ? jsHost().getActivity() : null;
        if (activity == null) {
            onJSFail(-4, Utils.getString(R.string.passport_tips_io_error));
            return;
        }

        Uri photoUrl;
        // For example, with curRequest 9123 a returned 9130 gives 7, which is CROP_REQUEST.
        int photoRequestCode = requestCode - curRequest;
        if (photoRequestCode == PHOTO_REQUEST) {
            // Returns the same static photoUri that was handed to the camera, unless it was
            // cleared in the meantime, in which case a fresh file URI is made.
            photoUrl = getPhotoUrl();
            if (resultCode == Activity.RESULT_OK) {
                if (photoUrl != null) {
                    progressCameraPhoto(photoUrl);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onJSFail(-5, activity.getString(R.string.passport_cancel_take_picture));
            }
            // Clearing the target makes the next capture create a new file instead of reusing this
            // one.
            if (photoUrl != null && (resultCode != Activity.RESULT_OK) && Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                photoUri = null;
            }
        } else if (photoRequestCode == PIC_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    // Gallery images skip the processing step and go straight to cropping; a null
                    // intent on RESULT_OK leads to no further action.
                    cropImage(intent.getData());
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onJSFail(-5, activity.getString(R.string.passport_cancel_select_photo));
            }
        } else if (photoRequestCode == CROP_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {

                // The crop result is looked for in this order: the returned data URI, then the
                // action string parsed as a URI, then a Bitmap under CROP_IMAGE_DATA in the
                // extras. Each found result returns early, and only when all of them fail does
                // control reach the imageUri fallback below.
                if (intent != null) {
                    LogUtils3.log("onActivityResult", "cropImage result: data=" + intent.getData() + ", action: " + intent.getAction(), "");
                    if (intent.getData() != null) {
                        PluginManager.getInstance().getImageLoader().load(intent.getData().toString(), new AvatarCropLoader((FragmentActivity) activity, REQ_WIDTH, REQ_HEIGHT, uploadListener));
                        return;
                    } else if (!TextUtils.isEmpty(intent.getAction())) {
                        PluginManager.getInstance().getImageLoader().load(Uri.parse(intent.getAction()).toString(), new AvatarCropLoader((FragmentActivity) activity, REQ_WIDTH, REQ_HEIGHT, uploadListener));
                        return;
                    } else if (intent.getExtras() != null) { //部分情况会走此流程
                        // The extras are read only when neither a data URI nor an action string
                        // was present.
                        Bitmap bitmap = (Bitmap)intent.getExtras().getParcelable(CROP_IMAGE_DATA);
                        LogUtils3.log("UploadPortraitJSHandler.onActivityResult", "data.getExtras() is not null", "bitmap is " + (bitmap == null) );
                        if (bitmap != null) {
                            new AvatarCropLoader((FragmentActivity) activity, REQ_WIDTH, REQ_HEIGHT, uploadListener).onBitmapLoaded(bitmap);
                            return;
                        }
                    }
                }

                // fail case 1: onActivityResult data is null，尝试加载输出的imageUri
                if (imageUri != null && isFileExist(imageUri)) {
                    PluginManager.getInstance().getImageLoader().load(imageUri.toString(), new AvatarCropLoader((FragmentActivity) activity, REQ_WIDTH, REQ_HEIGHT, uploadListener));
                    return;
                }

                // fail case 2: put imageUri output is null
                if (imageUri == null) {
                    // Each branch sends its own code so the cause can be told apart: -51 when
                    // there is no output URI, -52 when there is no result intent, -53 when
                    // isFileExist rejects the output.
                    onJSFail(-51, "裁剪图片加载失败");
                } else if (intent == null) {  // fail case 3: onActivityResult data is null
                    onJSFail(-52, "裁剪图片加载失败");
                } else if (!isFileExist(imageUri)) {
                    onJSFail(-53, "裁剪图片加载失败");
                } else {
                    onJSFail(-54, "裁剪图片加载失败");
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                onJSFail(-5, activity.getString(R.string.passport_cancel_crop_picture));
            }
        }
    }

    /**
     * Emptying the shared set lets later handlers draw from the full 9000..9999 range again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sRequestCodes.clear();
    }

    /**
     * 校验拍照权限，成功后再调用获取图片方法
     */
    private void getFromPhotoWithPermission() {

        // Camera path: if the permission is already granted, the camera starts at once; otherwise
        // permission is requested and the callback either starts the camera or handles the denial.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "415563da598b1839c85ab4b784d82a87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "415563da598b1839c85ab4b784d82a87");
            return;
        }

        Activity activity = jsHost() != null ? jsHost().getActivity() : null;
        if (activity == null) {
            onJSFail(-4, Utils.getString(R.string.passport_tips_io_error));
            LogUtils3.log("getFromPhotoWithPermission", "activity is null", "");
            return;
        }

        // Final copy so the permission callback can reach the activity.
        final Activity hostActivity = activity;

        final IPermissionGuard guard = Privacy.createPermissionGuard();
        // Without a guard, the permission cannot be checked, so the call fails with -4.
        if (guard == null) {
            onJSFail(-4, activity.getString(R.string.passport_tips_io_error));
            LogUtils3.log("getFromPhotoWithPermission", "IPermissionGuard is null", "");
            return;
        }
        // 校验是否获取权限，成功后调用跳转相机 intent
        int code = guard.checkPermission(activity, "Camera", CAMERA_TOKEN);
        LogUtils3.log("getFromPhotoWithPermission", "%b", code);

        // A positive check result means the permission is granted; zero or any negative value
        // leads to a request.
        if (code > 0) {
            getFromPhoto();
        } else {
            isShowCameraRationale = (code == -7);
            LogUtils3.log("getFromPhotoWithPermission", "%b", isShowCameraRationale);

            guard.requestPermission(activity, "Camera", CAMERA_TOKEN, new PermissionResultCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(String permission, int code) {
                    LogUtils3.log("getFromPhotoWithPermission", "%s %d", "Camera", code);

                    // On a negative result, the settings dialog is shown only if the first check
                    // was not -7. Otherwise the denial is reported as a cancel (-5).
                    if (code < 0) {
                        if (!isShowCameraRationale) {
                            popTipDialog(hostActivity, hostActivity.getString(R.string.passport_no_camera_permission), ACTION_TAKE_PHOTO);
                        } else {
                            onJSFail(-5, hostActivity.getString(R.string.passport_cancel_take_picture));
                        }
                    } else {
                        getFromPhoto();
                    }
                }
            });
        }
    }


    private void getFromPicWithPermission() {

        // Gallery path, in the same shape as the camera path; here a denial goes to
        // storagePermissionDenied, which re-checks the permission before choosing what to show.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34671a67c07403125bd5a849f5459d6f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34671a67c07403125bd5a849f5459d6f");
            return;
        }

        Activity activity = jsHost() != null ? jsHost().getActivity() : null;
        if (activity == null) {
            onJSFail(-4, Utils.getString(R.string.passport_tips_io_error));
            LogUtils3.log("getFromPicWithPermission", "activity is null", "");
            return;
        }

        final Activity hostActivity = activity;

        final IPermissionGuard guard = Privacy.createPermissionGuard();
        if (guard == null) {
            onJSFail(-4, activity.getString(R.string.passport_tips_io_error));
            LogUtils3.log("getFromPicWithPermission", "IPermissionGuard is null", "");
            return;
        }

        // 校验是否获取存储读取权限，成功后调用跳转相册 intent
        int code = guard.checkPermission(activity, "Storage.read", STORAGE_READ_TOKEN);
        boolean permissionGranted = code > 0;
        LogUtils3.log("getFromPicWithPermission", "Storage.read code: " + code, "");
        if (permissionGranted) {
            getFromPic();
        } else {
            // Stored for storagePermissionDenied, which runs later from the callback.
            isShowReadStorageRationale = (code == -7);
            guard.requestPermission(activity, "Storage.read", STORAGE_READ_TOKEN,(PermissionResultCallback) (permission, resultCode) -> {
                if (PatchProxy.isSupport(new Object[]{guard, hostActivity, permission, new Integer(resultCode)}, this, changeQuickRedirect, false, "c15d6f07ec153b222d20bd51efa9fcee", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{guard, hostActivity, permission, new Integer(resultCode)}, this, changeQuickRedirect, false, "c15d6f07ec153b222d20bd51efa9fcee");
                    return;
                }
                // The log line re-checks the permission so the state after the request is recorded
                // next to the callback code.
                LogUtils3.log("getFromPicWithPermission", " request permission Storage.read with " + STORAGE_READ_TOKEN + ", return code: " + resultCode + " " + guard.checkPermission(hostActivity, "Storage.read", STORAGE_READ_TOKEN), "");
                if (resultCode < 0) { //被拒绝
                    storagePermissionDenied();
                } else {
                    getFromPic();
                }
            });
        }
    }

    /**
     * 拍照获取
     */
    private void getFromPhoto() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80c22015045ff936cc633ebb78db6141", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "80c22015045ff936cc633ebb78db6141");
            return;
        }

        Activity activity = jsHost() != null ? jsHost().getActivity() : null;
        if (activity == null) {
            onJSFail(-4, Utils.getString(R.string.passport_tips_io_error));
            LogUtils3.log("getFromPhoto", "activity is null", "");
            return;
        }

        // isCameraEnable returns false only when Privacy.createCamera throws, and that case is
        // reported as -7.
        if (isCameraEnable()) {
            Uri fileUri = getPhotoUrl();
            // A null target means no output file could be made, for example with no sdcard below
            // N, and it is reported as -6.
            if (fileUri != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(EXTRA_INTENT_KEY_MEDIA_OUTPUT, fileUri);
                try {
                    LogUtils3.log("getFromPhoto", " startActivity with uri:  ", fileUri.toString());
                    // The new base and the full code are stored before launching so the returning
                    // result can be matched in onActivityResult.
                    curRequest = getRequestCode();
                    mRequestCode = curRequest + PHOTO_REQUEST;
                    activity.startActivityForResult(intent, mRequestCode);
                } catch (Exception e) {
                    LogUtils3.log("getFromPhoto", "start Intent failed: ", e.getMessage());
                    onJSFail(-6, activity.getString(R.string.passport_failed_to_open_camera));
                }
            } else {
                LogUtils3.log("getFromPhoto", "uri is null", "");
                onJSFail(-6, activity.getString(R.string.passport_failed_to_open_camera));
            }
        } else {
            onJSFail(-7, activity.getString(R.string.passport_camera_permission_denied_msg));
        }
    }

    /**
     * 相册获取
     */
    @SuppressLint("ObsoleteSdkInt")
    private void getFromPic() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4eb141776c2b1afc7ded6767375c9655", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4eb141776c2b1afc7ded6767375c9655");
            return;
        }

        Activity activity = jsHost() != null ? jsHost().getActivity() : null;
        if (activity == null) {
            onJSFail(-4, Utils.getString(R.string.passport_tips_io_error));
            LogUtils3.log("getFromPic", "activity is null", "");
            return;
        }

        Intent intent;
        // Below KITKAT a generic image chooser is used; from KITKAT on, the pick goes to the
        // external images collection of MediaStore.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        try {
            LogUtils3.log("getFromPhoto", "startImageChoose", "");
            curRequest = getRequestCode();
            mRequestCode = curRequest + PIC_REQUEST;
            activity.startActivityForResult(intent, mRequestCode);
        } catch (ActivityNotFoundException e) {
            onJSFail(-9, activity.getString(R.string.passport_group_gallery_not_found));
        }
    }

    /**
     * 存储权限被拒绝
     */
    private void storagePermissionDenied() {
        // Decides how to answer a denied storage request: the settings dialog is shown only when
        // neither the first check nor this re-check returned -7, and otherwise -5 is sent. Without
        // a guard it only logs and returns.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b75c276a54683b42eca3c810cfacb00b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b75c276a54683b42eca3c810cfacb00b");
            return;
        }

        Activity activity = jsHost() != null ? jsHost().getActivity() : null;
        if (activity == null) {
            onJSFail(-4, Utils.getString(R.string.passport_tips_io_error));
            LogUtils3.log("storagePermissionDenied", "activity is null", "");
            return;
        }

        final IPermissionGuard guard = Privacy.createPermissionGuard();
        if (guard == null) {
            LogUtils3.log("getFromPhoto", "IPermissionGuard is null", "");
            return;
        }

        boolean isNeverShow = false;
        // Re-checked after the denial because the earlier flag only reflects the state before the
        // request.
        int code = guard.checkPermission(activity, "Storage.read", STORAGE_READ_TOKEN);
        LogUtils3.log("storagePermissionDenied", "denied permission, %d", code);
        if (code == -7) {
            isNeverShow = true;
        }
        if (!isShowReadStorageRationale && !isNeverShow) {
            popTipDialog(activity, activity.getString(R.string.passport_no_read_photo_gallery_permission), ACTION_SELECT_PHOTO);
        } else {
            onJSFail(-5, activity.getString(R.string.passport_cancel_select_photo));
        }
    }

    /**
     * 获取拍摄照片Uri
     *
     * @return Uri
     */
    private Uri getPhotoUrl() {

        // Returns the shared photoUri, creating it on first use, so that the camera launch and the
        // result handling see the same URI.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b857e3a61d3e1853c35cbee092cb461", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b857e3a61d3e1853c35cbee092cb461");
        }

        Activity activity = jsHost() != null ? jsHost().getActivity() : null;
        if (activity == null) {
            onJSFail(-4, Utils.getString(R.string.passport_tips_io_error));
            LogUtils3.log("getPhotoUrl", "activity is null", "");
            return null;
        }

        if (photoUri == null) {
            LogUtils3.log("getPhotoUrl", " getPhotoUrl 1 ->" + photoUri, "activity is null");
            photoUri = getOutputMediaFileUri();
        }

        LogUtils3.log("getPhotoUrl", " getPhotoUrl 2 ->" + photoUri, "");

        return photoUri;
    }

    /**
     * Makes a timestamped file URI in the app's external storage directory; ".jpg" is appended
     * only on Q and above. Below N a null file gives a null URI, while from N on the file is
     * passed to FileUriUtils.getFileUri.
     */
    private Uri getOutputMediaFileUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e6a49d79481828897de515ea6822052", 4611686018427387904L)) {
            return (Uri) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e6a49d79481828897de515ea6822052");
        }

        File file = getOutputMediaFile( Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q? DATE_FORMAT.format(new Date())+ ".jpg":DATE_FORMAT.format(new Date()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileUriUtils.getFileUri(file);
        }
        return file == null ? null : Uri.fromFile(file);
    }

    /**
     * From N on, this returns what FileUriUtils.isOwnProviderUri reports for the URI; below N it
     * checks the path taken from the URI's scheme-specific part.
     */
    public static boolean isFileExist(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "52f720cd9bfbcf256b63a1cde34affc2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "52f720cd9bfbcf256b63a1cde34affc2");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileUriUtils.isOwnProviderUri(uri);
        } else {
            return FileUtils.isFileExist(uri.getSchemeSpecificPart());
        }
    }

    private File getOutputMediaFile(String fileName) {

        if (PatchProxy.isSupport(new Object[]{fileName}, this, changeQuickRedirect, false, "1952c6c20df9afc7c32f44ca5f4dd251", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{fileName}, this, changeQuickRedirect, false, "1952c6c20df9afc7c32f44ca5f4dd251");
        }

        // With no sdcard there is nowhere to write, so null is returned and callers see a null
        // file.
        if (!SdcardUtils.isSdcardAvailable()) {
            LogUtils3.log("getOutputMediaFile", "no sdcard ", "");
            return null;
        }

        //使用CIPStorageCenter进行文件管理，规范化文件缓存目录
        File mediaStorageDir = CIPStorageCenter.requestExternalFilePath((jsHost() != null ? jsHost().getActivity() : null), "passport", "meituan", StorageConfig.DEFAULT);

        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }

    /**
     * Processes the captured photo while a progress dialog is shown, then starts cropping it.
     * Nothing happens when the activity is missing or finishing.
     */
    private void progressCameraPhoto(final Uri uri) {

        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "a6e64455bb5941da562bcc5edfbd5021", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "a6e64455bb5941da562bcc5edfbd5021");
            return;
        }

        Activity activity = jsHost() != null ? jsHost().getActivity() : null;

        if (uri != null) {
            if (activity != null && !activity.isFinishing()) {
                final Activity finalActivity = activity;
                CropImageTask cropTask = new CropImageTask(new CropImageTask.CropTaskListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void cropImage() {

                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bcfa0b08e8ae9b9b38fcd0063dd890c", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bcfa0b08e8ae9b9b38fcd0063dd890c");
                            return;
                        }
                        // Works on the captured URI with the 120x120 target size; cropping later
                        // uses the same URI.
                        PortraitImageUtils.compressPortrait(finalActivity, uri, REQ_WIDTH, REQ_HEIGHT);
                    }

                    @Override
                    public void onCropFinished() {

                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2bda1b308c2ddc346511d456f64ed44", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2bda1b308c2ddc346511d456f64ed44");
                            return;
                        }
                        // Skipped when the activity is finishing, so no crop is launched into a
                        // closing screen.
                        if (!finalActivity.isFinishing()) {
                            UploadPortraitJSHandler.this.cropImage(uri);
                            // Clearing the static target makes the next capture use a new file.
                            photoUri = null;
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        }
                    }
                });
                // The dialog is cancelable; cancelling it stops the task and reports -5 as a
                // cancelled capture.
                progressDialog = ProgressDialog.show(activity, finalActivity.getString(R.string.passport_pic_processing), null, true, true, new DialogInterface.OnCancelListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cropTask.cancel(true);
                        onJSFail(-5, finalActivity.getString(R.string.passport_cancel_take_picture));
                    }
                });
                progressDialog.setCanceledOnTouchOutside(false);
                // Started after progressDialog is assigned, so onCropFinished has a dialog to
                // dismiss.
                cropTask.execute();
            }
        }
    }

    /**
     * Final step of both flows: a successful crop upload answers the JS call and reports success,
     * while an error forwards AvatarCropLoader's status and message through onJSFail.
     */
    public AvatarCropLoader.CropResultListener uploadListener = new AvatarCropLoader.CropResultListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCropSuccess() {

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc9faef350a85d614c42e7275aded29a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc9faef350a85d614c42e7275aded29a");
                return;
            }

            jsCallback();

            ChangePortraitReport.reportChangePortraitSuccess();
        }

        @Override
        public void onCropError(int status, String msg) {

            onJSFail(status, msg);
        }
    };

    /**
     * Entry point to cropping for both flows; a null URI is logged and ignored.
     */
    private void cropImage(Uri imgPath) {

        if (PatchProxy.isSupport(new Object[]{imgPath}, this, changeQuickRedirect, false, "acdf78ca235c034a464f59641b2f729b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imgPath}, this, changeQuickRedirect, false, "acdf78ca235c034a464f59641b2f729b");
            return;
        }

        LogUtils3.log("cropImage", " cropImage imgPath=" + ((imgPath == null) ? "null" : imgPath.toString()), "");

        if (imgPath != null) {
            this.startPhotoCrop(imgPath);
        }
    }

    /**
     * Builds and launches the system crop intent. A foreign content URI is first copied into app
     * storage so that the URI handed to the crop app comes from FileUriUtils.
     */
    private void startPhotoCrop(Uri imgPath) {
        if (PatchProxy.isSupport(new Object[]{imgPath}, this, changeQuickRedirect, false, "94066d0e66b6c4bfc8d14803480a845a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imgPath}, this, changeQuickRedirect, false, "94066d0e66b6c4bfc8d14803480a845a");
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && "content".equals(imgPath.getScheme()) && !FileUriUtils.isOwnProviderUri(imgPath)) { // 不是own URI，复制到私有目录
            try {
                // The copy gets its own timestamped file name, with the same ".jpg" rule as the
                // camera target.
                File outputFile = getOutputMediaFile(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?  DATE_FORMAT.format(new Date())+ ".jpg" : DATE_FORMAT.format(new Date()));
                FileUriUtils.copyUriToFile(imgPath, outputFile, STORAGE_READ_TOKEN);
                imgPath = FileUriUtils.getFileUri(outputFile);
            } catch (Exception e) {
                LogUtils3.log("startPhotoCrop ", ", e =" + e.getMessage(), e.getCause() != null ? e.getCause().getMessage() : "");
                // A failed copy logs, reports -4 and returns, so the crop is not started.
                onJSFail(-4, Utils.getString(R.string.passport_tips_io_error));
                return;
            }
        } // else own uri

        // The crop asks for a 1:1 aspect ratio with 360x360 output and allows scaling up.
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(imgPath, "image/*");
        intent.putExtra(EXTRA_INTENT_KEY_CROP, "true");
        intent.putExtra(EXTRA_INTENT_KEY_ASPECT_X, 1);
        intent.putExtra(EXTRA_INTENT_KEY_ASPECT_Y, 1);
        intent.putExtra(EXTRA_INTENT_KEY_OUTPUT_X, 360);
        intent.putExtra(EXTRA_INTENT_KEY_OUTPUT_Y, 360);
        intent.putExtra(EXTRA_INTENT_KEY_SCALE, true);
        intent.putExtra(EXTRA_INTENT_KEY_SCALE_UP, true);

        // Inline bitmap data is requested only when Utils.needReturnCropData() is true and the
        // device runs R or later; that is the case the extras branch in onActivityResult reads.
        boolean hasSavePath = Utils.needReturnCropData() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        if (hasSavePath) {
            intent.putExtra(EXTRA_INTENT_KEY_RETURN_DATA, true);
        } else {
            intent.putExtra(EXTRA_INTENT_KEY_RETURN_DATA, false);
        }

        // Each crop gets a new output file, so the later existence check refers to this crop's
        // output.
        ensureImageUrl();
        LogUtils3.log("startPhotoCrop", " startPhotoCrop: imageUri=" + imageUri, "");
        intent.putExtra(EXTRA_INTENT_KEY_MEDIA_OUTPUT, imageUri);

        intent.putExtra(EXTRA_INTENT_KEY_OUTPUT_FORMAT, Bitmap.CompressFormat.JPEG.toString());
        // The grant flags apply to the intent's data and to its ClipData URIs, so the ClipData
        // entry is what lets the crop app write to imageUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setClipData(ClipData.newRawUri(EXTRA_INTENT_KEY_MEDIA_OUTPUT, imageUri));

        Activity activity = jsHost() != null ? jsHost().getActivity() : null;
        if (activity != null) {
            try {
                // A new base is drawn for each launch, so the crop result is matched only against
                // this request.
                curRequest = getRequestCode();
                mRequestCode = curRequest + CROP_REQUEST;
                activity.startActivityForResult(intent, mRequestCode);
            } catch (Exception e) {
                // A failed launch is logged and reported as -4.
                LogUtils3.log("startPhotoCrop", ", e =" + e.getMessage(), e.getCause() != null ? e.getCause().getMessage() : "");
                onJSFail(-4, activity.getString(R.string.passport_tips_io_error));
            }
        }
    }

    /**
     * Sets imageUri to a new output file URI. Below N a missing sdcard leaves it null, which the
     * crop result later reports as -51.
     */
    private void ensureImageUrl() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "510587c1aa27c29733292da2b268c845", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "510587c1aa27c29733292da2b268c845");
            return;
        }

        Activity activity = jsHost() != null ? jsHost().getActivity() : null;
        if (activity == null) {
            onJSFail(-4, Utils.getString(R.string.passport_tips_io_error));
            return;
        }

        imageUri = getOutputMediaFileUri();
    }

    /**
     * 确保Manifest<uses-permission android:name="android.permission.CAMERA" /> 权限存在情况
     */
    private boolean isCameraEnable() {
        // Opens a camera handle through Privacy only to see whether that succeeds; the handle is
        // released at once, and only a Throwable makes the result false.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ee90bdaef973935e3f8a211ae477693", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ee90bdaef973935e3f8a211ae477693");
        }

        PrivacyCamera privacyCamera;
        try {
            privacyCamera = Privacy.createCamera(CAMERA_TOKEN, 0);
        } catch (Throwable e) {
            return false;
        }
        if (privacyCamera != null) {
            privacyCamera.release();
        }
        return true;
    }

    /**
     * Shows a non-cancelable dialog that either opens this app's settings page or reports -5 with
     * the cancel message for actionType. Nothing is shown for a missing or finishing activity.
     */
    private void popTipDialog(final Activity activity, String message, final String actionType) {

        if (PatchProxy.isSupport(new Object[]{activity, message, actionType}, this, changeQuickRedirect, false, "5f47c3d0a81e6de80fdbc46c0ade50c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, message, actionType}, this, changeQuickRedirect, false, "5f47c3d0a81e6de80fdbc46c0ade50c4");
            return;
        }

        if (activity != null && !activity.isFinishing()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.passport_upload_portrait_dialog);
            builder.setCancelable(false);
            builder.setMessage(message);
            builder.setPositiveButton(activity.getString(R.string.passport_group_permission_btn_ok), (dialog, which) -> {
                if (PatchProxy.isSupport(new Object[]{activity, dialog, new Integer(which)}, null, changeQuickRedirect, true, "88b4c6b9dd6fac56e19ad598397bd3f8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{activity, dialog, new Integer(which)}, null, changeQuickRedirect, true, "88b4c6b9dd6fac56e19ad598397bd3f8");
                    return;
                }
                // Opens the application details settings page for this package.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(intent, REQUEST_CODE_PERMISSION_CAMER_FOR_PHOTO);
            });
            builder.setNegativeButton(activity.getString(R.string.passport_group_permission_btn_cancel), (dialog, which) -> {
                if (PatchProxy.isSupport(new Object[]{actionType, activity, dialog, new Integer(which)}, this, changeQuickRedirect, false, "4d9461ace0a8c53f30044e94ad02b1fc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{actionType, activity, dialog, new Integer(which)}, this, changeQuickRedirect, false, "4d9461ace0a8c53f30044e94ad02b1fc");
                    return;
                }
                // Any actionType other than takePhoto gets the select-photo cancel message.
                if (TextUtils.equals(ACTION_TAKE_PHOTO, actionType)) {
                    onJSFail(-5, activity.getString(R.string.passport_cancel_take_picture));
                } else {
                    onJSFail(-5, activity.getString(R.string.passport_cancel_select_photo));
                }
            });
            // Finishing is checked again just before showing the dialog.
            if (!activity.isFinishing()) {
                builder.create().show();
            }
        }
    }

    /**
     * Single failure path for the handler: it sends the code and message to the page as a
     * KNBJsErrorInfo and reports the same pair as a failed portrait change.
     */
    private void onJSFail(int code, String message) {
        if (PatchProxy.isSupport(new Object[]{code, message}, this, changeQuickRedirect, false, "abe406e9c50d2a7f534df466e6482abe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{code, message}, this, changeQuickRedirect, false, "abe406e9c50d2a7f534df466e6482abe");
            return;
        }

        jsCallbackError(new KNBJsErrorInfo(code, message));

        ChangePortraitReport.reportChangePortraitFailed(code, message);
    }

    @Override
    public String getSignature() {
        return "hiL5dT4a7NHDtEAMRuba8NDv61TPC1ZYrz2hkpdTk8myHfI7w9H1JxEqXTUh41rsbprbocZfka+emWb7BePvuQ==";
    }

}
