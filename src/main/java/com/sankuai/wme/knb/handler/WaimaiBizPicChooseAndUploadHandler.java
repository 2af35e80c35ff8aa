/*
 * Bridges a web page's request to pick or take a photo, optionally crop it, then upload it and
 * report the progress back to the page. exec parses the JSON arguments into OpenImageData and asks
 * for camera and storage permission. It then opens a chooser that mixes gallery and camera apps,
 * using request code REQUEST_IMAGE_OK. onActivityResult turns the returned Uri into a file path
 * and either starts a crop activity (REQUEST_CODE_CUT) or calls uploadAndEncode directly. The
 * upload task answers through the two listeners built in exec, which shape each event into the
 * same four-key JSON. The fields mImageUri, mResultUri, openImageData and startTime carry state
 * between these asynchronous steps.
 */
package com.sankuai.wme.knb.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.util.ApplicationUtil;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DeviceUtil2;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import meituan.permission.PermissionCallback;
import meituan.permission.PermissionChecker2;
import meituan.permission.PermissionDialogs;

/**
 * 打开相机/相册选择上传图片.
 */
@Keep
public class WaimaiBizPicChooseAndUploadHandler extends TakeoutBaseJsHandler {
    /**
     * Request code for the combined gallery/camera chooser; onActivityResult switches on it to
     * know the result is the chosen or captured image.
     */
    public static final int REQUEST_IMAGE_OK = 10000;
    /**
     * Request code for the crop activity started by clipPhoto; its result means the cropped file
     * at mResultUri is ready to upload.
     */
    public static final int REQUEST_CODE_CUT = 10001;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String TAG;
    /**
     * File Uri that camera apps write into through EXTRA_OUTPUT; it is recreated each time
     * permission is granted and read back when a camera result returns without data.
     */
    public Uri mImageUri;
    public Activity mActivity;
    /**
     * Set just before each upload starts so onSuccess can log the elapsed milliseconds.
     */
    public long startTime;
    /**
     * Uri of the image being uploaded: the gallery Uri, the camera Uri or the crop output. Every
     * upload path in onActivityResult sets it before uploadAndEncode, and onEncoded reads it for
     * localUrl.
     */
    public Uri mResultUri;
    public ImageUploadTask2.UploadCallback mUploadListener;
    public ImageUploadTask2.Base64Listener mDecodingListener;
    /**
     * Parsed bridge arguments; most later steps read it without a null check, so they rely on exec
     * having returned early when parsing failed.
     */
    public OpenImageData openImageData;

    static {
        Paladin.record(-7608042219018269864L);
        TAG = WaimaiBizPicChooseAndUploadHandler.class.getSimpleName();
    }

