/*
 * Exposes image operations to a bridge. invoke sends each method key to choosing, uploading,
 * clipping, previewing, saving, inspecting or compressing images, and each operation answers
 * through an IModuleResultCallback. Most operations check their argument map, ask MCContext for
 * permissions, do the work in onGranted and pass failures on in onDenied. Choosing spans two
 * calls: chooseImage stores its callback in mBridgeCallback and opens the picker, then
 * onActivityResult downscales and saves each picked image and answers the stored callback.
 * Uploading runs the files through an RxJava stream on an IO scheduler and reports combined
 * success and failure lists.
 */
package com.meituan.doraemon.api.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.imagemanager.base.IMUploadEnvironment;
import com.dianping.imagemanager.utils.uploadphoto.MTChannelUploader;
import com.dianping.imagemanager.utils.uploadphoto.MTUploadPhotoConfig;
import com.dianping.imagemanager.utils.uploadphoto.UploadPhotoInfo;
import com.dianping.imagemanager.utils.uploadphoto.UploadPhotoListener;
import com.dianping.imagemanager.utils.uploadphoto.UploadToken;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentArray;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.upload.DarkWatermarkInfo;
import com.meituan.doraemon.api.upload.SingleImgUploadResult;
import com.meituan.doraemon.api.upload.UploadStatus;
import com.meituan.doraemon.api.utils.BitmapUtil;
import com.meituan.doraemon.api.utils.DataFormatChecker;
import com.meituan.doraemon.api.utils.FileUtils;
import com.sankuai.titans.widget.MediaWidget;
import com.sankuai.titans.widget.PickerBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Left abstract because clipImage and clipImageWithArea have no body here, so each concrete
 * subclass supplies the clipping behaviour while inheriting dispatch and the other operations.
 */
public abstract class MCImageBaseModule extends MCBaseModule {

    /**
     * Returned by getModuleName and used as the log tag in several places, while TAG is used only
     * by the static handleImageScale.
     */
    private static final String MODULE_NAME = "MCImageModule";
    public static final String TAG = "MCImageBaseModule";
    /**
     * Quality handed to BitmapUtil.saveBitmap for every image picked through chooseImage and
     * processed in onActivityResult.
     */
    public static final int IMAGE_QUALITY = 85;
    /**
     * Used by chooseImage when the caller sends no count, and as the upper bound that
     * selectedIdentifiers must fit under in that case.
     */
    public static final int CHOOSE_IMAGE_DEFAULT_MAX_COUNT = 9;
    /**
     * handleImageScale compares each picked image's decoded width and height against these limits
     * to choose a sample size.
     */
    private static final int CHOOSE_IMAGE_MAX_WIDTH_LIMIT = 2048;
    private static final int CHOOSE_IMAGE_MAX_HEIGHT_LIMIT = 2048;

    /**
     * 10 * 60 * 1000 = 600,000 milliseconds, or ten minutes, passed as the third argument of every
     * UploadToken built in uploadImage.
     */
    private static final long validLifeTime = 10 * 60 * 1000;

    /**
     * Holds the chooseImage caller between opening the picker and onActivityResult; the code
     * clears it once it is answered, so a stale result cannot reach a later caller.
     */
    protected IModuleResultCallback mBridgeCallback;
    protected IModuleResultCallback mCropImageCallback;
    private int limitSize;

    public MCImageBaseModule(MCContext mcContext) {
        super(mcContext);
    }

    @Override
    @NonNull
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void invoke(@NonNull String methodKey, IModuleMethodArgumentMap map, IModuleResultCallback callback) {
        // Each key maps to one operation; an unknown key is answered with the not-exist error and
        // also logged, so bad calls show up in code logs.
        switch (methodKey) {
            case "chooseImage":
                chooseImage(map, callback);
                break;
            case "uploadImage":
                uploadImage(map, callback);
                break;
            case "clipImage":
                clipImage(map, callback);
                break;
            case "clipImageWithArea":
                clipImageWithArea(map, callback);
                break;
            case "previewImage":
                previewImage(map, callback);
                break;
            case "saveImageToPhotosAlbum":
                saveImageToPhotosAlbum(map, callback);
                break;
            case "getImageInfo":
                getImageInfo(map, callback);
                break;
            case "compressImage":
                compressImage(map, callback);
                break;
            default:
                ErrorCodeMsg.notExistFunctionCallBack(methodKey, callback);
                MCLog.codeLog(getModuleName(), "MethodKey:" + methodKey);
                break;
        }

    }

