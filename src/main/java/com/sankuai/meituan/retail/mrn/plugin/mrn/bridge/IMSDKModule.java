/*
 * Bridges native IM media and file helpers to React Native JavaScript: image preview, file picking
 * and file checks, video recording, video thumbnails, file preview, and emoticon package and
 * sticker fetching. Each bridged method settles the Promise it is given. Several first run a
 * permission check and continue only inside the grant callback, so their promise may settle later,
 * or only after another activity returns a result. File picking registers a FileSelectListener on
 * the application context before launching the picker, and that listener unregisters itself when a
 * request-code-0 result arrives, then settles the promise. The shared executor is handed only to
 * thumbnail generation and is shut down when the catalyst instance is destroyed.
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.dianping.titans.utils.LocalIdUtils;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.mrn.plugin.mrn.util.FileUtils2;
import com.sankuai.meituan.retail.mrn.plugin.mrn.util.ImageTypeChecker;
import com.sankuai.meituan.retail.mrn.plugin.mrn.util.PermissionDialogs;
import com.sankuai.meituan.retail.mrn.plugin.mrn.util.PermissionUtils2;
import com.sankuai.meituan.retail.mrn.plugin.mrn.util.VideoThumbnailUtils;
import com.sankuai.titans.protocol.utils.AppUtils;
import com.sankuai.titans.result.IRequestPermissionCallback;
import com.sankuai.titans.result.TitansPermissionUtil;
import com.sankuai.titans.widget.MediaWidget;
import com.sankuai.titans.widget.PlayerBuilder;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.xm.base.service.ServiceNotAvailableException;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.ui.service.EmotionService;
import com.sankuai.xm.video.RecordCallback;
import com.sankuai.xm.video.VideoAgent;
import com.sankuai.xm.video.VideoInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class IMSDKModule extends ReactContextBaseJavaModule {
    public static String TAG = "IMSDKModule";
    public static final String MODULE_NAME = "IMSDKBridge";
    /**
     * 30 * 1024 * 1024 = 31,457,280. FileSelectListener compares FileUtils2.getSize of the picked
     * file against this value and rejects the pick when the size is larger.
     */
    public static final int MAX_FILE_SIZE = 30 * 1024 * 1024;
    /**
     * Core and max sizes are both 10 and the LinkedBlockingQueue is unbounded, so work beyond ten
     * running tasks waits in the queue instead of growing the pool. PrefixedThreadFactory names
     * the threads. The only user is getThumbnailFilePath, and onCatalystInstanceDestroy shuts the
     * pool down.
     */
    public final ExecutorService executor = new ThreadPoolExecutor(10, 10, 60, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(), new PrefixedThreadFactory("IMSDKModule"));
    /**
     * Kept so that FileUtils2 checks and VideoAgent recording get the React context directly,
     * without going through getReactApplicationContext.
     */
    public final ReactContext mReactContext;

    public IMSDKModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext = reactContext;
    }

    /**
     * Rejects when there is no current activity, the JSON is empty, Gson throws, the model is null
     * (for example for the JSON literal null), or urls is null or empty. Otherwise the promise
     * settles in toPreviewImage, either directly or from the permission callback.
     */
    @ReactMethod
    public void previewImage(String imageJson, final Promise promise) {
        if (getCurrentActivity() == null) {
            promise.reject("previewImage", "no host");
            return;
        }

        if (TextUtils.isEmpty(imageJson)) {
            promise.reject("previewImage", "imageJson empty");
            return;
        }

        PreviewImageModel imageModel;
        try {
            imageModel = new Gson().fromJson(imageJson, PreviewImageModel.class);
        } catch (Exception e) {
            promise.reject("previewImage", "imageJson fromJson error: " + e.getMessage());
            return;
        }

        if (imageModel == null) {
            promise.reject("previewImage", "imageModel is null");
            return;
        }

        final List<String> urls = imageModel.urls;
        final String current = imageModel.current;
        final String sceneToken = imageModel.sceneToken;
        final boolean showSave = imageModel.isShowSaveImageMenu;
        final PlayerBuilder builder = new PlayerBuilder();
        if (urls == null || urls.size() == 0) {
            promise.reject("previewImage", "urls empty");
            return;
        }

        //判断存储读权限
        boolean shouldCheckPermission = false;
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            if (!TextUtils.isEmpty(url) && !URLUtil.isNetworkUrl(url)) {
                shouldCheckPermission = true;
                break;
            }
        }
        // A null permission means every entry is a network URL or empty, so the preview opens at
        // once without asking.
        String permission = shouldCheckPermission ? "Storage.read" : null;
        if (TextUtils.isEmpty(permission)) {
            toPreviewImage(urls, sceneToken, current, showSave, builder, promise);
        } else {
            // The result arrives asynchronously. A denial rejects with the scene token and the
            // result code. A grant continues with the same builder and the same inputs.
            TitansPermissionUtil.checkSelfPermission(getCurrentActivity(), permission, sceneToken, new IRequestPermissionCallback() {
                @Override
                public void onResult(final boolean isGranted, final int code) {
                    if (!isGranted) {
                        promise.reject("previewImage", "no storage permission，sceneToken: " + sceneToken + " code: " + code);
                        return;
                    }
                    toPreviewImage(urls, sceneToken, current, showSave, builder, promise);
                }
            });
        }
    }

    /**
     * Checks the activity again because this can run from the permission callback, after the
     * activity has gone. Local ids are rewritten for the media player: on Android Q-compatible
     * builds to a content Uri string (an id whose Uri is null is dropped), otherwise to an
     * absolute file path. All other entries pass through unchanged.
     */
    private void toPreviewImage(List<String> list, String sceneToken, String current, boolean showSave, PlayerBuilder builder, Promise promise) {
        if (getCurrentActivity() == null) {
            promise.reject("previewImage", "no host");
            return;
        }

        ArrayList<String> urls = new ArrayList<String>(list.size());
        int currentIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i);
            if (LocalIdUtils.isValid(url)) {
                if (AppUtils.androidCompatQ()) {
                    Uri uri = LocalIdUtils.getUri(url);
                    if (uri != null) {
                        urls.add(uri.toString());
                    }
                } else {
                    urls.add(LocalIdUtils.getFile(url, sceneToken).getAbsolutePath());
                }
            } else {
                urls.add(url);
            }

            // The match is made against the original entry, not the rewritten one. The index is
            // the position in the rewritten list, and only the first match counts. For example,
            // with list [a, b, c] and current b, currentIndex becomes 1.
            if (!TextUtils.isEmpty(current) && currentIndex == -1 && TextUtils.equals(current, url)) {
                currentIndex = urls.size() - 1;
            }
        }
        // If current is empty or matches nothing, the viewer starts at the first asset.
        currentIndex = currentIndex == -1 ? 0 : currentIndex;
        builder.assets(urls);
        builder.accessToken(sceneToken);
        builder.firstAssetIndex(currentIndex);
        builder.showIndicate(true);
        builder.showDownload(showSave);
        // The promise resolves as soon as the viewer opens, not when the user closes it. Any
        // exception thrown while opening rejects the promise instead.
        try {
            MediaWidget.getInstance().openMediaPlayer(getCurrentActivity(), builder);
            promise.resolve("previewImage success");
        } catch (Exception e) {
            promise.reject("previewImage", "MediaWidget openMediaPlayer error: " + e.getMessage());
        }
    }


    /**
     * Runs requestFilePermission, then startPickFile, then FileSelectListener. The promise settles
     * at whichever step stops the flow, or with the picked file's details.
     */
    @ReactMethod
    public void chooseFile(Promise promise) {
        requestFilePermission(promise);
    }

    /**
     * Resolves with null, so the JavaScript side receives no value. It only learns that
     * FileUtils2.init has returned.
     */
    @ReactMethod
    public void release(Promise promise) {
        FileUtils2.init(this.mReactContext);
        promise.resolve(null);
    }


    /**
     * Starts the camera, microphone and storage permission chain that leads to doRecord. The
     * promise settles from the recording callbacks.
     */
    @ReactMethod
    public void openVideo(String params, String foo, Promise promise) {
        requestVideoPermission(promise);
    }

    /**
     * Resolves true only when FileUtils2 reports a file and File.length equals the expected size
     * parsed from foo. For example, foo "1024" with a 1024-byte file gives true. A non-numeric foo
     * throws NumberFormatException, which resolves false rather than rejecting.
     */
    @ReactMethod
    public void checkFileLegal(String params, String foo, Promise promise) {
        if (!FileUtils2.isFile(params, this.mReactContext)) {
            promise.resolve(false);
            return;
        }

        try {
            long size = Long.parseLong(foo);
            File file = new File(params);
            if (file.length() != size) {
                promise.resolve(false);
            } else {
                promise.resolve(true);
            }
        } catch (Exception e) {
            promise.resolve(false);
        }
    }

    @ReactMethod
    public void checkFileExist(String params, Promise promise) {
        // Resolves a boolean, unlike isScreenshotPathExist and previewFileAndroid, which resolve
        // the strings "true" or "false".
        promise.resolve(FileUtils2.isFile(params, this.mReactContext));
    }


    /**
     * A null guard shows a toast and rejects. A check result above zero is treated as granted and
     * picks immediately. Otherwise the permission is requested, and a callback code of zero or
     * below shows the permission dialog and rejects.
     */
    private void requestFilePermission(final Promise promise) {
        IPermissionGuard perm = Privacy.createPermissionGuard();
        if (perm == null) {
            ToastUtils.showToast(getCurrentActivity(), R.string.retail_common_permission_check_fail);
            Log.e(TAG, "CameraPlugin::onOpen: perm is null");
            promise.reject("chooseFile", "perm is null");
            return;
        }
        int resultCode = perm.checkPermission(getCurrentActivity(), "Storage.read", "dj-1f23d7d64d26c4e1");
        Log.i(TAG, "CameraPlugin::onOpen::perm code : " + resultCode);
        if (resultCode > 0) {
            startPickFile(promise);
        } else {
            // 请求权限
            perm.requestPermission(getCurrentActivity(), "Storage.read", "dj-1f23d7d64d26c4e1", new PermissionResultCallback() {
                @Override
                public void onResult(String permission, int code) {
                    if (code <= 0) {
                        Log.w(TAG, "CameraPlugin::onOpen::onResult: " + code);
                        // 展示授权弹窗
                        PermissionDialogs.showPermissionDialog(getCurrentActivity(),
                                R.string.retail_common_permission_read);
                        promise.reject("chooseFile", "no storage permission, code: " + code);
                        return;
                    }
                    startPickFile(promise);
                }
            });
        }
    }

    private void startPickFile(Promise promise) {
        try {
            Intent intent = new Intent();
            // Filter to only show results that can be "opened".
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            }
            // Rejects with a toast when no activity can handle the intent, instead of launching an
            // intent nothing can receive.
            if (!PermissionUtils2.canHandleIntent(getCurrentActivity(), intent)) {
                ToastUtils.showToast(getCurrentActivity(), R.string.retail_common_permission_file_open_browser_error);
                Log.i(TAG, "startPickFile: file browser open error");
                promise.reject("startPickFile", "file browser open error");
                return;
            }
            // The listener must be registered before startActivityForResult, so the result cannot
            // arrive unheard. Request code 0 here must match the check in onActivityResult.
            this.getReactApplicationContext().addActivityEventListener(new FileSelectListener(this.getReactApplicationContext(), promise));
            this.getReactApplicationContext().startActivityForResult(intent, 0, null);
        } catch (Exception e) {
            promise.reject(e);
            e.printStackTrace();
        }
    }

    /**
     * Holds the pending promise for one picker launch. The context is held through a WeakReference
     * so the listener does not keep it reachable, and the listener is only used to unregister
     * itself.
     */
    private static final class FileSelectListener implements ActivityEventListener {

        public Promise promise;
        public WeakReference<ReactApplicationContext> contextRef;

        public FileSelectListener(ReactApplicationContext context, Promise promise) {
            this.contextRef = new WeakReference<>(context);
            this.promise = promise;
        }

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
            // Results with any other request code are ignored and leave the listener registered.
            // Unregistering comes before every branch, so each path that settles the promise has
            // already removed the listener.
            if (requestCode == 0) {
                if (this.contextRef != null && this.contextRef.get() != null) {
                    this.contextRef.get().removeActivityEventListener(this);
                }
                if (resultCode == Activity.RESULT_OK) {
                    if (intent == null) {
                        this.promise.reject("SelectFileHandler onActivityResult", "open file fail");
                        return;
                    }
                    final Uri uri = intent.getData();
                    final String filePath = FileUtils2.getFilePath(activity, uri);
                    // Rejects with a toast when the Uri is missing, no path can be resolved, or
                    // FileUtils2 says the path does not exist. These checks come before the size
                    // check so that getSize only sees a real path.
                    if (uri == null || filePath == null || !FileUtils2.exists2(filePath, activity)) {
                        ToastUtils.showToast(activity, R.string.retail_common_file_read_fail);
                        Log.i(TAG, "SelectFileHandler onActivityResult: file read fail");
                        this.promise.reject("SelectFileHandler onActivityResult", "file read fail");
                        return;
                    }

                    if (FileUtils2.getSize(filePath, activity) > MAX_FILE_SIZE) {
                        ToastUtils.showToast(activity, R.string.retail_common_session_msg_error_file_too_large);
                        Log.i(TAG, "SelectFileHandler onActivityResult: file is too large");
                        this.promise.reject("SelectFileHandler onActivityResult", "file is too large");
                        return;
                    }

                    // Only above API level Q is a persistable read permission taken; flag 1 is
                    // Intent.FLAG_GRANT_READ_URI_PERMISSION. A SecurityException or any other
                    // failure here rejects with a permission-denied toast instead of returning a
                    // path the app cannot reopen.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        try {
                            FileUtils2.getContentResolver(activity).takePersistableUriPermission(uri, 1);
                        } catch (Exception e) {
                            Log.e(TAG, "onActivityResult Resolver Exception: " + e.getMessage());
                            ToastUtils.showToast(activity, R.string.retail_common_file_permission_deny);
                            this.promise.reject("SelectFileHandler onActivityResult", "file permission deny");
                            return;
                        }
                    }

                    // Resolves path, fileName, fileFormat, and isImageType. isImageType is sent as
                    // the string "true" or "false", derived from the MIME type returned by
                    // FileUtils2.getMimeType.
                    final String fileFormat = FileUtils2.getMimeType(filePath, activity);
                    WritableMap params = Arguments.createMap();
                    try {
                        params.putString("path", filePath);
                        params.putString("fileName", FileUtils2.getFileName(filePath, activity));
                        params.putString("fileFormat", fileFormat);
                        params.putString("isImageType", String.valueOf(ImageTypeChecker.isImage(fileFormat)));
                        this.promise.resolve(params);
                    } catch (Exception e) {
                        Log.e(TAG, "onActivityResult Map Exception: " + e.getMessage());
                        this.promise.reject(e);
                    }
                } else {
                    // Reached when the user cancels or the picker returns any result other than
                    // RESULT_OK.
                    this.promise.reject("SelectFileHandler onActivityResult", "open file fail");
                }
            }
        }

        @Override
        public void onNewIntent(Intent intent) {
        }
    }

    /**
     * Each permission is paired with a Runnable that shows its own dialog (camera, microphone,
     * storage write). PermissionUtils2.requestPermissions receives the permission list and the
     * finishCallback.
     */
    private void requestVideoPermission(final Promise promise) {
        PermissionUtils2.PermissionRequestBuilder builder = PermissionUtils2.builder().addPermission("Camera", "dj-1f23d7d64d26c4e1", new Runnable() {
            @Override
            public void run() {
                PermissionDialogs.showPermissionDialog(getCurrentActivity(), R.string.retail_common_permission_camera);
            }
        }).addPermission("Microphone", "dj-ab9e06bf2aa1ce2d", new Runnable() {
            @Override
            public void run() {
                PermissionDialogs.showPermissionDialog(getCurrentActivity(), R.string.retail_common_permission_mic);
            }
        }).addPermission("Storage.write", "dj-1f23d7d64d26c4e1", new Runnable() {
            @Override
            public void run() {
                PermissionDialogs.showPermissionDialog(getCurrentActivity(), R.string.retail_common_permission_write);
            }
        });
        builder.finishCallback = new Runnable() {
            @Override
            public void run() {
                // Catches Throwable rather than Exception, so errors raised while starting the
                // recorder also reach JavaScript as a rejection.
                try {
                    doRecord(promise);
                } catch (Throwable e) {
                    promise.reject(e);
                }
            }
        };

        PermissionUtils2.requestPermissions(getCurrentActivity(), builder.permissions, builder.finishCallback);

    }

    /**
     * VideoAgent is re-initialised only when its path differs from the IM media folder, so
     * repeated recordings reuse the existing setup. onSuccess maps VideoInfo to videoPath,
     * duration cast to int, width, height and screenshotPath. A failure rejects with its code, and
     * a cancel also rejects.
     */
    private void doRecord(final Promise promise) {
        // 3: video media folder
        final String path = IMClient.getInstance().getMediaFolder(3);
        if (!TextUtils.equals(path, VideoAgent.getInstance().getPath())) {
            VideoAgent.getInstance().init(path);
        }
        VideoAgent.getInstance().recordVideo(this.mReactContext, new RecordCallback() {
            @Override
            public void onSuccess(VideoInfo videoInfo) {
                WritableMap map = Arguments.createMap();
                try {
                    map.putString("videoPath", videoInfo.getVideoPath());
                    map.putInt("duration", (int) videoInfo.getDuration());
                    map.putInt("width", videoInfo.getWidth());
                    map.putInt("height", videoInfo.getHeight());
                    map.putString("screenshotPath", videoInfo.getScreenshotPath());
                    promise.resolve(map);
                } catch (Exception e) {
                    promise.reject(e);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                promise.reject("openVideo onFailure code: " + code, msg);
            }

            @Override
            public void onCancel() {
                // 正常逻辑
                promise.reject("openVideo onCancel", "onCancel");
            }
        });
    }

    @ReactMethod
    public void getThumbnailFilePath(String sceneToken, Promise promise) {
        // VideoThumbnailUtils receives the promise and the shared executor, so it settles the
        // promise itself.
        VideoThumbnailUtils.generateThumbnail(this.mReactContext, sceneToken, promise, executor);
    }

    /**
     * Resolves the strings "true" or "false" rather than booleans. An empty path or a missing file
     * gives "false". File.exists also returns true for a directory.
     */
    @ReactMethod
    public void isScreenshotPathExist(String path, Promise promise) {
        if (TextUtils.isEmpty(path)) {
            Log.e(TAG, "isScreenshotPathExist: screenshotPath empty");
            promise.resolve("false");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            Log.e(TAG, "isScreenshotPathExist: screenshotPath not exist");
            promise.resolve("false");
            return;
        }
        promise.resolve("true");
    }

    /**
     * Launches a screen through an implicit intent with a custom action and passes desc unchanged
     * as an extra. With no activity to receive it, startActivity throws, and the promise resolves
     * "false". "true" is resolved once startActivity returns, not when the preview ends.
     */
    @ReactMethod
    public void previewFileAndroid(String desc, Promise promise) {
        if (TextUtils.isEmpty(desc)) {
            Log.e(TAG, "previewFile failed. params is empty");
            promise.resolve("false");
            return;
        }
        Activity context = getCurrentActivity();
        if (context == null) {
            promise.resolve("false");
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setAction("com.meituan.waimai.mrn.im.file_preview");
            intent.putExtra("extra_file_model_key", desc);
            context.startActivity(intent);
            promise.resolve("true");
        } catch (Exception e) {
            promise.resolve("false");
        }
    }

    /**
     * Copies the JavaScript array into a List before querying EmotionService. A package without
     * extInfo gets empty strings for its four size fields, and a package with null stickers gets
     * an empty stickers array. Exceptions thrown while getting the service or starting the fetch
     * reject the promise.
     */
    @ReactMethod
    public void fetchPackages(ReadableArray packageIds, Promise promise) throws ServiceNotAvailableException {
        if (packageIds == null) {
            promise.reject("fetchPackages", "packageIds is null");
            return;
        }

        List<String> arrayList = new ArrayList<String>();
        for (int i = 0; i < packageIds.size(); i++) {
            arrayList.add(packageIds.getString(i));
        }
        try {
            IMClient.getInstance().getService(EmotionService.class).fetchPackages(EmotionService.QueryParams.obtain(arrayList), new Callback<List<EmotionService.EmotionPackage>>() {
                @Override
                public void onSuccess(final List<EmotionService.EmotionPackage> ignore) {
                    try {
                        WritableArray emotionPackages = Arguments.createArray();
                        // Each package becomes a map with a nested extInfo map and a stickers
                        // array. Sticker maps use the same keys as fetchSticker, so JavaScript can
                        // parse both the same way.
                        for (EmotionService.EmotionPackage emotionPackage : ignore) {
                            WritableMap map = Arguments.createMap();
                            map.putString("packageId", emotionPackage.packageId);
                            map.putString("ver", emotionPackage.ver);
                            map.putString("baseUrl", emotionPackage.baseUrl);
                            map.putString("name", emotionPackage.name);
                            map.putString("type", emotionPackage.type);
                            map.putString("iconMediaId", emotionPackage.iconMediaId);

                            WritableMap packageExtInfo = Arguments.createMap();
                            packageExtInfo.putString("primaryW", emotionPackage.extInfo != null ? emotionPackage.extInfo.primaryW : "");
                            packageExtInfo.putString("primaryH", emotionPackage.extInfo != null ? emotionPackage.extInfo.primaryH : "");
                            packageExtInfo.putString("thumbW", emotionPackage.extInfo != null ? emotionPackage.extInfo.thumbW : "");
                            packageExtInfo.putString("thumbH", emotionPackage.extInfo != null ? emotionPackage.extInfo.thumbH : "");
                            map.putMap("extInfo", packageExtInfo);

                            WritableArray stickerArrays = Arguments.createArray();
                            if (emotionPackage.stickers != null) {
                                for (EmotionService.EmotionSticker emotionSticker : emotionPackage.stickers) {
                                    WritableMap sMap = Arguments.createMap();
                                    sMap.putString("keyword", emotionSticker.keyword);
                                    sMap.putString("packageId", emotionSticker.packageId);
                                    sMap.putString("stickerId", emotionSticker.stickerId);
                                    sMap.putString("primaryMediaId", emotionSticker.primaryMediaId);
                                    sMap.putString("thumbMediaId", emotionSticker.thumbMediaId);
                                    sMap.putString("primaryMediaUrl", emotionSticker.primaryMediaUrl);
                                    sMap.putString("thumbMediaUrl", emotionSticker.thumbMediaUrl);
                                    sMap.putString("primaryMediaPath", emotionSticker.primaryMediaPath);
                                    sMap.putString("thumbMediaPath", emotionSticker.thumbMediaPath);

                                    WritableMap smExtInfo = Arguments.createMap();
                                    smExtInfo.putString("params", emotionSticker.extInfo != null ? emotionSticker.extInfo.params : "");
                                    sMap.putMap("extInfo", smExtInfo);

                                    stickerArrays.pushMap(sMap);
                                }
                            }
                            map.putArray("stickers", stickerArrays);
                            emotionPackages.pushMap(map);
                        }

                        promise.resolve(emotionPackages);
                    } catch (Exception e) {
                        if (promise != null) {
                            promise.reject(e);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    promise.reject("fetchPackages onFailure:" + code, msg);
                }
            });
        } catch (Exception e) {
            if (promise != null) {
                promise.reject(e);
            }
        }
    }

    @ReactMethod
    public void fetchSticker(String packageId, String stickerId, int size, Promise promise) throws ServiceNotAvailableException {
        try {
            // Resolves one sticker map in the same shape as the entries of fetchPackages' stickers
            // array. A missing extInfo gives an empty params string.
            IMClient.getInstance().getService(EmotionService.class).fetchSticker(packageId, stickerId, size, new Callback<EmotionService.EmotionSticker>() {
                @Override
                public void onSuccess(EmotionService.EmotionSticker ignore) {
                    try {
                        WritableMap sMap = Arguments.createMap();
                        sMap.putString("keyword", ignore.keyword);
                        sMap.putString("packageId", ignore.packageId);
                        sMap.putString("stickerId", ignore.stickerId);
                        sMap.putString("primaryMediaId", ignore.primaryMediaId);
                        sMap.putString("thumbMediaId", ignore.thumbMediaId);
                        sMap.putString("primaryMediaUrl", ignore.primaryMediaUrl);
                        sMap.putString("thumbMediaUrl", ignore.thumbMediaUrl);
                        sMap.putString("primaryMediaPath", ignore.primaryMediaPath);
                        sMap.putString("thumbMediaPath", ignore.thumbMediaPath);

                        WritableMap smExtInfo = Arguments.createMap();
                        smExtInfo.putString("params", ignore.extInfo != null ? ignore.extInfo.params : "");
                        sMap.putMap("extInfo", smExtInfo);

                        promise.resolve(sMap);
                    } catch (Exception e) {
                        if (promise != null) {
                            promise.reject(e);
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    promise.reject("fetchSticker onFailure:" + code, msg);
                }
            });
        } catch (Exception e) {
            if (promise != null) {
                promise.reject(e);
            }
        }
    }

    @ReactMethod
    public void isDevOrDebugMode(String ignore, Promise promise) {
        // Resolves the string "true" or "false", not a boolean.
        promise.resolve(String.valueOf(AppEnv.isDebugMode()));
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // shutdown lets queued thumbnail tasks finish, but the executor accepts no new ones after
        // this.
        executor.shutdown();
    }

    @Override
    @NonNull
    public String getName() {
        // JavaScript looks up this module by the name IMSDKBridge.
        return MODULE_NAME;
    }
}
