/*
 * Exposes two bridge methods, dispatched by invoke on their method key: choosing a video and
 * saving a video into the device gallery. chooseVideo validates the durations and stores the
 * caller's callback in mBridgeCallback. It then asks for storage permissions and opens a video
 * picker with request code 1000. onActivityResult matches that code, clears the stored callback
 * and, on the io scheduler, looks up the first chosen video in MediaStore to build a result map
 * with path, duration, size, dimensions and a cover image. saveVideoToPhotosAlbum works on its
 * own: after permission it copies the file into the public DCIM directory and reports success once
 * the media scanner has indexed the copy.
 */
package com.meituan.doraemon.api.modules;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.dianping.titans.utils.LocalIdUtils;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.storage.file.MCFileOperate;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.api.utils.BitmapUtil;
import com.meituan.doraemon.api.utils.FileUtils;
import com.meituan.doraemon.api.utils.SelectVideoUtil;
import com.sankuai.titans.widget.MediaWidget;
import com.sankuai.titans.widget.PickerBuilder;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * One instance holds at most one pending chooseVideo callback at a time, between opening the
 * picker and receiving the activity result.
 */
public class MCVideoModule extends MCBaseModule {

    public static final String TAG = "MCVideoModule";

    private static final String MODULE_NAME = "MCVideoModule";
    /**
     * 默认最大60 s
     */
    private static final int DEFAULT_MAX_DURATION = 60;
    /**
     * Set by chooseVideo before permission is requested, and read in onDenied and
     * onActivityResult. onActivityResult clears it once an OK result with data is answered, so a
     * later result with the same request code finds nothing to answer.
     */
    private IModuleResultCallback mBridgeCallback;

    static {
        b.a("eee04ea586590e4aece504bd6b0a7862");
    }

    public MCVideoModule(MCContext context) {
        super(context);
    }

    @Override
    @NonNull
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public void invoke(@NonNull String methodKey, IModuleMethodArgumentMap params, IModuleResultCallback callback) {
        // Unknown keys go to the not-exist error callback and are also logged with the key.
        switch (methodKey) {
            case "chooseVideo":
                chooseVideo(params, callback);
                break;
            case "saveVideoToPhotosAlbum":
                saveVideoToPhotosAlbum(params, callback);
                break;
            default:
                ErrorCodeMsg.notExistFunctionCallBack(methodKey, callback);
                MCLog.codeLog(getModuleName(), "MethodKey:" + methodKey);
                break;
        }
    }

    /**
     * Does nothing without a callback, because no result could be delivered. Durations are in
     * seconds: maxDuration defaults to 60 and must be positive, and minDuration defaults to 0 and
     * must lie within 0..maxDuration. minDuration is only validated and is not handed to the
     * picker.
     */
    private void chooseVideo(IModuleMethodArgumentMap params, final IModuleResultCallback callback) {
        if (callback == null) {
            return;
        }

        // 最大录制时长
        int maxDuration = DEFAULT_MAX_DURATION;
        if (params != null && params.hasKey("maxDuration")) {
            // A value of any non-number type, such as the string "30", is rejected rather than
            // converted.
            if (params.getType("maxDuration") != ModuleArgumentType.Number) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }
            maxDuration = params.getInt("maxDuration");
        }

        // An explicit 0 or negative value is rejected here, e.g. -5 passes the type check but
        // fails this one.
        if (maxDuration <= 0) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        // 最小录制时长 不能小于0
        int minDuration = 0;
        if (params != null && params.hasKey("minDuration")) {
            if (params.getType("minDuration") != ModuleArgumentType.Number) {
                ErrorCodeMsg.paramsErrorCallBack(callback);
                return;
            }
            minDuration = params.getInt("minDuration");
        }

        // The bounds are inclusive: min 60 with max 60 passes, while min 40 with max 30 fails.
        if (minDuration < 0 || minDuration > maxDuration) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        // Stored before the permission request so that onDenied and the later activity result can
        // reach it. This overwrites any callback still waiting from an earlier call.
        mBridgeCallback = callback;
        final int finalMaxDuration = maxDuration;