    /**
     * Checks that src names an existing file, then after the read permission is granted returns
     * width, height, path, orientation and MIME type.
     */
    private void getImageInfo(IModuleMethodArgumentMap map, IModuleResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (map == null) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        String filePath = map.hasKey("src") ? map.getString("src") : null;
        if (TextUtils.isEmpty(filePath)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        // Existence is checked before asking for permission here, so a missing file fails with
        // 4100 without any permission prompt.
        if (!FileUtils.isFileExist(getContext(), filePath)) {
            ErrorCodeMsg.errorCallBack(4100, callback);
            return;
        }

        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        final String finalFilePath = filePath;
        getMCContext().requestAPIPermissons("getImageInfo", permissions, new IPermissionCallback() {
            @Override
            public void onGranted(String permission) {
                // The src string is turned into a file URI, and the BitmapFactory.Options returned
                // for it supply outWidth, outHeight and outMimeType for the result.
                Uri uri = BitmapUtil.getFileUri(getContext(), Uri.parse(finalFilePath));
                BitmapFactory.Options options = BitmapUtil.getBoundOptionByUri(getContext(), uri);
                IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
                result.putInt("width", options.outWidth);
                result.putInt("height", options.outHeight);
                result.putString("path", finalFilePath);
                // Orientation is read from the raw src path, not from the resolved URI used for
                // the dimensions.
                result.putString("orientation", BitmapUtil.getImageOrientationDesc(finalFilePath));
                result.putString("type", options.outMimeType);
                callback.success(result);
            }

            @Override
            public void onDenied(int errorNo, String permission) {
                callback.fail(errorNo, permission);
            }
        });
    }

    /**
     * Validates src and an optional numeric quality, then after read and write permissions writes
     * a compressed copy and returns its path as tempFilePath.
     */
    private void compressImage(IModuleMethodArgumentMap map, IModuleResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (map == null) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        String filePath = map.hasKey("src") ? map.getString("src") : null;
        if (TextUtils.isEmpty(filePath)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        // Quality defaults to 80 when absent; a present value must be a Number and lie in 0..100
        // inclusive, so 101 or -1 fails with a params error.
        int quality = 80;
        if (map.hasKey("quality")) {
            if (map.getType("quality") != ModuleArgumentType.Number) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }
            quality = map.getInt("quality");
        }
        if (quality < 0 || quality > 100) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        final String finalFilePath = filePath;
        final int fquality = quality;
        getMCContext().requestAPIPermissons("compressImage", permissions, new IPermissionCallback() {
            @Override
            public void onGranted(String permission) {
                // Unlike getImageInfo, existence is checked only after permission is granted, so a
                // missing file fails with 4100 after any prompt.
                if (!FileUtils.isFileExist(getContext(), finalFilePath)) {
                    ErrorCodeMsg.errorCallBack(4100, callback);
                    return;
                }
                // The context's temp path is preferred; when it is empty the output goes under the
                // cache directory in a photo subfolder, the same fallback onActivityResult uses.
                String preferPath = getMCContext().getTempFilePath(null);
                if (TextUtils.isEmpty(preferPath)) {
                    preferPath = BitmapUtil.getCacheDirectory(getContext()) + File.separator + "photo";
                }
                // A null return from BitmapUtil.compressImage is the only failure signal here and
                // is mapped to error 7006.
                String compressedPath = BitmapUtil.compressImage(getContext(), finalFilePath, fquality, preferPath);
                if (compressedPath != null) {
                    IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
                    result.putString("tempFilePath", compressedPath);
                    callback.success(result);
                } else {
                    callback.fail(7006, ErrorCodeMsg.getMsg(7006));
                }
            }

            @Override
            public void onDenied(int errorNo, String permission) {
                callback.fail(errorNo, permission);
            }
        });
    }

    /**
     * Implemented by subclasses; invoke forwards clipImage calls here unchanged.
     */
    public abstract void clipImage(IModuleMethodArgumentMap map, IModuleResultCallback callback);

    public abstract void clipImageWithArea(IModuleMethodArgumentMap map, IModuleResultCallback callback);

    /**
     * Copies an existing image into the media store after read and write permissions are granted,
     * rejecting files the context flags as private and outside the sandbox.
     */
    public void saveImageToPhotosAlbum(IModuleMethodArgumentMap map, IModuleResultCallback callback) {
        if (map == null) {
            ErrorCodeMsg.errorCallBack(3100, callback);
            return;
        }
        String src = map.hasKey("filePath") ? map.getString("filePath") : null;
        if (TextUtils.isEmpty(src)) {
            ErrorCodeMsg.errorCallBack(3100, callback);
            return;
        }

        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        final String finalSrc = src;
        getMCContext().requestAPIPermissons("saveImageToPhotosAlbum", permissions, new IPermissionCallback() {
            @Override
            public void onGranted(String permission) {
                try {
                    // The current time in milliseconds serves as both title and description for
                    // the inserted image, so two saves in the same millisecond get the same name.
                    String name = String.valueOf(System.currentTimeMillis());
                    Context context = getContext();
                    if (FileUtils.isFileExist(context, finalSrc)) {
                        // The URI string is resolved to a filesystem path first because both the
                        // sandbox check and the scanner broadcast need a plain file path.
                        String imgFilePath = BitmapUtil.getPathFromUri(context, Uri.parse(finalSrc));
                        if (getMCContext().isPrivateFileOutsideSandBox(imgFilePath)) {
                            ErrorCodeMsg.errorCallBack(7004, callback);
                            return;
                        }
                        // The scanner broadcast is sent before insertImage, and success is
                        // reported only if insertImage does not throw.
                        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(imgFilePath))));
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), imgFilePath, name, name);
                        ErrorCodeMsg.defSuccessCallBack(callback);
                    } else {
                        ErrorCodeMsg.errorCallBack(4100, callback);
                    }
                } catch (FileNotFoundException | IllegalArgumentException ex) {
                    // FileNotFoundException from insertImage and IllegalArgumentException from
                    // parsing or path resolution both end as error 7004, the same code as a
                    // sandbox rejection.
                    MCLog.codeLog(getModuleName(), ex);
                    ErrorCodeMsg.errorCallBack(7004, callback);
                }
            }

            @Override
            public void onDenied(int errorNo, String permission) {
                // Only this callback path guards against a null callback, because this public
                // method has no early null return like the private operations.
                if (callback != null) {
                    callback.fail(errorNo, permission);
                }
            }
        });
    }

    /**
     * Validates count and preselected identifiers, stores the callback in mBridgeCallback and
     * opens the picker with camera and album sources once permissions are granted.
     */
    private void chooseImage(IModuleMethodArgumentMap map, IModuleResultCallback callback) {
        if (callback == null) {
            return;
        }
        final int count;
        // With no map or no count key the default of 9 applies; a present count must be a Number
        // greater than zero, so 0 or -2 fails.
        if (map == null || !map.hasKey("count")) {
            count = CHOOSE_IMAGE_DEFAULT_MAX_COUNT;
        } else {
            if (map.getType("count") != ModuleArgumentType.Number) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }
            count = map.getInt("count");
            if (count <= 0) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }
        }

        final ArrayList<String> selectedIdentifiers = new ArrayList<>();
        if (map != null && map.hasKey("selectedIdentifiers")) {
            if (map.getType("selectedIdentifiers") != ModuleArgumentType.Array) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }
            IModuleMethodArgumentArray identifiers = map.getArray("selectedIdentifiers");
            // The size check uses the raw array length, before empty strings are dropped, so count
            // 3 with four entries fails even if one entry is empty.
            if (count < identifiers.size()) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }
            for (int i = 0; i < identifiers.size(); i++) {

                // Every element must be a String type or the whole call fails; empty strings pass
                // this check but are not added to the selection.
                if (identifiers.getType(i) != ModuleArgumentType.String) {
                    ErrorCodeMsg.paramsErrorCallBack(callback);
                    return;
                }
                String identifier = identifiers.getString(i);
                if (!TextUtils.isEmpty(identifier)) {
                    selectedIdentifiers.add(identifier);
                }
            }
        }

        // Stored before the permission request so onDenied can answer and clear the same callback,
        // and so onActivityResult can find it after the picker returns.
        mBridgeCallback = callback;
        String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        getMCContext().requestAPIPermissons("chooseImage", permissions, new IPermissionCallback() {
            @Override
            public void onGranted(String permission) {
                Activity activity = getCurrentActivity();
                if (activity != null) {
                    PickerBuilder clearDataUtil = new PickerBuilder();
                    // 1000 matches the only request code onActivityResult accepts; any other code
                    // is ignored there.
                    PickerBuilder pickerConfig = clearDataUtil.setMediaType("image").setSources("album", "camera");
                    pickerConfig.requestCode = 1000;
                    pickerConfig.setSelectedIdentifiers(selectedIdentifiers).setMaxCount(count);
                    // The picker reports its selection asynchronously through onActivityResult, so
                    // this success path answers nothing here.
                    MediaWidget.getInstance().open(activity, clearDataUtil);
                }
            }

            @Override
            public void onDenied(int errorNo, String permission) {
                // Cleared after failing so a later onActivityResult for this request cannot answer
                // the same caller twice.
                if (mBridgeCallback != null) {
                    mBridgeCallback.fail(errorNo, permission);
                    mBridgeCallback = null;
                }
                MCLog.i(MODULE_NAME, "requestAPIPermissions denied");
            }
        });
    }

    /**
     * Validates token fields and file paths, builds an upload token and optional dark watermark
     * settings, then uploads each file after permissions and returns combined results.
     */
    private void uploadImage(IModuleMethodArgumentMap map, IModuleResultCallback callback) {
        if (callback == null) {
            return;
        }
        if (map == null) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        // All three token fields are checked with the same DataFormatChecker rule as String
        // arguments; any failure ends the call with a params error before any path is translated.
        boolean paramValid = DataFormatChecker.checkParamsValid(map, "expiretime", true, ModuleArgumentType.String, true, null) &&
                DataFormatChecker.checkParamsValid(map, "bucket", true, ModuleArgumentType.String, true, null) &&
                DataFormatChecker.checkParamsValid(map, "authorization", true, ModuleArgumentType.String, true, null);
        if (!paramValid) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        IModuleMethodArgumentArray fileArray = map.hasKey("filePaths") ? map.getArray("filePaths") : null;
        // A missing or empty filePaths array is rejected, so the per-file loop and the status
        // arithmetic in onCompleted never see zero files.
        if (fileArray == null || fileArray.size() == 0) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        Context context = getContext();
        // The upload environment is initialised on the calling thread before any IO work begins.
        IMUploadEnvironment.getInstance().ensureInit(context);

        // The array keeps one slot per input entry; null entries become empty strings, so indexes
        // line up and filePaths.length equals the input size used for the final status.
        final String[] filePaths = new String[fileArray.size()];
        for (int i = 0; i < fileArray.size(); i++) {
            String filePath = fileArray.getString(i);
            if (filePath != null) {
                String tempfile = getMCContext().filePathTranslateToAbsoluteFilePath(filePath);
                if (TextUtils.isEmpty(tempfile)) {
                    callback.fail(4119, ErrorCodeMsg.getMsg(4119));
                    return;
                }
                if (!tempfile.startsWith("file://")) {
                    tempfile = "file://" + tempfile;
                }
                filePaths[i] = tempfile;
            } else {
                filePaths[i] = "";
            }
        }

        // Empty or absent values fall back to empty strings; an empty expiretime then fails
        // Long.parseLong below and leaves the expiry at 0.
        final String bucket = getStringFromRNMap(map, "bucket", "");
        final String authorization = getStringFromRNMap(map, "authorization", "");
        final String expiretimeStr = getStringFromRNMap(map, "expiretime", "");

        final DarkWatermarkInfo darkWatermarkInfo = new DarkWatermarkInfo();
        // Watermark settings are read only when a darkWatermarkInfo map is present; missing keys
        // become empty strings, and an invalid combination fails with 3100.
        if (map.hasKey("darkWatermarkInfo") && map.getMap("darkWatermarkInfo") != null) {
            IModuleMethodArgumentMap watermarkInfoMap = map.getMap("darkWatermarkInfo");
            String type = watermarkInfoMap.hasKey("type") ?
                    watermarkInfoMap.getString("type") : "";
            String markId = watermarkInfoMap.hasKey("markId") ?
                    watermarkInfoMap.getString("markId") : "";
            String text = watermarkInfoMap.hasKey("markText") ?
                    watermarkInfoMap.getString("markText") : "";

            darkWatermarkInfo.setType(type).setMarkId(markId).setText(text);

            if (!darkWatermarkInfo.isValid()) {
                callback.fail(3100, ErrorCodeMsg.getMsg(3100));
                return;
            }
        }

        // A non-numeric expiretime is logged, not rejected, and the upload proceeds with an expiry
        // of 0.
        long expiretime = 0;
        try {
            expiretime = Long.parseLong(expiretimeStr);
        }catch (NumberFormatException ex) {
            MCLog.codeLog(getModuleName(),new Throwable("uploadImage expiretimeStr :" + expiretimeStr));
        }

        // One token is shared by every file in this call, built from the authorization string, the
        // parsed expiry and the ten-minute validLifeTime.
        final UploadToken uploadToken = new UploadToken(authorization, expiretime, validLifeTime);
        // These lists are filled only by onNext, which runs on the same IO thread as the per-file
        // mapping, and are read in onCompleted.
        final List<String> successUrlList = new ArrayList<>();
        final List<String> failPathList = new ArrayList<>();
        final List<SingleImgUploadResult> uploadResultList = new ArrayList<>();

        final Observer<SingleImgUploadResult> observer = new Observer<SingleImgUploadResult>() {
            @Override
            public void onCompleted() {
                // With 3 files, 3 successes give ALL_SUCCESS, 3 failures give ALL_FAIL, and 2
                // successes with 1 failure give PARTIAL_SUCCESS; a result whose status is neither
                // SUCCESS nor FAIL lands in neither list, which also avoids both full-count cases.
                Log.e("MCImageModule", "onCompleted: " + Thread.currentThread().getName());
                // 回调
                UploadStatus status = (successUrlList.size() == filePaths.length) ? UploadStatus.ALL_SUCCESS :
                        ((failPathList.size() == filePaths.length) ? UploadStatus.ALL_FAIL : UploadStatus.PARTIAL_SUCCESS);

                IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
                result.putInt("status", status.getCode());
                result.putArray("successUrls", strListToRNArray(successUrlList));
                result.putArray("failPaths", strListToRNArray(failPathList));
                result.putArray("uploadResults", uploadResultListToRNList(uploadResultList));
                callback.success(result);
            }

            @Override
            public void onError(Throwable e) {
                // Any exception inside the per-file map ends the stream here, so later files are
                // not uploaded and the caller gets only the context error instead of partial
                // lists.
                MCLog.codeLog(getModuleName(), e);
                ErrorCodeMsg.contextErrorCallBack(callback);
            }

            @Override
            public void onNext(SingleImgUploadResult singleImgUploadResult) {
                // Every result is recorded in uploadResultList whatever its status, while only
                // SUCCESS and FAIL also fill the URL and path lists.
                if (singleImgUploadResult.status == SingleImgUploadResult.Status.SUCCESS) {
                    successUrlList.add(singleImgUploadResult.successUrl);
                } else if (singleImgUploadResult.status == SingleImgUploadResult.Status.FAIL) {
                    failPathList.add(singleImgUploadResult.filePath);
                }
                uploadResultList.add(singleImgUploadResult);
            }
        };

        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        getMCContext().requestAPIPermissons("uploadImage", permissions, new IPermissionCallback() {
            @Override
            public void onGranted(String permission) {
                // The files go through a plain map on one stream, so they upload one after another
                // in input order, and subscribeOn puts this work and the observer callbacks on an
                // IO thread.
                Observable.from(filePaths)
                        .map(new Func1<String, SingleImgUploadResult>() {
                            @Override
                            public SingleImgUploadResult call(String filePath) {
                                long starttime = System.currentTimeMillis();
                                SingleImgUploadResult singleImgUploadResult = new SingleImgUploadResult();
                                singleImgUploadResult.filePath = filePath;
                                // A fresh config is built for each file so the listener below can
                                // write into that file's own SingleImgUploadResult.
                                MTUploadPhotoConfig.Builder uploadPhotoConfigBuilder = new MTUploadPhotoConfig.Builder(bucket, null);
                                // Watermark parameters are added only when the parsed info is
                                // valid; when no darkWatermarkInfo map was sent, that validity
                                // decides alone.
                                if (darkWatermarkInfo.isValid()) {
                                    uploadPhotoConfigBuilder.setDarkWatermarkParams(
                                            darkWatermarkInfo.getType(),
                                            darkWatermarkInfo.getMode(),
                                            darkWatermarkInfo.getWatermarkResource());
                                }
                                // The listener only sets status and logs failures; the success URL
                                // itself is taken from the UploadPhotoInfo returned by
                                // uploadPhoto, not from onUploadSucceed.
                                MTUploadPhotoConfig uploadPhotoConfig = uploadPhotoConfigBuilder.setUploadTokenV1(uploadToken).setUploadPhotoListener(new UploadPhotoListener() {
                                    @Override
                                    public void onUploadSucceed(String url) {
                                        singleImgUploadResult.status = SingleImgUploadResult.Status.SUCCESS;
                                    }

                                    @Override
                                    public void onUploadFailed(int errorCode, String errorInfo) {
                                        // The failure log joins path, bucket, expiry, code and
                                        // message with no separators between fields.
                                        singleImgUploadResult.status = SingleImgUploadResult.Status.FAIL;
                                        String base = "filePath = " + filePath
                                                + "bucket = " + bucket
                                                + "expiretime = " + expiretimeStr +
                                                "errorCode = " + errorCode +
                                                "errorMsg = " + errorInfo;
                                        Log.e("MCImageModule", "onUploadFailed: " + base);
                                        MCLog.codeLog(getModuleName(), "upload image fail: " + base);
                                    }

                                    @Override
                                    public void onUploadProgress(long uploadedSize, long totalSize) {

                                    }
                                }).disableExifProcess(true).build();
                                UploadPhotoInfo photoInfo = MTChannelUploader.uploadPhoto(BitmapUtil.getPathFromUri(getContext(), Uri.parse(filePath)), uploadPhotoConfig);
                                singleImgUploadResult.successUrl = photoInfo.photoUrl;
                                singleImgUploadResult.watermarkUrl = photoInfo.darkWatermarkPhotoUrl;
                                return singleImgUploadResult;
                            }
                        })
                // 指定处理上传图片任务的线程
                        .subscribeOn(Schedulers.io())
                        .subscribe(observer);
            }

            @Override
            public void onDenied(int errorNo, String permission) {
                callback.fail(errorNo, permission);
            }
        });
    }

    /**
     * Collects non-empty preview URLs, finds the start index from current, and after permissions
     * answers success then opens the preview screen.
     */
    private void previewImage(IModuleMethodArgumentMap map, IModuleResultCallback callback) {
        if (callback == null || map == null) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        IModuleMethodArgumentArray urls =
                map.hasKey("urls") && map.getType("urls") == ModuleArgumentType.Array ?
                        map.getArray("urls") : null;
        if (urls == null || urls.size() == 0) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        // Empty entries are dropped, so indexes refer to the filtered list: for urls ["a", "",
        // "b"] the list becomes ["a", "b"].
        ArrayList<String> uriStrList = new ArrayList<>(urls.size());
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.getString(i);
            if (!TextUtils.isEmpty(url)) {
                uriStrList.add(url);
            }
        }
        // current is looked up in the filtered list, so with ["a", "b"] and current "b" the
        // position is 1; an absent or unmatched value starts at 0.
        String current = map.hasKey("current") ? map.getString("current") : null;
        int position = 0;
        if (!TextUtils.isEmpty(current)) {
            position = uriStrList.indexOf(current);
            if (position == -1) {
                position = 0;
            }
        }
        final int finalPosition = position;
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        getMCContext().requestAPIPermissons("previewImage", permissions, new IPermissionCallback() {
            @Override
            public void onGranted(String permission) {
                // Success is reported before the screen is started, and no error is reported if
                // there is no current Activity.
                callback.success(null);
                startPreviewActivity(uriStrList, finalPosition);
            }

            @Override
            public void onDenied(int errorNo, String permission) {
                callback.fail(errorNo, permission);
            }
        });
    }

    /**
     * Starts the preview screen with the given URLs and start index, doing nothing when no
     * Activity is current.
     */
    private void startPreviewActivity(ArrayList<String> uriStrList, int position) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent();
            // Limiting the intent to this app's package makes only this app's handler of the
            // action string eligible; the extras carry the URL list and start index.
            intent.setPackage(activity.getPackageName());
            intent.setAction("com.sankuai.titans.widget.mediaplayer");
            intent.putStringArrayListExtra("ASSETS", uriStrList);
            intent.putExtra("FIRST_ASSET_INDEX", position);
            activity.startActivity(intent);
        }
    }

    /**
     * Answers the chooseImage callback: picked identifiers are downscaled and saved, and each
     * saved file is reported with its path, identifier and size.
     */
    @Override
    public void onActivityResult(final Activity activity, int requestCode, int resultCode, final Intent intent) {
        // Only the picker request opened by chooseImage uses code 1000; other results belong to
        // other modules.
        if (requestCode != 1000) {
            return;
        }
        // A cancel or a missing intent answers with 3000, and only if a caller is still waiting.
        if (intent == null || resultCode != Activity.RESULT_OK) {
            if (mBridgeCallback != null) {
                mBridgeCallback.fail(3000, ErrorCodeMsg.getMsg(3000));
                mBridgeCallback = null;
            }
            return;
        }

        // Without a waiting caller there is nobody to answer, so the selection is not processed.
        if (mBridgeCallback == null) {
            return;
        }

        // An empty selection is a success with an empty tempFiles array, not an error.
        final ArrayList<String> selectedIdentifiers = intent.getStringArrayListExtra("SELECTED_PHOTOS");
        if (selectedIdentifiers == null || selectedIdentifiers.isEmpty()) {
            IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
            result.putArray("tempFiles", getModuleArgumentFactory().createMethodArgumentArrayInstance());
            mBridgeCallback.success(result);
            mBridgeCallback = null;
            return;
        }
        // Same save location rule as compressImage: the context temp path, or the cache
        // directory's photo folder when that path is empty.
        String preferPath = getMCContext().getTempFilePath(null);
        final String finalImageSavePath;
        if (TextUtils.isEmpty(preferPath)) {
            finalImageSavePath = BitmapUtil.getCacheDirectory(getContext()) + File.separator + "photo";
        }else {
            finalImageSavePath = preferPath;
        }

        // The callback is captured and the field cleared before the asynchronous work, so a new
        // chooseImage call can store its own callback without receiving this result.
        final IModuleResultCallback pickCallback = mBridgeCallback;
        mBridgeCallback = null;
        // The pipeline runs on IO schedulers, so decoding, saving and the final callback happen
        // off the calling thread.
        Observable.from(selectedIdentifiers)
                .map(new Func1<String, IModuleMethodArgumentMap>() {
                    @Override
                    public IModuleMethodArgumentMap call(String identifier) {

                        // An empty identifier or an image that fails to scale, save or resolve to
                        // an existing regular file maps to null and is dropped by the filter.
                        if (!TextUtils.isEmpty(identifier)) {
                            Uri originUri = Uri.parse(identifier);
                            Uri targetUri = handleImageScale(
                                    BitmapUtil.getFileUri(getContext(), originUri),
                                    finalImageSavePath,
                                    IMAGE_QUALITY);
                            if (targetUri != null) {
                                String path = BitmapUtil.getPathFromUri(activity, targetUri);
                                File file = new File(path);
                                if (file.exists() && file.isFile()) {
                                    // The file length is cast to int and reported as size
                                    // alongside the saved URI string and the original identifier.
                                    int size = (int) file.length();
                                    IModuleMethodArgumentMap fileInfo = getModuleArgumentFactory().createMethodArgumentMapInstance();
                                    fileInfo.putString("path", targetUri.toString());
                                    fileInfo.putString("identifier", identifier);
                                    fileInfo.putInt("size", size);
                                    return fileInfo;
                                }
                            }
                        }
                        return null;
                    }
                })
                // 过滤不合法数据
                .filter(new Func1<IModuleMethodArgumentMap, Boolean>() {
                    @Override
                    public Boolean call(IModuleMethodArgumentMap moduleArgumentMap) {
                        // Removes the nulls produced for images that could not be processed.
                        return moduleArgumentMap != null;
                    }
                })
                .map(new Func1<IModuleMethodArgumentMap, List<IModuleMethodArgumentMap>>() {
                    @Override
                    public List<IModuleMethodArgumentMap> call(IModuleMethodArgumentMap moduleArgumentMap) {
                        // Each map is wrapped in its own list so reduce can join them into one
                        // list in picking order.
                        List<IModuleMethodArgumentMap> res = new ArrayList<>();
                        res.add(moduleArgumentMap);
                        return res;
                    }
                })
                .reduce(new Func2<List<IModuleMethodArgumentMap>, List<IModuleMethodArgumentMap>, List<IModuleMethodArgumentMap>>() {
                    @Override
                    public List<IModuleMethodArgumentMap> call(List<IModuleMethodArgumentMap> moduleArgumentMaps, List<IModuleMethodArgumentMap> moduleArgumentMaps2) {
                        // reduce has no seed value, so if every image was filtered out it has
                        // nothing to emit and signals onError, and the caller then gets 3000
                        // instead of an empty array.
                        moduleArgumentMaps.addAll(moduleArgumentMaps2);
                        return moduleArgumentMaps;
                    }
                })
                .map(new Func1<List<IModuleMethodArgumentMap>, IModuleMethodArgumentArray>() {
                    @Override
                    public IModuleMethodArgumentArray call(List<IModuleMethodArgumentMap> moduleArgumentMaps) {
                        // The joined list is copied into the bridge array type that the result map
                        // expects.
                        IModuleMethodArgumentArray resultArray = getModuleArgumentFactory().createMethodArgumentArrayInstance();
                        for (IModuleMethodArgumentMap module : moduleArgumentMaps) {
                            resultArray.pushMap(module);
                        }
                        return resultArray;
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<IModuleMethodArgumentArray>() {
                    @Override
                    public void onCompleted() {
                        // onNext has already answered the callback, which was released before
                        // the pick was processed.
                    }

                    // Any exception in the pipeline, including the empty reduce case, answers the
                    // captured callback with 3000.
                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeMsg.errorCallBack(3000, pickCallback);
                    }

                    @Override
                    public void onNext(IModuleMethodArgumentArray tempFiles) {
                        // reduce emits exactly one array on success, so the captured callback is
                        // answered once here.
                        IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
                        result.putArray("tempFiles", tempFiles);
                        pickCallback.success(result);
                    }
                });
    }

    /**
     * Decodes the image at originUri's path with a sample size chosen against the 2048 limits and
     * saves it, returning the saved URI or null on any failure.
     */
    private static Uri handleImageScale(Uri originUri,
                                        String imageSavePath,
                                        int imageQuality) {
        try {
            String path = originUri.getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the dimensions so the sample size can be chosen without
            // loading pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int originHeight = options.outHeight;
            int originWidth = options.outWidth;
            int heightRatio = 1;
            int widthRatio = 1;
            // Each ratio is the rounded size over 2048: for 4000x3000, width gives round(1.95) = 2
            // and height round(1.46) = 1, so sampling by 2 decodes about 2000x1500; a side of 2500
            // rounds to 1 and keeps full size.
            if (originHeight > CHOOSE_IMAGE_MAX_HEIGHT_LIMIT) {
                heightRatio = Math.round(options.outHeight * 1.0f / CHOOSE_IMAGE_MAX_HEIGHT_LIMIT);
                options.outHeight = CHOOSE_IMAGE_MAX_HEIGHT_LIMIT;
            }
            if (originWidth > CHOOSE_IMAGE_MAX_WIDTH_LIMIT) {
                widthRatio = Math.round(options.outWidth * 1.0f / CHOOSE_IMAGE_MAX_WIDTH_LIMIT);
                options.outWidth = CHOOSE_IMAGE_MAX_WIDTH_LIMIT;
            }
            options.inJustDecodeBounds = false;
            // RGB_565 stores two bytes per pixel without alpha, halving memory compared with
            // ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // The larger ratio wins so both sides are reduced together; BitmapFactory itself
            // rounds non-power-of-two sample sizes down, so 3 acts as 2.
            options.inSampleSize = Math.max(heightRatio, widthRatio);
            Bitmap targetBitmap = BitmapFactory.decodeFile(path, options);
            // The saved file's URI is what onActivityResult reports as path; the original picked
            // file is left as it was.
            return BitmapUtil.saveBitmap(targetBitmap, imageSavePath, imageQuality);
        } catch (Throwable e) {
            // Any Throwable, including OutOfMemoryError during decoding, is logged and turned into
            // null so that one image does not end the whole pick.
            MCLog.codeLog(TAG, e);
            return null;
        }
    }

    /**
     * Returns the string under key, or defValue when the map is null, the key is empty or absent,
     * or the stored value is empty.
     */
    public static String getStringFromRNMap(IModuleMethodArgumentMap map, String key, String defValue) {
        if (map == null || TextUtils.isEmpty(key)) {
            return defValue;
        }
        String value = map.hasKey(key) ? map.getString(key) : null;
        return !TextUtils.isEmpty(value) ? value : defValue;
    }

    /**
     * Copies the strings in order into a bridge array; a null list gives null rather than an empty
     * array.
     */
    public IModuleMethodArgumentArray strListToRNArray(List<String> strList) {
        if (strList == null) {
            return null;
        }
        IModuleMethodArgumentArray array = getModuleArgumentFactory().createMethodArgumentArrayInstance();
        for (String strVlue : strList) {
            array.pushString(strVlue);
        }
        return array;
    }

    /**
     * Converts each upload result to a map of filePath, successUrl and watermarkUrl, keeping order
     * and pushing null for null entries; the status field is not included.
     */
    public IModuleMethodArgumentArray uploadResultListToRNList(List<SingleImgUploadResult> uploadResultList) {
        if (uploadResultList == null) {
            return null;
        }
        IModuleMethodArgumentArray array = getModuleArgumentFactory().createMethodArgumentArrayInstance();
        for (SingleImgUploadResult result : uploadResultList) {
            if (result == null) {
                array.pushNull();
            }else {
                IModuleMethodArgumentMap resultMap = getModuleArgumentFactory().createMethodArgumentMapInstance();
                resultMap.putString("filePath", result.filePath);
                resultMap.putString("successUrl", result.successUrl);
                resultMap.putString("watermarkUrl", result.watermarkUrl);
                array.pushMap(resultMap);
            }
        }
        return array;
    }
}