    /**
     * Entry point for each bridge call. It returns silently without a callback if there is no
     * Activity or the arguments fail validation. The listeners are built before the picker opens,
     * because any later upload hands them to the task.
     */
    @Override
    public void exec() {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.pictureChooseAndUpload");
        mActivity = jsHost().getActivity();
        if (mActivity == null || !validateArgs()) {
            return;
        }

        // Receives the upload task's events and turns each into the {imageData, localUrl, queueId,
        // progress} object the page expects.
        mUploadListener = new ImageUploadTask2.UploadCallback() {

            @Override
            public void onSuccess(String json, long queueId) {
                try {
                    AppLogger.logDebug("OpenImagePickerCommand upload SUCCESS id : " + queueId + ",json:" + json);
                    JsonParser parser = new JsonParser();
                    // The server reply must parse as a JSON object; a non-object or malformed body
                    // throws here and is reported through the catch block below.
                    JsonObject jsonObject = parser.parse(json).getAsJsonObject();
                    handleBack(jsonObject);
                    long endTime = System.currentTimeMillis();
                    saveUploadLog(mActivity, "success", "uploadTime:" + (endTime - startTime), TAG, "UploadTask");
                } catch (Exception e) {
                    // Any failure while parsing or handling the reply becomes an error callback
                    // with code -3 and progress -1, and the raw reply is logged.
                    saveLog("60000006", "upload_json", "upload_exception", json);
                    saveUploadLog(mActivity, "error", "Exception：" + e, TAG, "UploadTask");
                    AppLogger.logThrowableWithTag(e);
                    JsonObject result = new JsonObject();
                    result.addProperty("imageData", "");
                    result.addProperty("localUrl", "");
                    result.addProperty("queueId", queueId);
                    result.addProperty("progress", -1);
                    errorBack(result, -3, "Exception：" + e);
                }
            }

            @Override
            public void onError(String msg, long queueId) {
                // Upload failures use the same -3 code and progress -1 marker as the parse failure
                // in onSuccess. The upload log is written only when an upload URL was configured.
                JsonObject result = new JsonObject();
                result.addProperty("imageData", "");
                result.addProperty("localUrl", "");
                result.addProperty("queueId", queueId);
                result.addProperty("progress", -1);
                errorBack(result, -3, msg);

                if (openImageData != null && !TextUtils.isEmpty(openImageData.serverApi)) {
                    saveUploadLog(mActivity, "error", "onError：" + msg, TAG, "UploadTask");
                }
            }

            @Override
            public void onProgress(float progress, long queueId) {
                // When the Robust patch proxy reports a patch for this method, the call is
                // dispatched there and the body below is skipped; the same guard heads several
                // methods here.
                if (PatchProxy.isSupport(new Object[]{new Float(progress), new Long(queueId)}, this, changeQuickRedirect, false, "58f0f3f2180c810c890c6156fd30ad84", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Float(progress), new Long(queueId)}, this, changeQuickRedirect, false, "58f0f3f2180c810c890c6156fd30ad84");
                    return;
                }

                JsonObject result = new JsonObject();
                result.addProperty("imageData", "");
                result.addProperty("localUrl", "");
                result.addProperty("queueId", queueId);
                // The task reports progress as a fraction; scaling gives a whole percentage, for
                // example 0.5 becomes 50, and the cast truncates rather than rounds.
                result.addProperty("progress", (int)(progress * 100));
                callbackFunction(result);
            }

        };

        // Called with the image's Base64 text. It sends the data together with mResultUri as
        // localUrl, with queueId and progress both 0.
        mDecodingListener = new ImageUploadTask2.Base64Listener() {
            @Override
            public void onEncoded(String base64) {
                JsonObject result = new JsonObject();
                result.addProperty("imageData", base64);
                result.addProperty("localUrl", mResultUri.toString());
                result.addProperty("queueId", 0);
                result.addProperty("progress", 0);
                callbackFunction(result);
            }
        };

        try {
            // Gson fills the fields from the argument JSON. Fields missing from the JSON keep
            // their initial values, so from stays "h5" and queueId stays 0 unless given.
            openImageData = new Gson().fromJson(jsBean().args, OpenImageData.class);
        } catch (Exception e) {
            AppLogger.logError(TAG, "OpenImagePickerCommand.onExecute error when create openImageData, e:" + e, new Object[0]);
        }

        // Covers both a parse exception and a null result; nothing is opened and the page gets no
        // callback.
        if (openImageData == null) {
            AppLogger.logInfo(TAG, "openImageData null " + jsBean().args);
            return;
        }