        String[] requestPermissions = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        getMCContext().requestAPIPermissons("chooseVideo", requestPermissions, new IPermissionCallback() {
            @Override
            public void onGranted(String permission) {
                // With no current activity the picker is not opened, and the stored callback gets
                // no answer from this branch.
                final Activity activity = getCurrentActivity();
                if (activity != null) {
                    PickerBuilder wmPicker = new PickerBuilder();
                    PickerBuilder configuredPicker = wmPicker.setMediaType("video").setSources("album", "camera");
                    // request code delivered back in onActivityResult
                    configuredPicker.requestCode = 1000;
                    // Only the maximum duration reaches the picker.
                    configuredPicker.setMaxDuration(finalMaxDuration);
                    MediaWidget.getInstance().open(activity, wmPicker);
                }
            }

            @Override
            public void onDenied(int authorizeResult, String errorDescription) {
                // Reads the field rather than the method's callback parameter, so if another
                // chooseVideo call replaced it meanwhile, the newer callback receives the denial.
                if (mBridgeCallback != null) {
                    mBridgeCallback.fail(authorizeResult, errorDescription);
                }
                MCLog.i(TAG, "requestAPIPermissions denied");
            }
        });
    }

    /**
     * Unlike chooseVideo, a null params map is reported through the callback before the
     * null-callback check. filePath must be a non-empty string that FileUtils.isFileExist accepts.
     * A missing file gets error 4100 without any permission prompt.
     */
    private void saveVideoToPhotosAlbum(IModuleMethodArgumentMap params, IModuleResultCallback callback) {
        if (params == null) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        if (callback == null) {
            return;
        }

        String filePath = null;
        if (params.hasKey("filePath")) {
            filePath = params.getString("filePath");
        }

        if (TextUtils.isEmpty(filePath)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }

        if (!FileUtils.isFileExist(getContext(), filePath)) {
            ErrorCodeMsg.errorCallBack(4100, callback);
            return;
        }
        final String finalFilePath = filePath;
        String[] requestPermissions = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        getMCContext().requestAPIPermissons("saveVideoToPhotosAlbum", requestPermissions, new IPermissionCallback() {
            @Override
            public void onGranted(String permission) {
                String originalFilePath;
                if (finalFilePath.startsWith("file://")) {
                    originalFilePath = finalFilePath.substring("file://".length());
                } else {
                    originalFilePath = finalFilePath;
                }
                // Paths the context reports as private files outside the sandbox are refused with
                // 7202 before anything is copied.
                if (getMCContext().isPrivateFileOutsideSandBox(originalFilePath)) {
                    callback.fail(7202, ErrorCodeMsg.getMsg(7202));
                    return;
                }

                // The extension comes from the path itself, e.g. mp4 for /sdcard/a.mp4. It is
                // reused for the copy's file name and for its MIME type.
                String extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(originalFilePath);
                String filePath;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    // The copy is named by the current time in milliseconds plus the source
                    // extension, giving DCIM/<millis>.mp4.
                    filePath = file.getPath() + File.separator + System.currentTimeMillis() + "." + extensionFromUrl;
                } else {
                    //多媒体存储出现异常
                    MCLog.codeLog("MCVideoModule", "多媒体存储异常");
                    callback.fail(7202, ErrorCodeMsg.getMsg(7202));
                    return;
                }
                // The copy is attempted before the extension is checked, so a failed copy and an
                // empty extension both end in 7202.
                boolean copySuccess = MCFileOperate.copyFile(originalFilePath, filePath);
                if (TextUtils.isEmpty(extensionFromUrl) || !copySuccess) {
                    callback.fail(7202, ErrorCodeMsg.getMsg(7202));
                    return;
                }

                // The MIME type derived from the extension, e.g. video/mp4, is passed to the
                // scanner along with the copy's path.
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromUrl);
                // Success is reported only from the scan-completed listener, after the system has
                // processed the copy. The Uri the scanner returns is not passed on to the caller.
                MediaScannerConnection.scanFile(getContext(), new String[]{filePath}, new String[]{mimeType}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        callback.success(null);
                    }
                });
            }

            @Override
            public void onDenied(int authorizeResult, String errorDescription) {
                // Permission denial is forwarded with the code and text supplied by the permission
                // layer.
                callback.fail(authorizeResult, errorDescription);
            }
        });
    }

    @Override
    public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        MCThreadUtil.executeOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (requestCode == 1000) {
                    // A cancelled picker or a missing Intent goes to the else branch, which fails
                    // the stored callback with 3000 but leaves the field set.
                    if (data != null && resultCode == Activity.RESULT_OK) {
                        if (mBridgeCallback == null) {
                            return;
                        }
                        ArrayList<String> selectArray = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // An OK result with no selection is answered with an empty map rather than
                        // an error.
                        if (selectArray == null || selectArray.isEmpty()) {
                            IModuleMethodArgumentMap map = getModuleArgumentFactory().createMethodArgumentMapInstance();
                            mBridgeCallback.success(map);
                            mBridgeCallback = null;
                            return;
                        }
                        final Context context = getContext();
                        // The callback is copied to a local and the field cleared before the async
                        // lookup starts. The background result therefore goes to the caller who
                        // opened this picker, even if a new chooseVideo call stores another
                        // callback meanwhile.
                        final IModuleResultCallback pickCallback = mBridgeCallback;
                        mBridgeCallback = null;
                        String tempFilePath = getMCContext().getTempFilePath(null);
                        // The cover image path is the context's temp path if it gives one,
                        // otherwise a fixed videocover file in the bitmap cache directory. Every
                        // pick without a temp path reuses that same file.
                        final String finalVideoCoverTempPath = TextUtils.isEmpty(tempFilePath) ? (BitmapUtil.getCacheDirectory(context) + File.separator + "videocover") : tempFilePath;

                        // Only the first selected entry is turned into a result; the rest of the
                        // list is ignored.
                        Observable.from(selectArray).first().map(new Func1<String, IModuleMethodArgumentMap>() {
                            @Override
                            public IModuleMethodArgumentMap call(String filePath) {
                                final ContentResolver contentResolver = context.getContentResolver();
                                final String[] videoProjection = {
                                        MediaStore.Video.Media.DATA,
                                        MediaStore.Video.Media._ID,
                                        MediaStore.Video.Media.DURATION
                                };

                                Cursor videoCursor = null;
                                if (LocalIdUtils.isContentResource(filePath)) {
                                    String id = filePath.substring(filePath.lastIndexOf("/") + 1);
                                    videoCursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                            videoProjection, "_id" + "=?", new String[]{id}, MediaStore.Video.Media.DATE_MODIFIED + " desc");
                                } else {
                                    videoCursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                            videoProjection, MediaStore.Video.Media.DATA + "=?", new String[]{filePath}, MediaStore.Video.Media.DATE_MODIFIED + " desc");
                                }
                                // A cursor with no matching row is closed and null is returned,
                                // which reaches onNext and is passed to success. A null cursor
                                // also ends at the final return null.
                                if (videoCursor != null && !videoCursor.moveToFirst()) {
                                    videoCursor.close();
                                    return null;
                                }
                                if (videoCursor != null) {
                                    // DURATION is read in milliseconds and narrowed to int; it is
                                    // turned into seconds when the map is filled.
                                    int duration = (int) videoCursor.getLong(videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                                    String path = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                                    int ID = videoCursor.getInt(videoCursor.getColumnIndex(MediaStore.Video.Media._ID));
                                    videoCursor.close();

                                    if (!TextUtils.isEmpty(path)) {
                                        File videoFile = new File(path);
                                        if (videoFile.isFile() && videoFile.exists()) {
                                            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                            try {
                                                mmr.setDataSource(videoFile.getAbsolutePath());
                                                // Width and height stay 0 when the retriever gives
                                                // no parsable number. The NumberFormatException from
                                                // a missing or non-numeric value is logged and
                                                // swallowed, so absent metadata does not fail the
                                                // pick.
                                                int width = 0;
                                                int height = 0;
                                                try {
                                                    width = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                                                } catch (NumberFormatException e) {
                                                    MCLog.codeLog(TAG, e);
                                                }
                                                try {
                                                    height = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                                                } catch (NumberFormatException e) {
                                                    MCLog.codeLog(TAG, e);
                                                }

                                                long size = videoFile.length();
                                                String tempFilePath = null;
                                                // A cover is only attempted when a cover path
                                                // exists. If the bitmap is made but saving returns
                                                // no Uri, thumbTempFilePath becomes an empty string.
                                                // With no bitmap at all it stays null.
                                                if (!TextUtils.isEmpty(finalVideoCoverTempPath)) {
                                                    Bitmap videoCover = SelectVideoUtil.getVideoCover(context, ID, finalVideoCoverTempPath);
                                                    if (videoCover != null) {
                                                        Uri uri = BitmapUtil.saveBitmap(videoCover, finalVideoCoverTempPath, 80);
                                                        tempFilePath = uri != null ? uri.toString() : "";
                                                    }
                                                }

                                                IModuleMethodArgumentMap map = getModuleArgumentFactory().createMethodArgumentMapInstance();
                                                // Duration is converted from milliseconds to
                                                // seconds, e.g. 12500 ms gives 12.5. size is the
                                                // file length in bytes.
                                                map.putString("tempFilePath", "file://" + path);
                                                map.putDouble("duration", (duration * 1.0 / 1000));
                                                map.putDouble("size", size);
                                                map.putInt("width", width);
                                                map.putInt("height", height);
                                                map.putString("thumbTempFilePath", tempFilePath);
                                                return map;
                                            } catch (IllegalArgumentException e) {
                                                MCLog.codeLog(TAG, e);
                                                throw e;
                                            } finally {
                                                try {
                                                    mmr.release();
                                                } catch (Exception e) {
                                                    MCLog.codeLog(TAG, e);
                                                }
                                            }
                                        }
                                    }
                                }
                                return null;
                            }
                        }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<IModuleMethodArgumentMap>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Any exception from the lookup, including the rethrown
                                        // IllegalArgumentException, is reported as error 3000 with
                                        // its standard message.
                                        pickCallback.fail(3000, ErrorCodeMsg.getMsg(3000));
                                    }

                                    @Override
                                    public void onNext(IModuleMethodArgumentMap iModuleMethodArgumentMap) {
                                        // Receives at most one value because of first(), either
                                        // the filled map or null.
                                        pickCallback.success(iModuleMethodArgumentMap);
                                    }
                                });
                    } else if (mBridgeCallback != null) {
                        mBridgeCallback.fail(3000, ErrorCodeMsg.getMsg(3000));
                    }

                }
            }
        });

    }

}
