/*
 * Exposes video-clipping features to React Native JavaScript as promise-based native methods.
 * Resource calls take a batch of maps and find a local path for each entry through a loader, a
 * downloader or a disk cache. They answer with an array of maps that carry the request keys plus a
 * path. Several of them run on an executor obtained from Jarvis and settle the promise from that
 * worker thread. Compose-task calls forward to the shared ComposeTaskManager and turn its listener
 * results into maps. Methods without the ReactMethod annotation are reached through
 * loadElsaCapability, which finds a public method of this class by name with reflection and
 * invokes it with the promise.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.android.edfu.resource.DDLoaderWrapper;
import com.meituan.android.elsa.clipper.ClipperEnvironment;
import com.meituan.android.elsa.clipper.album.AlbumCategory;
import com.meituan.android.elsa.clipper.album.AlbumModel;
import com.meituan.android.elsa.clipper.album.MediaItem;
import com.meituan.android.elsa.clipper.composer.ComposeTaskInfo;
import com.meituan.android.elsa.clipper.composer.ComposeTaskManager;
import com.meituan.android.elsa.clipper.composer.intf.Listener;
import com.meituan.android.elsa.clipper.core.ClipperBootstrap;
import com.meituan.android.elsa.clipper.resourceloader.DiskLruCacheDelegate;
import com.meituan.android.elsa.clipper.resourceloader.FileDownloader;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ClipperMiscUtils;
import com.meituan.android.elsa.clipper.utils.FileUtils2;
import com.meituan.android.elsa.clipper.utils.ImageUtils2;
import com.meituan.android.elsa.clipper.utils.ReactMapUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.intf.resource.ResourcePathListener;
import com.meituan.elsa.soloader.SoLibraryManager;
import com.meituan.elsa.video.jni.VideoJNI;
import com.sankuai.android.jarvis.Jarvis;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields. Every call gets its context from getReactApplicationContext, so a
 * method depends only on its arguments and on the getInstance singletons it calls.
 */
public class EdfuVideoToolModule extends ReactContextBaseJavaModule {

    /**
     * Serves as the log tag and, through getName, as the module name JavaScript uses, so renaming
     * it changes the name seen on the JavaScript side.
     */
    public static final String TAG = "EdfuVideoToolModule";

