package com.meituan.doraemon.api.basic;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.text.TextUtils;

import com.meituan.doraemon.api.event.IMCEventHandle;
import com.meituan.doraemon.api.event.MCEmitEvent;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.permission.APIPermissionsManager;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.permission.MCPermissionManager;
import com.meituan.doraemon.api.storage.cache.IShareStorage;
import com.meituan.doraemon.api.storage.cache.MCCacheManager;
import com.meituan.doraemon.api.storage.cache.MCShareCacheManager;
import com.meituan.doraemon.api.storage.file.MCFileOperate;
import com.meituan.doraemon.api.thread.MCThreadUtil;
import com.meituan.doraemon.api.utils.FileUtils;
import com.meituan.doraemon.sdk.storage.file.MCFileCenter;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class MCContext implements IContainerLifecycleEventListener, IMCContext {

    public static final String DORAEMON = "doraemon";                   // 沙盒根目录
    public static final String TEMP_FILE_PATH = "temp";                 // 沙盒临时文件目录
    public static final String USER_FILE_PATH = "user";                 // 沙盒用户目录
    public static final String CACHE_FILE_PATH = "cache";               // 沙盒cache目录
    /**
     * Regex character class matching whitespace, backslash, slash, colon, star, question mark,
     * double quote, angle brackets and pipe; ids have these removed before use in file or cache
     * names, so an id cannot add extra path levels.
     */
    public static final String FILTER_FILE_NAME = "[\\s\\\\/:\\*\\?\\\"<>\\|]";
    /**
     * 沙盒临时文件的scheme，mctempfile://
     */
    public static final String SANDBOX_TEMP_FILE_SCHEME = "mctempfile://";
    /**
     * 沙盒用户文件的scheme，mcfile://
     */
    public static final String SANDBOX_FILE_SCHEME = "mcfile://";
    /**
     * android中的文件前缀
     */
    public static final String FILE_SCHEME = "file://";
    private static final String JS_CACHE_NAME_PREFIX = "js";
    private static final String PERMISSION_CACHE_NAME_PREFIX = "permission";
    private IMCContext mcContext;
    /**
     * A copy-on-write set, so the lifecycle loops iterate over a snapshot and a listener may add
     * or remove listeners during a callback without a ConcurrentModificationException; adding the
     * same listener twice keeps one entry.
     */
    private CopyOnWriteArraySet<IContainerLifecycleEventListener> mLifecycleEventListeners;
    /**
     * Created on the first onHostCreate and cleared in onHostDestroy, so the receiver is
     * registered at most once per create/destroy pair.
     */
    private MCEmitEvent mcEmitEvent;
    /**
     * Lazily created on the UI thread in requestAPIPermissons and released in onHostDestroy; both
     * run on the UI thread, so the field is used from one thread.
     */
    private APIPermissionsManager apiPermissionsManager;

    public MCContext(@NonNull IMCContext context) {
        this.mLifecycleEventListeners =  new CopyOnWriteArraySet<>();
        this.mcContext = context;
    }

    @Override
    public MiniAppEnviroment getMiniAppEvn() {
        return mcContext.getMiniAppEvn();
    }

    @Override
    public Context getContext() {
        return mcContext.getContext();
    }

    @Override
    public Activity getActivity() {
        return mcContext.getActivity();
    }

    @Override
    public IModuleMethodArgumentFactory getModuleArgumentFactory() {
        return mcContext.getModuleArgumentFactory();
    }

    @Override
    public boolean emitEventMessageToJS(String eventName, IModuleMethodArgumentMap paramsArgumentMap) {
        return mcContext.emitEventMessageToJS(eventName, paramsArgumentMap);
    }

    /**
     * Null listeners are ignored here and in removeLifecycleEventListener.
     */
    public void addLifecycleEventListener(IContainerLifecycleEventListener listener) {
        if (listener != null) {
            mLifecycleEventListeners.add(listener);
        }
    }

    public void removeLifecycleEventListener(IContainerLifecycleEventListener listener) {
        if (listener != null) {
            mLifecycleEventListeners.remove(listener);
        }
    }

    /**
     * 获取小程序缓存
     * @return MCCacheManager
     */
    public MCCacheManager getCacheManager() {
        // The cache is keyed per app and user, e.g. "doraemon_js_<appId>_<userId>"; the name is
        // null when either id is null.
        return MCCacheManager.instance(getCacheChannelName(JS_CACHE_NAME_PREFIX));
    }
    
    /**
     * 获取共享个人数据,这里不区分bizId
     */
    public IShareStorage getShareManager(){
        return MCShareCacheManager.instance();
    }

    public String getPermissionCacheName() {
        return getCacheChannelName(PERMISSION_CACHE_NAME_PREFIX);
    }
    
    /**
     * Builds "doraemon[_cacheName]_<appId>_<userId>" after stripping FILTER_FILE_NAME characters.
     * For example, appId "a/b", userId "u 1" and cacheName "js" give "doraemon_js_ab_u1". It
     * returns null unless both ids are set.
     */
    private String getCacheChannelName(String cacheName) {
        String appId = getMiniAppEvn().getMiniAppId();
        String userId = getMiniAppEvn().getUserId();
        String key = null;
        if (appId != null && userId != null) {
            StringBuilder stringBuilder = new StringBuilder(DORAEMON);
            if (cacheName != null) {
                stringBuilder.append("_").append(cacheName);
            }
            stringBuilder.append("_").append(appId.replaceAll(FILTER_FILE_NAME, ""))
                    .append("_").append(userId.replaceAll(FILTER_FILE_NAME, ""));
            key = stringBuilder.toString();
        }
        return key;
    }

    /**
     * 清理小程序缓存、权限缓存及用户沙盒, 缓存名:doraemon_[前缀]_[appId]_[userId]
     */
    public boolean clearStorageResource() {
        // Clears the JS cache and the permission cache, then the file sandbox; the result is true
        // whatever those calls did.
        getCacheManager().clearStorage();
        MCCacheManager.instance(getPermissionCacheName()).clearStorage();
        deleteUserSandbox();
        return true;
    }

    /**
     * 清理沙盒中的临时文件
     */
    public boolean clearUserSandboxTempFile() {
        // The path is resolved on the calling thread, and only the deletion runs on MCThreadUtil's
        // executor, so the returned true says nothing about whether the delete succeeded.
        final String path = getTempFilePath(null);
        MCThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MCFileOperate.delete(path);
            }
        });
        return true;
    }

    /**
     *  创建沙盒中的临时文件目录
     */
    public boolean createUserSandboxTempFile() {
        // Same pattern as clearUserSandboxTempFile: the directory is created asynchronously and
        // the return value is always true.
        final String path = getTempFilePath(null);
        MCThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MCFileOperate.mkdir(path, true);
            }
        });
        return true;
    }

    public boolean createMiniAPPSandbox() {
        // The app folder has no user level, so it holds every user's sandbox: root/<appId>.
        String path = getMiniAppFilePath();
        return MCFileOperate.mkdir(path, true);
    }

    /**
     * 创建用户沙盒目录
     */
    public boolean createUserSandbox() {
        String path = getUserFilePath(null);
        return MCFileOperate.mkdir(path, true);
    }

    /**
     * 删除小程序沙盒目录
     */
    public boolean deleteMiniAPPSandbox() {
        String path = getMiniAppFilePath();
        return MCFileOperate.delete(path);
    }

    /**
     * 删除用户沙盒， 包括临时文件、cache和用户目录
     */
    public boolean deleteUserSandbox() {
        // The non-short-circuit & makes all three deletes run even when an earlier one returns
        // false; the result is true only if all three returned true.
        boolean result = MCFileOperate.delete(getTempFilePath(null)) & MCFileOperate.delete(getCacheFilePath(null));
        return MCFileOperate.delete(getUserFilePath(null)) & result;
    }

    private String getRootFilePath() {
        // The user and app folders live under this root, while the temp and cache folders use
        // getRootCacheFilePath, so they can sit on different storage.
        String rootDir = FileUtils.getFolderPath(getContext(), DORAEMON);
        return rootDir;
    }

    private String getRootCacheFilePath() {
        String rootDir = FileUtils.getCacheFolderPath(getContext(), DORAEMON);
        return rootDir;
    }

    private String getInternalRootFilePath() {
        String rootDir = MCFileCenter.getInstance().getFilesDir(DORAEMON).getAbsolutePath();
        return rootDir;
    }

    /**
     * 获取小程序沙盒目录
     */
    private String getMiniAppFilePath() {
        String appId = getMiniAppEvn().getMiniAppId();
        if (appId == null) {
            return null;
        }
        String path = builderFilePath(getRootFilePath(), appId, null, null, null);
        return path;
    }

    public String getMiniAppInternalFilePath() {
        String appId = getMiniAppEvn().getMiniAppId();
        if (appId == null) {
            return null;
        }
        // Unlike the other paths, this one uses the MCFileCenter files directory, has no user
        // level, and skips builderFilePath's containment check.
        StringBuilder folderPath = new StringBuilder(getInternalRootFilePath());
        folderPath.append(File.separator);
        folderPath.append(appId.replaceAll(FILTER_FILE_NAME, ""));
        return folderPath.toString();
    }

    /**
     * 获取小程序用户文件目录，对用户对外暴露
     */
    public String getUserFilePath(String path) {

        if (path != null) {
            if (path.startsWith(SANDBOX_FILE_SCHEME)) {
                path = path.substring(SANDBOX_FILE_SCHEME.length());
            } else if (path.startsWith(FILE_SCHEME)) {
                path = path.substring(FILE_SCHEME.length());
            }
        }
        String appId = getMiniAppEvn().getMiniAppId();
        String userId = getMiniAppEvn().getUserId();
        if (appId != null && userId != null) {
            // For example, path "img/a.png" gives root/<appId>/<userId>/user/img/a.png, and null
            // means either an id is missing or the path escaped the user folder.
            String fullPath = builderFilePath(getRootFilePath(), appId, userId, USER_FILE_PATH, path);
            return fullPath;
        }
        return null;
    }

    public String getTempFilePath(String path) {
        if (path != null) {
            if (path.startsWith(SANDBOX_TEMP_FILE_SCHEME)) {
                path = path.substring(SANDBOX_TEMP_FILE_SCHEME.length());
            } else if(path.startsWith(FILE_SCHEME)) {
                path = path.substring(FILE_SCHEME.length());
            }
        }
        String appId = getMiniAppEvn().getMiniAppId();
        String userId = getMiniAppEvn().getUserId();
        if (appId != null && userId != null) {
            // Temp files resolve under the cache root as <appId>/<userId>/temp/..., mirroring
            // getUserFilePath.
            String fullPath = builderFilePath(getRootCacheFilePath(), appId, userId, TEMP_FILE_PATH, path);
            return fullPath;
        }
        return null;
    }

    /**
     * No scheme is stripped here, so prefixed paths rely on the scheme branches in
     * builderFilePath.
     */
    public String getCacheFilePath(String path) {
        String appId = getMiniAppEvn().getMiniAppId();
        String userId = getMiniAppEvn().getUserId();
        if (appId != null && userId != null) {
            String fullPath = builderFilePath(getRootCacheFilePath(), appId, userId, CACHE_FILE_PATH, path);
            return fullPath;
        }
        return null;
    }

    /**
     * 根据相对文件路径获取绝对路径，不带file://
     * @param filePath 相对路径
     * @return  绝对路径
     */
    public String filePathTranslateToAbsoluteFilePath(String filePath) {
        if (filePath == null) {
            return null;
        }
        // Paths without a known scheme are returned as given, without resolution or containment
        // checks.
        String result = filePath;
        if (filePath.startsWith(SANDBOX_TEMP_FILE_SCHEME)) {
            result = getTempFilePath(filePath);
        } else if (filePath.startsWith(SANDBOX_FILE_SCHEME)) {
            // This can return null when the path resolves outside the user folder or the ids are
            // missing.
            result = getUserFilePath(filePath);
        } else if (filePath.startsWith(FILE_SCHEME)) {
            result = filePath.substring(FILE_SCHEME.length());
        }
        return result;
    }

    /**
     * 根据全路径获取“相对路径”，“相对路径”的根目录是沙盒临时文件目录或者用户文件目录
     */
    public String filePathTranslateToSandBoxPath(String filePath) {
        if (filePath == null) {
            return null;
        }
        if (filePath.startsWith(FILE_SCHEME)) {
            filePath = filePath.substring(FILE_SCHEME.length());
        }
        String root = getTempFilePath(null);
        String userRoot = getUserFilePath(null);
        if (!TextUtils.isEmpty(root) && filePath.startsWith(root)) {
            String result = filePath.substring(root.length());
            if (result.startsWith(File.separator)) {
                return result.substring(1);
            } else {
                return result;
            }
        } else if (!TextUtils.isEmpty(userRoot) && filePath.startsWith(userRoot)) {
            String result = filePath.substring(userRoot.length());
            if (result.startsWith(File.separator)) {
                return result.substring(1);
            } else {
                return result;
            }
        } else {
            return filePath;
        }
    }

    /**
     * 绝对路径前加上file://
     */
    public static String absoluteFilePathMaybeAddFileScheme(String filePath) {
        if (filePath != null && filePath.startsWith("/")) {
            return FILE_SCHEME + filePath;
        } else {
            return filePath;
        }
    }

    /**
     * Builds prefix/<appId>/<userId>/<pathPrefix>, skipping each null part and stripping
     * FILTER_FILE_NAME characters from the ids. A non-null path is then appended and checked: the
     * result must resolve inside that base folder or null is returned, so "../x" yields null.
     */
    private String builderFilePath(@NonNull String prefix, String appId, String userId, String pathPrefix, String path) {
        StringBuilder folderPath = new StringBuilder(prefix);
        if (appId != null) {
            folderPath.append(File.separator);
            folderPath.append(appId.replaceAll(FILTER_FILE_NAME, ""));
        }
        if (userId != null) {
            folderPath.append(File.separator);
            folderPath.append(userId.replaceAll(FILTER_FILE_NAME, ""));
        }
        if (pathPrefix != null) {
            folderPath.append(File.separator);
            folderPath.append(pathPrefix);
        }
        // Captured before the path is appended, so the containment check compares against the
        // folder without the caller's part.
        String baseFolder = folderPath.toString();
        if (path != null) {
            if (path.startsWith(SANDBOX_FILE_SCHEME)) {
                folderPath.append(File.separator);
                folderPath.append(path.substring(SANDBOX_FILE_SCHEME.length()));
            } else if (path.startsWith(SANDBOX_TEMP_FILE_SCHEME)) {
                folderPath.append(File.separator);
                folderPath.append(path.substring(SANDBOX_TEMP_FILE_SCHEME.length()));
            } else {
                String fullPrefix = folderPath.toString();
                String realPath = path;
                // An absolute path already inside this folder is reduced to its remainder, so
                // passing a full sandbox path does not double the prefix.
                if (path.startsWith(fullPrefix)) {
                    realPath = path.substring(fullPrefix.length());
                }
                // A separator is added only when missing, so "a.png" and "/a.png" both become
                // base/a.png.
                if (!realPath.startsWith(File.separator)) {
                    folderPath.append(File.separator);
                }
                folderPath.append(realPath);
            }
            if (!isInsideFolder(baseFolder, folderPath.toString())) {
                return null;
            }
        }
        return folderPath.toString();
    }

    /**
     * 绝对路径是否指向小程序沙盒之外的应用私有文件
     */
    public boolean isPrivateFileOutsideSandBox(String absolutePath) {
        String tempPath = getTempFilePath(null);
        String userPath = getUserFilePath(null);
        // True only for paths inside the app's data directory that lie in neither the temp nor the
        // user sandbox; a null sandbox root counts as not containing the path.
        return isInsideFolder(getContext().getApplicationInfo().dataDir, absolutePath)
                && (tempPath == null || !isInsideFolder(tempPath, absolutePath))
                && (userPath == null || !isInsideFolder(userPath, absolutePath));
    }

    private static boolean isInsideFolder(String baseFolder, String fullPath) {
        try {
            // Canonical paths resolve "..", "." and symlinks before comparing, so "base/x/../../y"
            // is seen as outside.
            String basePath = new File(baseFolder).getCanonicalPath();
            String targetPath = new File(fullPath).getCanonicalPath();
            // Appending the separator stops a sibling like "/data/app2" from matching the base
            // "/data/app"; equal paths count as inside.
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            // A path that cannot be canonicalized is treated as outside.
            return false;
        }
    }

    /**
     * 交给权限进行处理
     * @param apiMethod apimethod
     * @param permissions  所申请的权限
     * @param iPermissionCallback  回调信息
     */
    public void requestAPIPermissons(final String apiMethod, final String[] permissions, @NonNull final IPermissionCallback iPermissionCallback){

        // Runs on the UI thread whatever thread the caller uses; the manager is created and
        // registered for the current activity on first use, and later requests reuse it.
        MCThreadUtil.executeOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (apiPermissionsManager == null) {
                    apiPermissionsManager = new APIPermissionsManager(MCContext.this);
                    MCPermissionManager.instance().register(getActivity(),apiPermissionsManager);
                }
                apiPermissionsManager.requestAPIPermissons(getActivity(), apiMethod,permissions, iPermissionCallback);
            }
        });


    }

    @UiThread
    @Override
    public void onHostCreate() {
        // Registers this context under its activity before any listener runs; onHostDestroy
        // removes it as its last step.
        MCContextManager.instance().put(getActivity(), this);
        if (mcEmitEvent == null) {
            MiniAppEnviroment env = getMiniAppEvn();
            // Events for this biz and mini-app id are converted into a module argument map and
            // sent to JS; a null params map sends an empty map.
            mcEmitEvent = new MCEmitEvent(env.getBiz(), env.getMiniAppId(), new IMCEventHandle() {
                @Override
                public void process(String event, Map<String, Object> params) {
                    IModuleMethodArgumentMap map = getModuleArgumentFactory().createMethodArgumentMapInstance();
                    if (params != null) {
                        // The params map becomes a JSONObject so it can be appended to the module
                        // argument map in one call.
                        JSONObject jsonObject = new JSONObject(params);
                        map.append(jsonObject);
                    }
                    emitEventMessageToJS(event, map);
                }
            });
            mcEmitEvent.registerReceiver();
        }
        for(IContainerLifecycleEventListener listener : mLifecycleEventListeners) {
            // Each listener's RuntimeException is caught and logged, so one failing listener does
            // not stop the others or the steps after the loop.
            try {
                listener.onHostCreate();
            } catch (RuntimeException runtimeException) {
                //不影响主流程。
                MCLog.codeLog("MCContext", new Throwable("onHostCreate"));
            }
        }
        // The temp folder is created asynchronously after the listeners run, so it may not exist
        // yet when they are called.
        createUserSandboxTempFile();
    }

    @UiThread
    @Override
    public void onHostResume() {
        // Listeners are notified in set order, with the same per-listener exception handling as
        // onHostCreate.
        for(IContainerLifecycleEventListener listener : mLifecycleEventListeners) {
            try {
                listener.onHostResume();
            } catch (RuntimeException runtimeException) {
                //不影响主流程。
                MCLog.codeLog("MCContext", new Throwable("onHostResume"));
            }
        }
    }

    @UiThread
    @Override
    public void onHostPause() {
        for(IContainerLifecycleEventListener listener : mLifecycleEventListeners) {
            try {
                listener.onHostPause();
            } catch (RuntimeException runtimeException) {
                //不影响主流程。
                MCLog.codeLog("MCContext", new Throwable("onHostPause"));
            }
        }
    }

    @UiThread
    @Override
    public void onHostDestroy() {
        // Listeners run before any teardown, so they can still use the temp files, event receiver
        // and permission manager.
        for(IContainerLifecycleEventListener listener : mLifecycleEventListeners) {
            try {
                listener.onHostDestroy();
            } catch (RuntimeException runtimeException) {
                //不影响主流程。
                MCLog.codeLog("MCContext", new Throwable("onHostDestroy"));
            }
        }
        // The temp folder is removed asynchronously, so onHostDestroy does not wait for the
        // delete.
        clearUserSandboxTempFile();
        if (mcEmitEvent != null) {
            mcEmitEvent.unregisterReceiver();
            mcEmitEvent = null;
        }
        if (apiPermissionsManager != null) {
            // Unregistering by getActivity() must happen before the manager is released and before
            // this context is removed from MCContextManager below.
            MCPermissionManager.instance().unregister(getActivity());
            apiPermissionsManager.onDestory();
            apiPermissionsManager = null;
        }
        MCContextManager.instance().remove(getActivity());
    }
}