        // The scene token is passed on for the permission request and later for the
        // privacy-checked content resolver in getImagePath.
        openImagePicker(mActivity, openImageData.sceneToken);
    }

    /**
     * Handles results for both request codes. A cancel answers the page with code -1, any other
     * non-OK result is ignored, and an OK result follows the crop flag and whether the returned
     * Intent carries a data Uri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancel is checked first, so backing out of either the chooser or the crop screen sends
        // the same "user cancelled" callback.
        if (resultCode == Activity.RESULT_CANCELED) {
            callBack(-1, "用户取消");
            return;
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        String imagePath;
        switch (requestCode) {
            case REQUEST_IMAGE_OK:
                // With cropping on, both the gallery and the camera branch end in clipPhoto, which
                // starts a second activity; the upload happens only after its REQUEST_CODE_CUT
                // result.
                if (openImageData.isCropNeeded) {
                    // 选图后裁剪
                    if (data != null && !TextUtils.isEmpty(data.getDataString())) {
                        // A non-empty data string means a gallery app returned a Uri. A file Uri
                        // gives its path directly, while other Uris are resolved through the media
                        // store.
                        saveLogWithParam("click", "picture_choose_photos");
                        mResultUri = data.getData();
                        if (mResultUri.getScheme().equals("file")) {
                            imagePath = mResultUri.getPath();
                        } else {
                            imagePath = getImagePath(mActivity, mResultUri);
                        }
                        if (!isPathLegal(imagePath)) {
                            return;
                        }
                        clipPhoto(imagePath);
                    } else {
                        // No data Uri means the image came from a camera app, which wrote it to
                        // mImageUri as set up in openImagePicker.
                        saveLogWithParam("click", "picture_choose_camera");
                        if (mImageUri.getScheme().equals("file")) {
                            imagePath = mImageUri.getPath();
                        } else {
                            imagePath = getImagePath(mActivity, mImageUri);
                        }
                        if (!isPathLegal(imagePath)) {
                            return;
                        }
                        clipPhoto(imagePath);
                    }
                } else {
                    // 选图后不裁剪
                    if (data != null && !TextUtils.isEmpty(data.getDataString())) {
                        saveLogWithParam("click", "picture_choose_photos");
                        mResultUri = data.getData();
                        if (mResultUri.getScheme().equals("file")) {
                            imagePath = mResultUri.getPath();
                        } else {
                            imagePath = getImagePath(mActivity, mResultUri);
                        }
                        if (!isPathLegal(imagePath)) {
                            return;
                        }
                        uploadAndEncode(new File(imagePath));
                    } else {
                        saveLogWithParam("click", "picture_choose_camera");
                        // mResultUri must point at the camera file here so that onEncoded reports
                        // it as localUrl.
                        mResultUri = mImageUri;
                        if (mResultUri == null) {
                            return;
                        }
                        if ("file".equals(mResultUri.getScheme())) {
                            imagePath = mResultUri.getPath();
                        } else {
                            imagePath = getImagePath(mActivity, mResultUri);
                        }
                        if (!isPathLegal(imagePath)) {
                            return;
                        }
                        uploadAndEncode(new File(imagePath));
                    }
                }
                break;
            case REQUEST_CODE_CUT:
                // clipPhoto replaced mResultUri with the crop output file, so this uploads the
                // cropped image, not the source.
                uploadAndEncode(new File(mResultUri.getPath()));
                break;
            default:
                break;
        }

    }

    /**
     * Treats an empty path as a failed lookup: it shows a toast, writes an error log and stops the
     * flow without calling back to the page.
     */
    private boolean isPathLegal(String imagePath) {
        if (PatchProxy.isSupport(new Object[]{imagePath}, this, changeQuickRedirect, false, "f5e549403d38e4155e41eb1dbe5fae73", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{imagePath}, this, changeQuickRedirect, false, "f5e549403d38e4155e41eb1dbe5fae73");
        }

        if (TextUtils.isEmpty(imagePath)) {
            ToastUtils2.showToast((Context) mActivity, "保存图片失败");
            saveUploadLog(mActivity, "error", "picture_path_error", TAG, "CAMERA_AND_ALBUM");
            return false;
        }
        return true;
    }

    /**
     * Requests camera and write-storage permission, then shows one chooser. The chooser offers a
     * gallery pick plus one explicit capture Intent per installed camera app. A denial is only
     * logged, with no callback to the page.
     */
    private void openImagePicker(final Activity activity, String sceneToken) {
        if (PatchProxy.isSupport(new Object[]{activity, sceneToken}, this, changeQuickRedirect, false, "e7e825625af1e078001a6aadd615a09e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, sceneToken}, this, changeQuickRedirect, false, "e7e825625af1e078001a6aadd615a09e");
            return;
        }

        // A missing token only raises a debug-build dialog; the permission request below still
        // runs with the empty token.
        if (TextUtils.isEmpty(sceneToken) && AppEnv.isDebugMode()) {
            PermissionDialogs.showPrivacyApiTipDialog(activity, "请传入token（tokenId is null）");
        }

        String appName = ApplicationUtil.getAppName(AppEnv.getAppContext());
        String toast = AppEnv.getAppContext().getString(R.string.knb_permission_camera_failure_toast, appName, appName);
        // The two permission names are requested together, so the callback below receives a single
        // permit flag for both.
        PermissionChecker2.requestPermissionListWithRationale(activity, Arrays.asList(new String[]{"Camera", "Storage.write"}), sceneToken,
                true, toast, false, new PermissionCallback() {
                    @Override
                    public void onResult(boolean permit, int requestCode) {
                        if (permit) {

                            // A fresh target file per chooser launch; every camera Intent below
                            // gets this same Uri as EXTRA_OUTPUT.
                            File tempFile = FileUtil2.createPhotoFile();
                            mImageUri = Uri.fromFile(tempFile);
                            List<Intent> paramIntentList = new ArrayList<>();
                            // 拍照
                            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Each camera activity found gets its own copy of the capture Intent,
                            // pinned to that component, so it can appear in the chooser next to
                            // the gallery option.
                            List<ResolveInfo> listInfo = activity.getPackageManager().queryIntentActivities(intentCamera, 0);
                            for (ResolveInfo resolveInfo : listInfo) {
                                String packageName = resolveInfo.activityInfo.packageName;
                                Intent iCamera = new Intent(intentCamera);
                                iCamera.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                                iCamera.setPackage(packageName);
                                iCamera.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                                paramIntentList.add(iCamera);
                            }
                            // 选择照片
                            Intent intentPick;
                            // Above KitKat (API 20 and up) the picker uses ACTION_GET_CONTENT,
                            // otherwise ACTION_PICK, both over external images and limited to
                            // image MIME types.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                                intentPick = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            } else {
                                intentPick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            }
                            intentPick.setType("image/*");
                            final Intent chooserIntent = Intent.createChooser(intentPick, "选择图片");
                            // 添加拍照
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, paramIntentList.toArray(new Parcelable[0]));
                            // The camera Intents were attached as EXTRA_INITIAL_INTENTS, so one
                            // result with REQUEST_IMAGE_OK arrives whichever source the user
                            // picks.
                            activity.startActivityForResult(chooserIntent, REQUEST_IMAGE_OK);

                            saveLogWithParam("view", "picture_show_action_sheet");
                        } else {
                            // Denial writes an error report and nothing else, so the page is not
                            // told.
                            saveUploadLog(mActivity, "error", "拍照前需要您授予相机、存储权限，否则拍照功能不可用，请开启权限后再使用", TAG, "CAMERA_AND_ALBUM");
                        }
                    }
                });
    }

    /**
     * 裁剪.
     */
    private void clipPhoto(String path) {
        if (PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "cc473c12c9f975d5a9d09ee25e6ce14a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "cc473c12c9f975d5a9d09ee25e6ce14a");
            return;
        }

        try {
            // The crop output file is created first and stored in mResultUri, so the
            // REQUEST_CODE_CUT result knows where the cropped image is.
            mResultUri = Uri.fromFile(FileUtil2.createPhotoFile());
            Intent intent = new Intent("com.android.camera.action.CROP");
            Uri contentFileUri = FileUtil2.getShareUri(mActivity, new File(path), intent);
            intent.setDataAndType(contentFileUri, "image/*");

            // The crop ratio defaults to 4:3 when aspectRatio is empty.
            int outputX = 4;
            int outputY = 3;
            String aspectRatio = openImageData.aspectRatio;
            if (!TextUtils.isEmpty(aspectRatio)) {
                // Splitting on non-digits takes the first and last numbers, so "16:9" gives 16 and
                // 9. A value with no separator such as "43" yields one part, and then the first
                // and last characters are used, giving 4 and 3.
                String[] parts = aspectRatio.split("\\D+");
                outputX = Integer.parseInt(parts.length > 1 ? parts[0] : aspectRatio.substring(0, 1));
                outputY = Integer.parseInt(parts.length > 1 ? parts[parts.length - 1] : aspectRatio.substring(aspectRatio.length() - 1, aspectRatio.length()));
            }
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", outputX);
            intent.putExtra("aspectY", outputY);
            intent.putExtra("output", mResultUri);
            mActivity.startActivityForResult(intent, REQUEST_CODE_CUT);
        } catch (ActivityNotFoundException e) {
            // Without a crop activity on the device the error is only logged; no upload or
            // callback follows.
            AppLogger.logError(TAG, "clipPhoto: " + "Your device doesn't support the crop action!", new Object[0]);
        }
    }

    /**
     * Resolves a content Uri to a file path through the privacy-checked resolver and returns an
     * empty string on any failure. On Xiaomi devices it first reads the DATA column of the Uri
     * itself. Otherwise, or when that is empty, it takes column 0 as a document id and looks that
     * id up in the external image table.
     */
    public String getImagePath(Context context, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{context, uri}, this, changeQuickRedirect, false, "2e1496ae3afc971d2309e8a7c096aa98", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, uri}, this, changeQuickRedirect, false, "2e1496ae3afc971d2309e8a7c096aa98");
        }
        // Without a resolver for this scene token no lookup is possible, and the caller's
        // empty-path check stops the flow.
        PrivacyContentResolver resolver = Privacy.createContentResolver(context, openImageData.sceneToken);
        if (resolver == null) {
            return "";
        }
        if (DeviceUtil2.isXiaomi()) {
            String path = "";
            String[] projection = new String[]{MediaStore.Images.Media.DATA};
            String selection = null;
            String[] selectionArgs = null;
            String sortOrder = null;
            try (final Cursor query = resolver.query(uri, projection, selection,
                    selectionArgs, sortOrder)) {
                if (query != null && query.moveToFirst()) {
                    path = query.getString(0);
                }
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }

            if (!TextHighlightUtils.isEmptyOrNullText(path)) {
                return path;
            }
        }
        Cursor cursor = null;
        try {
            // The query is made with a null projection, so column 0 is whatever the provider puts
            // first; its value is used as the id source below.
            cursor = resolver.query(uri, null, null, null, null);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        if (cursor != null && cursor.moveToFirst()) {
            String wholeID = cursor.getString(0);
            if (TextUtils.isEmpty(wholeID)) {
                if (cursor != null) {
                    cursor.close();
                }
                return "";
            }
            // Keeps the text after the last colon, so "image:1234" gives "1234"; with no colon
            // lastIndexOf returns -1 and the whole value is kept.
            String id = wholeID.substring(wholeID.lastIndexOf(":") + 1);
            String selection = MediaStore.Images.Media._ID + " = ? ";
            String[] selectionArgs = {id};
            cursor.close();
            // The first cursor is closed before being replaced by the lookup of that _ID in the
            // external images table, where the DATA column holds the path.
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                String imagePath = "";
                try {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    imagePath = cursor.getString(columnIndex);
                } catch (Exception e) {
                    saveUploadLog(mActivity, "error", "Image path with exception position:" + e, TAG, "picture_path_exception");
                    AppLogger.logExceptionTagged(TAG, e);
                } finally {
                    cursor.close();
                }
                return imagePath;
            }
            AppLogger.logDebug("OpenImagePickerCommand. getImagePath cursor == null");
            if (cursor != null) {
                cursor.close();
            }
            return "";
        }
        AppLogger.logDebug("OpenImagePickerCommand. getImagePath cursor == null");
        if (cursor != null) {
            cursor.close();
        }
        return "";
    }

    /**
     * Starts the upload of one file, recording startTime for onSuccess, and then at once tells the
     * page a local image for this queueId exists.
     */
    public void uploadAndEncode(File file) {
        startTime = System.currentTimeMillis();
        // Both listeners are passed to the task, so upload events and the Base64 result come back
        // through the callbacks built in exec.
        ImageUploadTask2 task = new ImageUploadTask2(mUploadListener, mDecodingListener, false, openImageData.queueId, true);

        HashMap<String, String> imageParam = new HashMap<>();
        imageParam.put("url", openImageData.serverApi);
        imageParam.put("imgSize", String.valueOf(openImageData.maxUploadFileSize));

        // The file entry is left null when the path string is empty.
        HashMap<String, String> pictureMap = null;
        if (!TextUtils.isEmpty(file.toString())) {
            pictureMap = new HashMap<>();
            pictureMap.put("imageFile", file.toString());
        }

        // The task receives three maps in a fixed order: the endpoint and size limit, a copy of
        // the extra API parameters or null, then the file map.
        task.execute(new HashMap[]{imageParam, openImageData.apiParameters != null ? new HashMap<>(openImageData.apiParameters) : null, pictureMap});
        // Sent right after the upload starts, before any task event, with progress -1 and empty
        // image fields.
        notifyCallBack(openImageData.queueId);
    }

    /**
     * Sends the placeholder event with progress -1 that tells the page to create a local image
     * entry for this queueId.
     */
    public void notifyCallBack(long queueId) {
        if (PatchProxy.isSupport(new Object[]{queueId}, this, changeQuickRedirect, false, "b38faab342b3386f5fef98c5a90dfe1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{queueId}, this, changeQuickRedirect, false, "b38faab342b3386f5fef98c5a90dfe1a");
            return;
        }

        // 通知h5生成本地图片
        JsonObject result = new JsonObject();
        result.addProperty("imageData", "");
        result.addProperty("localUrl", "");
        result.addProperty("queueId", queueId);
        result.addProperty("progress", -1);
        callbackFunction(result);
    }

    /**
     * Wraps the five-argument saveLog with fixed code and module values, passing the event type
     * and name.
     */
    private void saveLogWithParam(String type, String param) {
        if (PatchProxy.isSupport(new Object[]{type, param}, this, changeQuickRedirect, false, "c534711b9bbb152d756489c9266587ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, param}, this, changeQuickRedirect, false, "c534711b9bbb152d756489c9266587ac");
            return;
        }
        saveLog("40000002", "call_mtnb_native_module", type, param, null);
    }

    public void saveLog(String code, String info) {
        SeedManager.getInstance().logService.saveLog(code, info);
    }

    public void saveLog(String code, String module, String action, String info) {
        SeedManager.getInstance().logService.saveLog(code, module, action, info);
    }

    /**
     * Forwards to the PM log service with an extra value and optional further values.
     */
    public void saveLog(String code, String module, String action, String info, String extra, String... extras) {
        SeedManager.getInstance().logService.savePmLogWithInfo(code, module, action, info, extra, extras);
    }

    /**
     * Passes photo flow status reports to PhotoReporter, the channel used for upload and path
     * errors in this file.
     */
    public void saveUploadLog(Context context, String status, String message, String tag, String type) {
        PhotoReporter.reportPhotoEvent(context, status, message, tag, type);
    }

    /**
     * Only callers marked "h5" get progress and encode events. Error and cancel callbacks go
     * through errorBack and callBack directly and skip this check.
     */
    private void callbackFunction(JsonObject data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2c9fd447f840de46eadfcf43ecfd579b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2c9fd447f840de46eadfcf43ecfd579b");
            return;
        }

        if (OpenImageData.FROM_H5.equals(openImageData.from)) {
            callBack(data);
        }
    }

    //region 参数类型定义

    @Keep
    public static class OpenImageData {
        /**
         * Static field that the Robust patch guard reads for this type.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /*
         * 通过queueId来区分不同上传请求
         * queueId不传的时候默认为0
         */
        public long queueId;

        public static final String FROM_H5 = "h5";
        public static final String FROM_MRN = "mrn";
        /**
         * Defaults to "h5", which callbackFunction needs before it forwards events; any other
         * value, such as "mrn", receives no progress or encode events.
         */
        public String from = FROM_H5;

        // 图片上传接口URL
        public String serverApi;
        /**
         * Copied into a new map before the upload, so the task never gets this map itself.
         */
        public Map<String, String> apiParameters;
        /**
         * Sent to the task as the string "imgSize"; an absent value leaves 0, giving "0".
         */
        public int maxUploadFileSize;
        // false时，不显示裁剪框。
        public boolean isCropNeeded;
        /**
         * Read only when cropping, in clipPhoto, which takes its first and last numbers as the
         * crop ratio.
         */
        public String aspectRatio;
        public String title;
        /**
         * 用户权限，公共模块
         */
        public String sceneToken;

        public String handlerId;
    }
    //endregion
}
