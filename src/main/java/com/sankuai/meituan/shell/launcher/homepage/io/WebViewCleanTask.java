/*
 * Runs at launch to apply device crash workarounds, start monitoring, and then clean WebView state
 * on disk. execute installs a Fixcrash handler on Vivo devices, applies ImmLeakFixer and
 * HWFixManager, and initializes monitoring. It then handles WebView lock files, clears WebView
 * data when the installed com.google.android.webview version differs from the last stored one, and
 * deletes GPU cache directories when the recorded app ABI differs from the current one. The
 * version and the ABI live in two separate preference stores, so each cleanup repeats only after
 * its value changes. Every helper except deleteRecursively first asks PatchProxy whether to
 * dispatch elsewhere through changeQuickRedirect.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.networklog.Logan;
import com.sankuai.wme.utils.FileUtil2;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.banma.fixcrash.Fixcrash;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CloseUtils;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.immleak.ImmLeakFixer;
import com.sankuai.meituan.shell.sdk.monitor.MonitorInitializer;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DeviceUtil2;
import com.sankuai.wme.utils.HWFixManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class WebViewCleanTask extends com.meituan.android.aurora.LaunchTask {

    /**
     * Preference key for the last handled WebView versionName; clearWebViewCacheOnVersionChange
     * uses the same literal directly.
     */
    public static final String WEBVIEW_OOM_FLAG_KEY = "WebViewOOMFlag";
    public static final String WEBVIEW_CRASH_TAG = "WebViewCrash";
    /**
     * Name of the CIPStorageCenter channel that getGpuCachePrefs opens; the literal is repeated
     * there.
     */
    public static final String GPU_CACHE_STORAGE_NAME = "delete_webview_gpu_cache";
    /**
     * Key in that channel holding "64" or "32", the ABI recorded after the GPU caches were last
     * deleted.
     */
    public static final String DELETED_GPU_CACHE_ABI_KEY = "deleted_gpu_cache_app_abi";
    /**
     * Passed to PatchProxy.isSupport at the top of each helper; when isSupport returns false, the
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    static {
        Paladin.record(-8726263919310637955L);
    }

    public WebViewCleanTask(String processName) {
        super(processName);
    }

    @Override
    public void execute(Application application) {
        // Vivo devices only: Fixcrash gets a callback that logs and reports each crash it
        // receives. A Throwable from init itself is logged and reported the same way, so the rest
        // of execute still runs.
        if (DeviceUtil2.isVivo()){
            try {
                Fixcrash.mInstance.init(new Fixcrash.HCrashMonitor() {
                    @Override
                    public void onHCrash(Throwable throwable, int code, int extra) {
                        AppLogger.logExceptionTagged("", throwable);
                        MonitorManager2.getInstance().reportException(throwable, "");
                    }
                });
            } catch (Throwable throwable) {
                AppLogger.logExceptionTagged("", throwable);
                MonitorManager2.getInstance().reportException(throwable, "");
            }
        }
        ImmLeakFixer.fix(AppEnv.getApplication());
        HWFixManager.resolveReceiverCrash();
        MonitorInitializer.init(application);

        cleanStaleWebViewLocks();

        // Paths relative to the app data directory; a HashSet has no iteration order, so the order
        // of deletion is unspecified.
        Set<String> gpuCacheList = new HashSet<>();
        gpuCacheList.add("/app_webview/GPUCache");
        gpuCacheList.add("/app_webview/Default/GPUCache");
        gpuCacheList.add("/app_hws_webview/Default/GPUCache");
        // Passing true means the version check always runs from here; the boolean result is
        // ignored.
        clearWebViewCacheOnVersionChange(AppEnv.getApplication(), true);
        // ProcessUtils.is64Bit() picks the ABI string, "64" or "32", that is compared and later
        // saved.
        deleteGpuCacheFiles(AppEnv.getApplication(), ProcessUtils.is64Bit(), gpuCacheList);
    }

    // WebView 版本变化时清理 WebView 相关的缓存文件
    private static boolean clearWebViewCacheOnVersionChange(Context context, boolean enableWebViewCacheClear) {
        // Returns true only when the WebView version changed and the scan completed; it returns
        // false when disabled, already handled, or when any exception occurs.
        if (PatchProxy.isSupport(new Object[]{context, Byte.valueOf(enableWebViewCacheClear ? (byte)1 : 0)}, (Object)null, changeQuickRedirect, true, "a3a697eac091085b0d149429e47f06ab", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{context, Byte.valueOf(enableWebViewCacheClear ? (byte)1 : 0)}, (Object)null, changeQuickRedirect, true, "a3a697eac091085b0d149429e47f06ab");
        } else if (!enableWebViewCacheClear) {
            return false;
        } else {
            SharedPreferences sP = context.getSharedPreferences(context.getPackageName(), 0);

            try {
                // getPackageInfo throws NameNotFoundException when the package is absent. That
                // exception lands in the catch below and returns false, as does a null versionName
                // reaching equals.
                PackageInfo webViewPackageInfo = context.getPackageManager().getPackageInfo("com.google.android.webview", 0);
                if (webViewPackageInfo == null) {
                    AppLogger.logDebug("webViewPackageInfo is null");
                    return false;
                } else {
                    String curVersion = webViewPackageInfo.versionName;
                    // The default "" makes the first launch differ from any version. For example,
                    // stored "" or stored "90.0" with curVersion "91.0" runs the cleanup, while
                    // equal strings skip it.
                    String oldVersion = sP.getString("WebViewOOMFlag", "");
                    if (curVersion.equals(oldVersion)) {
                        Logan.w("WebViewCrashclearWebVersionList is null or already handled.\n curVersion: " + curVersion + " oldVersion: " + oldVersion, 3);
                        return false;
                    } else {
                        context.getSharedPreferences("WebViewChromiumPrefs", 0).edit().clear().apply();
                        File fileDir = context.getFilesDir();
                        // The parent of filesDir is the app data directory, so only its top-level
                        // entries are scanned, for example app_webview or app_hws_webview.
                        if (fileDir != null && fileDir.getParent() != null) {
                            File parentFile = new File(fileDir.getParent());
                            if (parentFile.exists() && parentFile.isDirectory()) {
                                File[] files = parentFile.listFiles();
                                if (files != null) {
                                    File[] fileArray = files;
                                    int length = files.length;

                                    for(int index = 0; index < length; ++index) {
                                        File tempFile = fileArray[index];
                                        String absolutePath = tempFile.getAbsolutePath();
                                        if (!TextUtils.isEmpty(absolutePath)) {
                                            String lowerPath = absolutePath.toLowerCase();
                                            // The match is on the lowercased full path, so a
                                            // mixed-case name such as App_WebView is caught too.
                                            if (lowerPath.contains("webview")) {
                                                deleteRecursively(tempFile);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The version is stored only after the scan. If an exception skips this
                        // line, the next launch still sees the old value and retries.
                        sP.edit().putString("WebViewOOMFlag", curVersion).apply();
                        return true;
                    }
                }
            } catch (Exception e) {
                Logan.w("WebViewCrashWebViewCache delete file Exception" + Log.getStackTraceString(e), 3);
                return false;
            }
        }
    }
    private static void deleteRecursively(File file) {
        // Only regular files are deleted: a directory is walked and its files removed, but the
        // directory entries themselves stay. Null input, missing paths and a listFiles result of
        // null are skipped.
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    File[] fileArray = files;
                    int length = files.length;

                    for(int index = 0; index < length; ++index) {
                        File child = fileArray[index];
                        deleteRecursively(child);
                    }
                }
            } else {
                file.delete();
            }

        }
    }

    private static void deleteGpuCacheFiles(@Nullable Context context, boolean currentAppIs64BitAbi, Set<String> gpuAbsolutePathList) {
        // When the context is non-null and the ABI changed, each listed path is deleted and the
        // current ABI recorded. With a null context or an unchanged ABI, the method only logs.
        if (PatchProxy.isSupport(new Object[]{context, Byte.valueOf(currentAppIs64BitAbi ? (byte)1 : 0), gpuAbsolutePathList}, (Object)null, changeQuickRedirect, true, "4687f0372f854233ce286c6fc5dd36a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, Byte.valueOf(currentAppIs64BitAbi ? (byte)1 : 0), gpuAbsolutePathList}, (Object)null, changeQuickRedirect, true, "4687f0372f854233ce286c6fc5dd36a4");
        } else if (context == null) {
            Logan.w("WebViewCrashWebViewCache context 为null", 3);
        } else if (isGpuCacheAbiUnchanged(context, currentAppIs64BitAbi)) {
            Logan.w("WebViewCrashAbiNotChanged", 3);
        } else {
            try {
                Iterator<String> iterator = gpuAbsolutePathList.iterator();

                while(iterator.hasNext()) {
                    String path = iterator.next();
                    // Each path starts with a slash but is joined as a child of the data
                    // directory, for example the data directory plus /app_webview/GPUCache.
                    File file = new File(ContextCompat.getDataDir(context).getAbsolutePath(), path);
                    FileUtil2.deleteFile(file);
                    Logan.w("WebViewCrashWebViewCache delete file=" + file, 3);
                }

                // The ABI is saved only after every path was processed without an exception. A
                // failure leaves the old value, so the next launch tries again.
                saveGpuCacheAbi(context, currentAppIs64BitAbi);
            } catch (Exception e) {
                Logan.w("WebViewCrashWebViewCache delete file Exception" + Log.getStackTraceString(e), 3);
            }

        }
    }

    /**
     * Returns true when current app ABI is equal to previous one
     */
    private static boolean isGpuCacheAbiUnchanged(Context context, boolean isCurrentAppBit) {
        // Compares the stored value with "64" or "32". With nothing stored, a 32-bit process
        // counts as unchanged, so nothing is deleted. A 64-bit process does not count as
        // unchanged, because TextUtils.equals("64", null) is false, so its caches are cleared and
        // "64" is saved. Stored "32" with a 64-bit process also returns false.
        if (PatchProxy.isSupport(new Object[]{context, Byte.valueOf(isCurrentAppBit ? (byte)1 : 0)}, (Object)null, changeQuickRedirect, true, "b78a394f2de121554e1d3a28d9f3c7d3", 4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{context, Byte.valueOf(isCurrentAppBit ? (byte)1 : 0)}, (Object)null, changeQuickRedirect, true, "b78a394f2de121554e1d3a28d9f3c7d3");
        } else {
            SharedPreferences sharedPreferences = getGpuCachePrefs(context);
            String deletedGPUCacheAppAbi = sharedPreferences.getString("deleted_gpu_cache_app_abi", (String)null);
            String currentAppAbi = isCurrentAppBit ? "64" : "32";
            Logan.w("WebViewCrashdeletedGPUCacheAppAbi: " + deletedGPUCacheAppAbi + "currentAppAbi: " + currentAppAbi, 3);
            if (deletedGPUCacheAppAbi == null && !isCurrentAppBit) {
                return true;
            } else {
                return TextUtils.equals(currentAppAbi, deletedGPUCacheAppAbi);
            }
        }
    }

    private static SharedPreferences getGpuCachePrefs(Context context) {
        // Backed by the CIPStorageCenter channel named by GPU_CACHE_STORAGE_NAME. This store is
        // separate from the package-named SharedPreferences that holds the WebView version.
        if (PatchProxy.isSupport(new Object[]{context}, (Object)null, changeQuickRedirect, true, "d3b78dea027d81491fd0ed76f581ba33", 4611686018427387904L)) {
            return (SharedPreferences)PatchProxy.accessDispatch(new Object[]{context}, (Object)null, changeQuickRedirect, true, "d3b78dea027d81491fd0ed76f581ba33");
        } else {
            CIPStorageCenter storage = CIPStorageCenter.instance(context, "delete_webview_gpu_cache");
            return storage.asSharedPreferences();
        }
    }

    private static void saveGpuCacheAbi(Context context, boolean isAbi64) {
        // Writes the same "64"/"32" strings that isGpuCacheAbiUnchanged compares against.
        if (PatchProxy.isSupport(new Object[]{context, Byte.valueOf(isAbi64 ? (byte)1 : 0)}, (Object)null, changeQuickRedirect, true, "1f6463b734e5ef7fb6fec9fad6615d68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, Byte.valueOf(isAbi64 ? (byte)1 : 0)}, (Object)null, changeQuickRedirect, true, "1f6463b734e5ef7fb6fec9fad6615d68");
        } else {
            SharedPreferences pref = getGpuCachePrefs(context);
            pref.edit().putString("deleted_gpu_cache_app_abi", isAbi64 ? "64" : "32").apply();
        }
    }

    // Android P 及以上：删除未被其他进程持有的 WebView 锁文件
    private void cleanStaleWebViewLocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc1659184c55d29e3183a8155bcf8403", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc1659184c55d29e3183a8155bcf8403");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application application = AppEnv.getApplication();
                // Both lock paths are resolved under Application.getDataDir(). The brand check
                // ignores case, so "HUAWEI" also matches.
                File dataDir = application.getDataDir();
                if ("huawei".equalsIgnoreCase(Build.BRAND)) {
                    // 华为设备额外处理 HMS WebView 的锁文件
                    File hmsLockFile = new File(dataDir.getAbsolutePath() + "/app_hws_webview/webview_data.lock");
                    deleteLockFileIfUnlocked(hmsLockFile);
                }
                File lockFile = new File(dataDir.getAbsolutePath() + "/app_webview/webview_data.lock");
                deleteLockFileIfUnlocked(lockFile);
            }
        }
    }

    private void deleteLockFileIfUnlocked(File lockFile) {
        // Acts on a single lock file; any failure is swallowed so startup continues.
        if (PatchProxy.isSupport(new Object[]{lockFile}, this, changeQuickRedirect, false, "a0a29e71357a007d92d41fa0ec6658c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{lockFile}, this, changeQuickRedirect, false, "a0a29e71357a007d92d41fa0ec6658c5");
        } else {
            RandomAccessFile raf = null;
            FileLock lock = null;

            try {
                // A missing file is left untouched.
                if (lockFile.exists()) {
                    raf = new RandomAccessFile(lockFile, "rw");
                    // tryLock returns null when another program already holds an overlapping lock,
                    // and then the file is deleted. When this process obtains the lock, it
                    // releases it and keeps the file. An OverlappingFileLockException, raised if
                    // this JVM already holds a lock on the file, goes to the catch.
                    lock = raf.getChannel().tryLock();
                    if (lock == null) {
                        lockFile.delete();
                    } else {
                        lock.release();
                    }
                }
            } catch (Throwable throwable) {
                // On any Throwable, the file is closed and a held lock released, and the error is
                // not propagated.
                CloseUtils.closeQuietly(raf);
                if (lock != null) {
                    try {
                        lock.release();
                    } catch (IOException releaseError) {
                        releaseError.printStackTrace();
                    }
                }
                return;
            }

            // Normal path: close the file, then release the lock if one was taken. An IOException
            // from release is only printed.
            CloseUtils.closeQuietly(raf);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException releaseError) {
                    releaseError.printStackTrace();
                }
            }

        }
    }
}