    static {
        Paladin.record(-7869703951936015368L);
    }
    public EdfuVideoToolModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
        ClipperLogger.logInfo(TAG, "create instance");
    }

    @ReactMethod
    public void preloadSo(ReadableMap params, final Promise promise) {
        // Runs ClipperBootstrap.init before initResources and answers through whichever listener
        // callback fires. Both success and failure resolve rather than reject, so JavaScript must
        // check loadSuccess. The params map is never read.
        ClipperLogger.logInfo(TAG, "preloadSo");
        ClipperBootstrap.init(getReactApplicationContext());
        ClipperBootstrap.initResources(getReactApplicationContext(), new ResourcePathListener() {
            @Override
            public void onResourceLoaded(String soName) {
                if (promise != null) {
                    WritableMap map = Arguments.createMap();
                    map.putString("soname", soName);
                    map.putBoolean("loadSuccess", true);
                    map.putBoolean("newface", true);
                    promise.resolve(map);
                }
            }

            @Override
            public void onResourceFailed(String soName) {
                if (promise != null) {
                    WritableMap map = Arguments.createMap();
                    map.putString("soname", soName);
                    map.putBoolean("loadSuccess", false);
                    promise.resolve(map);
                }
            }
        });
    }

    @ReactMethod
    public void checkSoState(ReadableMap params, final Promise promise) {
        // Only a null params map gives false directly. Any non-null map, even an empty one, leads
        // to ensureLoaded, whose result goes straight to JavaScript, and the map's contents are
        // never read.
        if (params == null) {
            promise.resolve(false);
            return;
        }
        promise.resolve(SoLibraryManager.getInstance().ensureLoaded());
    }

    @ReactMethod
    public void preloadModel(ReadableArray paramsArray, Promise promise) {
        // Runs on a Jarvis executor thread. One DDLoaderWrapper, built with the offline flag,
        // serves the whole batch. For each entry, name and compatVersion pick a load strategy,
        // which goes to loadResource together with the current version from SoLibraryManager.
        Jarvis.obtainExecutor().execute(() -> {
            if (paramsArray != null && paramsArray.size() > 0) {
                DDLoaderWrapper loader = new DDLoaderWrapper(ClipperEnvironment.isOffline());
                WritableArray result = Arguments.createArray();
                for (int i = 0, size = paramsArray.size(); i < size; i++) {
                    ReadableMap param = paramsArray.getMap(i);
                    String name = ReactMapUtils.getString(param, "name");
                    String compatVersion = ReactMapUtils.getString(param, "compatVersion");
                    DDLoadStrategy loadStrategy = ClipperMiscUtils.getLoadStrategy(getReactApplicationContext(), name, compatVersion);
                    String version = SoLibraryManager.getInstance().getVersion();
                    String path = loader.loadResource(name, loadStrategy, version);

                    WritableMap map = Arguments.createMap();
                    // The caller's entry is copied first so that extra keys come back unchanged;
                    // name and path are then written over it. Example: {name:"a", tag:1} comes
                    // back as {name:"a", tag:1, path:<loaded path>}, in input order.
                    if (param != null) map.merge(param);
                    map.putString("name", name);
                    map.putString("path", path);
                    result.pushMap(map);
                }

                promise.resolve(result);
            } else {
                promise.resolve(Arguments.createArray());
            }
        });
    }

    @ReactMethod
    public void batchDownloadResource(ReadableArray params, Promise promise) {
        // Performs exactly the same per-entry steps as preloadModel, so both reach loadResource
        // with the same strategy and version for a given name.
        Jarvis.obtainExecutor().execute(() -> {
            if (params != null && params.size() > 0) {
                DDLoaderWrapper loader = new DDLoaderWrapper(ClipperEnvironment.isOffline());
                WritableArray result = Arguments.createArray();
                for (int i = 0, size = params.size(); i < size; i++) {
                    ReadableMap param = params.getMap(i);
                    String name = ReactMapUtils.getString(param, "name");
                    String compatVersion = ReactMapUtils.getString(param, "compatVersion");
                    DDLoadStrategy loadStrategy = ClipperMiscUtils.getLoadStrategy(getReactApplicationContext(), name, compatVersion);
                    String version = SoLibraryManager.getInstance().getVersion();
                    String path = loader.loadResource(name, loadStrategy, version);

                    WritableMap map = Arguments.createMap();
                    if (param != null) map.merge(param);
                    map.putString("name", name);
                    map.putString("path", path);
                    result.pushMap(map);
                }

                promise.resolve(result);
            } else {
                promise.resolve(Arguments.createArray());
            }
        });
    }

    @ReactMethod
    public void batchQueryResource(ReadableArray params, Promise promise) {
        // Unlike the download calls, only asks the loader for an existing local path through
        // resolveLocalPath, with no load strategy or version involved.
        Jarvis.obtainExecutor().execute(() -> {
            if (params != null && params.size() > 0) {
                DDLoaderWrapper loader = new DDLoaderWrapper(ClipperEnvironment.isOffline());
                int size = params.size();
                WritableArray result = Arguments.createArray();
                for (int i = 0; i < size; i++) {
                    WritableMap param = Arguments.createMap();
                    ReadableMap pair = params.getMap(i);
                    // The whole input entry is copied, and path then replaces any path key it
                    // carried.
                    param.merge(pair);
                    String name = ReactMapUtils.getString(pair, "name");
                    String path = loader.resolveLocalPath(getReactApplicationContext(), name);
                    param.putString("path", path);
                    result.pushMap(param);
                }
                promise.resolve(result);
            } else {
                promise.resolve(Arguments.createArray());
            }
        });
    }

    @ReactMethod
    public void batchDownloadMusic(ReadableArray params, Promise promise) {
        // Music uses the same url-based download path as any other file.
        batchDownloadFile(params, promise);
    }

    @ReactMethod
    public void batchDownloadFile(ReadableArray params, Promise promise) {
        // Null or empty input resolves an empty array at once on the calling thread. Otherwise a
        // FileDownloader made for this batch turns each url into a local path on an executor
        // thread. Only url and path are returned, so any other keys in the entries are dropped.
        if (params == null || params.size() <= 0) {
            promise.resolve(Arguments.createArray());
            return;
        }
        Jarvis.obtainExecutor().execute(() -> {
            FileDownloader downloader = new FileDownloader(getReactApplicationContext());
            WritableArray result = Arguments.createArray();
            for (int i = 0, size = params.size(); i < size; i++) {
                WritableMap map = Arguments.createMap();
                ReadableMap param = params.getMap(i);
                String url = ReactMapUtils.getString(param, "url");
                String path = downloader.getLocalPath(url);
                map.putString("url", url);
                map.putString("path", path);
                result.pushMap(map);
            }
            promise.resolve(result);
        });
    }

    @ReactMethod
    public void batchQueryMusic(ReadableArray params, Promise promise) {
        batchQueryFile(params, promise);
    }

    @ReactMethod
    public void batchQueryFile(ReadableArray params, Promise promise) {
        // Runs synchronously on the calling thread. It only reads the cached path for each url
        // through DiskLruCacheDelegate and never creates a downloader. Null or empty input gives
        // an empty array.
        if (params != null && params.size() > 0) {
            int size = params.size();
            WritableArray result = Arguments.createArray();
            for (int i = 0; i < size; i++) {
                ReadableMap param = params.getMap(i);
                String url = ReactMapUtils.getString(param, "url");
                String localPath = DiskLruCacheDelegate.getCachedPath(getReactApplicationContext(), url);

                WritableMap item = Arguments.createMap();
                item.putString("url", url);
                item.putString("path", localPath);
                result.pushMap(item);
            }
            promise.resolve(result);
        } else {
            promise.resolve(Arguments.createArray());
        }
    }

    /**
     * 初始化合成任务
     * params:
     * 最终合成协议: protocol
     */
    public void initComposeTask(ReadableMap params, final Promise promise) {
        // Not annotated as a ReactMethod; JavaScript reaches it through loadElsaCapability with
        // paramsType map. The protocol string goes to the shared ComposeTaskManager, and its
        // listener result becomes the resolved map.
        ClipperLogger.logDebug(TAG, "initComposeTask");
        if (params != null) {
            // 最终合成协议
            String protocol = ReactMapUtils.getString(params, "protocol");
            ComposeTaskManager manager = ComposeTaskManager.getInstance(getReactApplicationContext());
            manager.initComposeTask(protocol, new Listener<ComposeTaskInfo>() {
                @Override
                public void onResult(ComposeTaskInfo result) {
                    resolveTaskInfo(result);
                }

                private void resolveTaskInfo(ComposeTaskInfo info) {
                    WritableMap result = Arguments.createMap();
                    // A null info yields a map holding only code 0, with no key or protocol; a
                    // task info yields code 1 with its key and protocol.
                    if (info == null) {
                        result.putInt("code", 0);
                    } else {
                        result.putString("key", info.key);
                        result.putInt("code", 1);
                        result.putString("protocol", info.protocol);
                    }
                    promise.resolve(result);
                }

            });
        }
    }

    /**
     * 开始合成任务
     * params:
     * key
     * isPublish
     * cover
     */
    public void startCompose(ReadableMap params, final Promise promise) {
        // Also reached only through loadElsaCapability. isPublish uses the true passed here as its
        // fallback when the key is absent, while key and cover are passed on as read.
        ClipperLogger.logDebug(TAG, "startCompose: ");
        final String key = ReactMapUtils.getString(params, "key");
        boolean isPublish = ReactMapUtils.getBoolean(params, "isPublish", true);
        String coverSource = ReactMapUtils.getString(params, "cover");
        ComposeTaskManager composeManager = ComposeTaskManager.getInstance(getReactApplicationContext());
        composeManager.startCompose(key, coverSource, isPublish, new Listener<ComposeTaskInfo>() {
            @Override
            public void onResult(ComposeTaskInfo info) {
                resolveTaskInfo(info);
            }

            private void resolveTaskInfo(ComposeTaskInfo info) {
                // A null info resolves the promise with null rather than with a map, so callers
                // must handle both shapes.
                if (info == null) {
                    promise.resolve(null);
                    return;
                }
                WritableMap result = Arguments.createMap();
                result.putString("key", info.key);
                // The code comes from composeResultCode and the video from outputPath. The echoed
                // key is the one on the task info, not the requested one.
                int code = info.composeResultCode;
                result.putInt("code", code);
                result.putString("video", info.outputPath);
                promise.resolve(result);
            }
        });
    }


    /**
     * 终止合成任务
     */
    public void stopCompose(ReadableMap params, final Promise promise) {
        ClipperLogger.logDebug(TAG, "stopCompose: ");
        if (params != null) {
            // key is final so the listener can return the requested key alongside the integer code
            // from stopCompose.
            final String key = ReactMapUtils.getString(params, "key");
            ComposeTaskManager composeManager = ComposeTaskManager.getInstance(getReactApplicationContext());
            composeManager.stopCompose(key, new Listener<Integer>() {
                @Override
                public void onResult(Integer result) {
                    resolveCode(result);
                }

                private void resolveCode(Integer code) {
                    WritableMap result = Arguments.createMap();
                    result.putString("key", key);
                    result.putInt("code", code);
                    promise.resolve(result);
                }
            });
        }
    }


    /**
     * 清除合成任务
     */
    public void clearComposeTask(ReadableMap params, final Promise promise) {
        ClipperLogger.logDebug(TAG, "clearComposeTask: ");
        // Turns the keys array into a JSON request for clearComposeTasks; for example, keys
        // ["a","b"] become {"type":1,"keys":["a","b"]}. A missing or empty keys array sends
        // nothing to the manager, and the resolved map carries only the returned code.
        ReadableArray keys = ReactMapUtils.getArray(params, "keys");
        if (keys != null && keys.size() != 0) {
            JSONArray keysArray = new JSONArray();
            for (int i = 0, size = keys.size(); i < size; i++) {
                keysArray.put(keys.getString(i));
            }
            try {
                JSONObject clearParams = new JSONObject();
                clearParams.put("type", 1);
                clearParams.put("keys", keysArray);
                ComposeTaskManager composeManager = ComposeTaskManager.getInstance(getReactApplicationContext());
                composeManager.clearComposeTasks(clearParams, new Listener<Integer>() {
                    @Override
                    public void onResult(Integer result) {
                        resolveCode(result);
                    }

                    private void resolveCode(Integer code) {
                        WritableMap result = Arguments.createMap();
                        result.putInt("code", code);
                        promise.resolve(result);
                    }
                });
            } catch (JSONException e) {
                ClipperLogger.logError(TAG, "clearComposeTask error: " + e.getLocalizedMessage());
            }
        }
    }

    @ReactMethod
    public void batchGetMediaDuration(ReadableArray params, Promise promise) {
        // Runs synchronously on the calling thread and calls VideoJNI once or more per entry.
        // Entries that are null or lack url are skipped, so the result can be shorter than the
        // input and positions need not line up; callers should match results by url.
        if (params != null && params.size() > 0) {
            int size = params.size();
            WritableArray result = Arguments.createArray();
            for (int i = 0; i < size; i++) {
                WritableMap item = Arguments.createMap();
                ReadableMap param = params.getMap(i);
                if (param != null && param.hasKey("url")) {
                    String url = param.getString("url");
                    String type = ReactMapUtils.getString(param, "type");

                    // Stays 0 for any type other than video or audio, including a missing type.
                    // Example: {url:u, type:"image"} gives duration 0 but still receives metaInfo.
                    int duration = 0;
                    if (TextUtils.equals(type, "video")) {
                        duration = VideoJNI.getVideoDuration(url);
                    } else if (TextUtils.equals(type, "audio")) {
                        duration = VideoJNI.getAudioDuration(url);
                    }

                    item.putString("url", url);
                    item.putInt("duration", duration);
                    // A JSONException while converting the meta info is logged, and the item is
                    // still pushed, only without metaInfo.
                    try {
                        item.putMap("metaInfo", ReactMapUtils.toWritableMap(VideoJNI.getMetaInfo(url)));
                    } catch (JSONException e) {
                        ClipperLogger.logException(TAG, e);
                    }

                    result.pushMap(item);
                }
            }
            promise.resolve(result);
        } else {
            promise.resolve(Arguments.createArray());
        }
    }

    /**
     * 启动一个线程，获取相册首个视频或图片生成的base64缩略图
     */
    public void updateThumbNail(final ReadableMap params, final Promise promise) {
        // Work runs on an executor thread. The album model is built with the caller's token and
        // asked for media in the All, Video and Image categories, and only the first item returned
        // is used.
        Jarvis.obtainExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String token = ReactMapUtils.getString(params, "token");
                // 初始化相册数据源
                AlbumModel model = new AlbumModel(getReactApplicationContext(), token);
                ArrayList<AlbumCategory> category = new ArrayList<>();
                category.add(AlbumCategory.All);
                category.add(AlbumCategory.Video);
                category.add(AlbumCategory.Image);
                List<MediaItem> list = model.loadMedia(String.valueOf(-1), false, category, 0, 1, Collections.emptyList(), false);
                // No media resolves null instead of a string.
                if (list == null || list.size() == 0) {
                    ClipperLogger.logWarning(TAG, "initThumbNail: item info list is invalid.");
                    promise.resolve(null);
                    return;
                }

                // width is handed to getThumbnail as the size, and the resulting bitmap is
                // resolved as a base64 string.
                int size = ReactMapUtils.getInt(params, "width");
                String image = ImageUtils2.encodeBitmapToBase64(list.get(0).getThumbnail(size));
                promise.resolve(image);
            }
        });
    }

    /**
     * 删除文件
     * 参数：ReadableArray
     * {
     *      "file": filePath
     * }
     */
    public void deleteFile(final ReadableArray array, final Promise promise) {
        // Null or empty input resolves false at once without starting a thread. Otherwise every
        // file path is collected first and all are deleted in one deleteFiles call, whose boolean
        // becomes the answer.
        if (array != null && array.size() > 0) {
            Jarvis.obtainExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    List<String> list = new ArrayList<>();
                    for (int i = 0, size = array.size(); i < size; i++) {
                        list.add(ReactMapUtils.getString(array.getMap(i), "file"));
                    }
                    boolean result = FileUtils2.deleteFiles(list);
                    promise.resolve(result);
                }
            });
        } else {
            promise.resolve(false);
        }
    }

    /**
     * 加载Elsa能力相关
     * 参数：ReadableMap
     * {
     *      "methodName": methodName,
     *      "params": params,
     *      "paramsType": paramsType
     * }
     */
    @ReactMethod
    public void loadElsaCapability(ReadableMap map, final Promise promise) {
        // paramsType chooses the signature to look up. "map" targets methodName(ReadableMap,
        // Promise), "array" targets methodName(ReadableArray, Promise), and any other or missing
        // value targets methodName(Promise) with params ignored. Example:
        // {methodName:"deleteFile", paramsType:"array", params:[{file:"/x"}]} ends in
        // deleteFile(array, promise).
        String methodName = ReactMapUtils.getString(map, "methodName");
        String paramsType = ReactMapUtils.getString(map, "paramsType");
        if ("map".equals(paramsType)) {
            ReadableMap params = ReactMapUtils.getMap(map, "params");
            // When a map or array type is declared but no matching params value exists, the call
            // rejects here instead of going on with null.
            if (params == null) {
                ClipperLogger.logWarning(TAG, "loadElsaCapability: map is null.");
                promise.reject(new IllegalArgumentException("loadElsaCapability: map is null."));
                return;
            }
            invokeMethod(methodName, params, promise);
        } else if ("array".equals(paramsType)) {
            ReadableArray array = ReactMapUtils.getArray(map, "params");
            if (array == null) {
                ClipperLogger.logWarning(TAG, "loadElsaCapability: array is null.");
                promise.reject(new IllegalArgumentException("loadElsaCapability: array is null."));
                return;
            }
            invokeMethod(methodName, array, promise);
        } else {
            invokeMethod(methodName, null, promise);
        }
    }

    /**
     * 通过反射调用本模块中同名的公开方法
     */
    private void invokeMethod(String methodName, Object params, Promise promise) {
        // getMethod finds only public methods, so the target must be public, and its parameter
        // types must match exactly. ReadableMap or ReadableArray is chosen by the runtime type of
        // params, and Promise is added when one is given.
        try {
            if (params != null) {
                // With no promise, the lookup omits the Promise parameter, and lookup or call
                // failures are only logged because there is nothing to reject.
                if (promise == null) {
                    getClass().getMethod(methodName,
                            params instanceof ReadableMap ? ReadableMap.class : ReadableArray.class).invoke(this, params);
                } else {
                    getClass().getMethod(methodName,
                            params instanceof ReadableMap ? ReadableMap.class : ReadableArray.class, Promise.class)
                            .invoke(this, params, promise);
                }
            } else {
                if (promise == null) {
                    getClass().getMethod(methodName).invoke(this);
                } else {
                    getClass().getMethod(methodName, Promise.class).invoke(this, promise);
                }
            }
        } catch (NoSuchMethodException e) {
            ClipperLogger.logWithFlag(TAG, "No such method exception.", true);
            if (promise != null) promise.reject(e);
        } catch (IllegalAccessException e) {
            ClipperLogger.logWithFlag(TAG, "Illegal access exception.", true);
            if (promise != null) promise.reject(e);
        } catch (InvocationTargetException e) {
            // Exceptions thrown inside the target method arrive wrapped in
            // InvocationTargetException, and the promise is rejected with that wrapper rather than
            // with the original cause.
            ClipperLogger.logWithFlag(TAG, "Invocation target exception.", true);
            if (promise != null) promise.reject(e);
        }
    }


    /**
     * React Native registers the module under this name, so JavaScript addresses it as
     * EdfuVideoToolModule.
     */
    @NonNull
    @Override
    public String getName() {
        return TAG;
    }
}
