/*
 * Wraps the CIPSStrategy storage-policy service for business id 3, which every CIPSStrategy call
 * here uses, and builds the MSC file cache cleaners. scheduleLoad registers a one-touch clean
 * callback that runs loadAllCaches. That method loads the package names gathered locally and, over
 * IPC, from the standard process, then cleans package attachments and merges the two CleanResults.
 * Lazily filled static fields cache the LRU config and the cache directory key, and a concurrent
 * set records keys that removeCacheKey refused. Each method first asks PatchProxy.isSupport and,
 * when it reports true, returns whatever PatchProxy.accessDispatch gives instead of running its
 * local body.
 */
package com.meituan.msc.modules.storage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.meituan.android.cipstorage.CIPSStrategy;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.msc.common.process.MSCProcess;
import com.meituan.msc.common.process.ProcessListenerRegistry;
import com.meituan.msc.common.process.ipc.IPCInvoke;
import com.meituan.msc.common.support.java.util.ObjectsCompat;
import com.meituan.msc.common.utils.CollectionUtils2;
import com.meituan.msc.common.utils.FileCacheFactory;
import com.meituan.msc.common.utils.StoragePathUtils;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.modules.engine.ApkUtils;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.modules.service.codecache.CodeCacheConfig;
import com.meituan.msc.modules.update.packageattachment.PackageAttachmentManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * All members are static, so the cached LRU config, directory key and pending-key set are shared
 * by every caller in the process.
 */
public class CacheStorageUtils {
    public static final int STATUS_OK = 200;
    public static final int STATUS_BAD_REQUEST = 400;
    public static final int RETRY_COUNT = 2;
    public static final int MAX_THREADS = 4;
    @VisibleForTesting
    public static final String MSC_SCOPE = "msc";
    /**
     * 1048576 is 2^20 bytes, one MB; the limit helpers below multiply by the same literal instead
     * of by this constant.
     */
    public static final long ONE_MB_BYTES = 1048576L;
    public static final long ONE_GB_BYTES = 1073741824L;
    /**
     * Written only inside getLruConfig's synchronized block; volatile lets the unsynchronized
     * first null check see the finished object, and once non-null it is never reset in this class.
     */
    public static volatile CIPSStrategy.LruConfig frameworkLruConfig;
    /**
     * Set by the first getCacheDir call that finds it null and never reset here; volatile makes
     * the stored key visible to other threads.
     */
    public static volatile String cacheDir;
    /**
     * Created as a CopyOnWriteArraySet in the static block, so adds and lookups from several
     * threads need no extra locking and a repeated key is stored once. Keys are only added in this
     * class, never removed.
     */
    public static Set<String> pendingCleanupKeys;
public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Builds a CleanedFile for an entry handled without error: s becomes the name and n the size.
     */
    public static CIPSStrategy.CleanedFile createEntry(final String s, final long n) {
        final Object[] array = { s, new Long(n) };
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "b6450290205744dc81075ad6916a2151", 4611686018427387904L)) {
            // Entries made here always have errorCode 0 and no error message.
            return createEntryWithMeta(s, n, 0, null);
        }
        return (CIPSStrategy.CleanedFile)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "b6450290205744dc81075ad6916a2151");
    }
    
    /**
     * Fills a fresh CleanedFile with name s, size n, error code n2 and error message s2, each
     * stored unchanged.
     */
    private static CIPSStrategy.CleanedFile createEntryWithMeta(final String s, final long n, final int n2, final String s2) {
        final Object[] array = { s, new Long(n), n2, s2 };
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "d6989ff7c255531f2525c43605b16888", 4611686018427387904L)) {
            final CIPSStrategy.CleanedFile cleanedFile = new CIPSStrategy.CleanedFile();
            cleanedFile.name = s;
            cleanedFile.size = n;
            cleanedFile.errorCode = n2;
            cleanedFile.errorMessage = s2;
            return cleanedFile;
        }
        return (CIPSStrategy.CleanedFile)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "d6989ff7c255531f2525c43605b16888");
    }
    
    // Keys the strategy rejects are remembered so isPendingCleanup can report them later
    public static boolean removeCacheKey(final String str) {
        final Object[] array = { str };
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "f74be0aebf87a25d292833731a1e23c8", 4611686018427387904L)) {
            // Asks CIPSStrategy whether business 3 should skip predownload for this key, and the
            // return inverts that answer. True means the key may be kept. False means the key was
            // queued in pendingCleanupKeys. Example: a key the strategy flags returns false, and
            // isPendingCleanup then reports true for it.
            final boolean shouldDisablePredownload = CIPSStrategy.shouldDisablePredownload(3, str);
            if (shouldDisablePredownload) {
                CacheStorageUtils.pendingCleanupKeys.add(str);
            }
            return !shouldDisablePredownload;
        }
        return (boolean)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "f74be0aebf87a25d292833731a1e23c8");
    }
    
    /**
     * Returns false for null without touching the set; otherwise true only if removeCacheKey
     * earlier queued this exact key.
     */
    public static boolean isPendingCleanup(final String s) {
        final Object[] array = { s };
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "6764fec96d47a44c7901d79f39c85262", 4611686018427387904L)) {
            return s != null && CacheStorageUtils.pendingCleanupKeys.contains(s);
        }
        return (boolean)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "6764fec96d47a44c7901d79f39c85262");
    }
    
    /**
     * If either result is null the other is returned as is, so two nulls give null. Example:
     * totals 10 and 5 with counts 2 and 1 give total 15, count 3.
     */
    @VisibleForTesting
    private static CIPSStrategy.CleanResult mergeStrategies(final CIPSStrategy.CleanResult cleanResult, final CIPSStrategy.CleanResult cleanResult2) {
        final Object[] array = { cleanResult, cleanResult2 };
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "2f5d374d4d6d49617ecfb90497100731", 4611686018427387904L)) {
            if (cleanResult == null) {
                return cleanResult2;
            }
            if (cleanResult2 == null) {
                return cleanResult;
            }
            // Sizes and counts add up, the removed and failed lists are merged, and status
            // comes from the first result.
            return newCacheStrategy(cleanResult.totalSize + cleanResult2.totalSize, cleanResult.count + cleanResult2.count, cleanResult.status, CollectionUtils2.merge(cleanResult.removedFiles, cleanResult2.removedFiles), CollectionUtils2.merge(cleanResult.failedFiles, cleanResult2.failedFiles));
        }
        else {
            return (CIPSStrategy.CleanResult)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "2f5d374d4d6d49617ecfb90497100731");
        }
    }
    
    static {
        Paladin.record(-931762319837214489L);
        // Runs once at class load, so pendingCleanupKeys is non-null before any method here can
        // reach it.
        CacheStorageUtils.pendingCleanupKeys = new CopyOnWriteArraySet<String>();
    }
    
    /**
     * Returns the user type CIPSStrategy reports for the context obtained from MSCEnvHelper,
     * passed through without mapping.
     */
    public static int getCacheCapacity() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "0c1f68f8484804aa5574b5ddb1821e1e", 4611686018427387904L)) {
            return CIPSStrategy.getUserType(MSCEnvHelper.getContext());
        }
        return (int)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "0c1f68f8484804aa5574b5ddb1821e1e");
    }
    
    /**
     * True when CIPSStrategy classes the user of the context from MSCEnvHelper as both
     * low-frequency and low-storage.
     */
    private static boolean isStorageAvailable() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "6aaa07b7b86a42154062690b8149e053", 4611686018427387904L)) {
            return CIPSStrategy.isLowFreqLowStorageUser(MSCEnvHelper.getContext());
        }
        return (boolean)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "6aaa07b7b86a42154062690b8149e053");
    }
    
    /**
     * Reads maxSize through getLruConfig, so the first call also fills frameworkLruConfig, falling
     * back to the code-cache limit when the strategy gives no config.
     */
    public static int getLruLimit() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "ec09a6cbbf494913d9970e50d591a9f5", 4611686018427387904L)) {
            return getLruConfig().maxSize;
        }
        return (int)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "ec09a6cbbf494913d9970e50d591a9f5");
    }
    
    /**
     * Returns the business key CIPSStrategy gives for id 3, fetched on first use and reused
     * afterwards. If getBusinessKey returns null, the field stays null and the next call asks
     * again.
     */
    public static String getCacheDir() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "2e1e297fb6e2c9a63b1eedbbcf144eee", 4611686018427387904L)) {
            if (CacheStorageUtils.cacheDir == null) {
                CacheStorageUtils.cacheDir = CIPSStrategy.getBusinessKey(3);
            }
            return CacheStorageUtils.cacheDir;
        }
        return (String)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "2e1e297fb6e2c9a63b1eedbbcf144eee");
    }
    
    /**
     * Double-checked locking: the outer check avoids the lock once the config exists, and the
     * inner check stops two threads that both saw null from loading it twice.
     */
    @NonNull
    public static CIPSStrategy.LruConfig getLruConfig() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "2d5647f4664116438a6535edde38e0bd", 4611686018427387904L)) {
            if (CacheStorageUtils.frameworkLruConfig == null) {
                synchronized (CacheStorageUtils.class) {
                    if (CacheStorageUtils.frameworkLruConfig == null) {
                        CacheStorageUtils.frameworkLruConfig = CIPSStrategy.getLruConfig(3, MSCEnvHelper.getContext());
                    }
                    // When the strategy has no config for id 3, a fallback is stored and logged.
                    // It uses CodeCacheConfig's lruCacheLimit as the max size and 0 as the second
                    // field. The method therefore never returns null, and the strategy is not
                    // asked again.
                    if (CacheStorageUtils.frameworkLruConfig == null) {
                        ReporterLogger.info("getLRUConfigWithFramework null");
                        CacheStorageUtils.frameworkLruConfig = new CIPSStrategy.LruConfig(CodeCacheConfig.INSTANCE.config.lruCacheLimit, 0);
                    }
                }
            }
            return CacheStorageUtils.frameworkLruConfig;
        }
        return (CIPSStrategy.LruConfig)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "2d5647f4664116438a6535edde38e0bd");
    }
    
    /**
     * The argument order is total size, count, status. The fields are set in a
     * different order below, so keep callers aligned with this signature.
     */
    public static CIPSStrategy.CleanResult newCacheStrategy(final long n, final int n2, final int n3, final List<CIPSStrategy.CleanedFile> list, final List<CIPSStrategy.CleanedFile> list2) {
        final Object[] array = { n, n2, n3, list, list2 };
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "47c408f322b4de6977dd5064b09bd370", 4611686018427387904L)) {
            // The two lists are assigned as given, so later changes the caller makes to them show
            // up in the returned result.
            final CIPSStrategy.CleanResult cleanResult = new CIPSStrategy.CleanResult();
            cleanResult.status = n3;
            cleanResult.count = n2;
            cleanResult.totalSize = n;
            cleanResult.removedFiles = list;
            cleanResult.failedFiles = list2;
            return cleanResult;
        }
        return (CIPSStrategy.CleanResult)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "47c408f322b4de6977dd5064b09bd370");
    }
    
    public static void scheduleLoad() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "960f51060b5d7407023dfbfc7e5ecfd9", 4611686018427387904L)) {
            // Nothing is loaded during registration; the Callable registered for id 3 runs
            // loadAllCaches only when CIPSStrategy triggers a one-touch clean, and its CleanResult
            // becomes the callable's return value.
            CIPSStrategy.registerOneTouchCleanHandler(3, new Callable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                
                @Override
                public final Object call() throws Exception {
                    return loadAll();
                }
                
                private CIPSStrategy.CleanResult loadAll() throws Exception {
                    return loadAllCaches();
                }
            });
            return;
        }
        PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "960f51060b5d7407023dfbfc7e5ecfd9");
    }
    
    @VisibleForTesting
    private static Set<String> getPackageNames() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "f09690520468542122ee258bdb332ed3", 4611686018427387904L)) {
            final Set<String> allPackageNames = ApkUtils.getAllPackageNames();
            final MSCProcess standard = MSCProcess.STANDARD;
            // Inside the standard process no IPC is made and the local set is returned directly.
            if (!standard.isCurrentProcess()) {
                if (!ProcessListenerRegistry.isProcessRegistered(standard.getProcessName())) {
                    return allPackageNames;
                }
                // The call goes through the IPC proxy bound to the standard process, obtained for
                // CachedFileLister and used as a FileNameSource.
                final List<String> fileNames = ((FileNameSource)IPCInvoke.getProxy(CachedFileLister.class, standard)).getFileNames();
                if (fileNames == null || fileNames.isEmpty()) {
                    return allPackageNames;
                }
                // The result is a Set, so names already reported locally are not duplicated.
                allPackageNames.addAll(fileNames);
            }
            return allPackageNames;
        }
        return (Set<String>)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "f09690520468542122ee258bdb332ed3");
    }
    
    @VisibleForTesting
    public static CIPSStrategy.CleanResult loadAllCaches() {
        final Object[] array = new Object[0];
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "7ba85d903a6dbdde3a74a10d95ba00c2", 4611686018427387904L)) {
            // Packages are loaded before attachments are cleaned. When both results exist, the
            // merged result takes status from this load.
            final CIPSStrategy.CleanResult load = DDLoaderFactory.create(CacheStorageUtils.MSC_SCOPE).load(getPackageNames());
            // Runs synchronously on the calling thread after the package load has returned; a null
            // from either step is handled by mergeStrategies.
            final CIPSStrategy.CleanResult cleanResult = PackageAttachmentManager.getInstance().cleanAllAttachmentSync();
            return mergeStrategies(load, cleanResult);
        }
        return (CIPSStrategy.CleanResult)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "7ba85d903a6dbdde3a74a10d95ba00c2");
    }
    
    /**
     * str is the subdirectory under the storage base dir, s the trigger name that picks default
     * limits, n the temp limit in MB and n2 the usr limit in MB. Example: s = "appLaunch" with n =
     * 0 and n2 = 0 gives a 2 GB temp limit and a 200 MB usr limit.
     */
    public static Map<String, FileCleaner> createCaches(final Context context, final String str, final String s, final long n, final long n2) {
        final Object[] array = { context, str, s, new Long(n), new Long(n2) };
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "ed33963c739299649e1566086499e650", 4611686018427387904L)) {
            final String baseDir = StoragePathUtils.getBaseDir(context);
            // Both cleaners work under the same joined path baseDir/str, one on its temp directory
            // and one on its usr directory.
            final File tempDir = StoragePathUtils.getTempDir(StoragePathUtils.joinPath(baseDir, str));
            final FileCleaner fileCleaner = FileCacheFactory.create(tempDir, getTempCacheLimit(s, n));
            final File usrDir = StoragePathUtils.getUsrDir(StoragePathUtils.joinPath(baseDir, str));
            // The usr cleaner receives an extra "tmp_" argument that the temp cleaner does not;
            // its handling is up to FileCacheFactory.create.
            final FileCleaner fileCleaner2 = FileCacheFactory.create(usrDir, "tmp_", getUsrCacheLimit(s, n2));
            final HashMap<String, FileCleaner> hashMap = new HashMap<String, FileCleaner>();
            // A new map is built on every call, with the cleaners under the keys "temp" and "usr".
            hashMap.put("temp", fileCleaner);
            hashMap.put("usr", fileCleaner2);
            return hashMap;
        }
        return (Map<String, FileCleaner>)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "ed33963c739299649e1566086499e650");
    }
    
    // Converts a limit in MB to bytes; a non-positive limit falls back to a default chosen by the trigger
    private static long getUsrCacheLimit(final String s, final long n) {
        final Object[] array = { s, new Long(n) };
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "975ddd794a80cb10b5af1bbf40105ec7", 4611686018427387904L)) {
            // Example: n = 50 gives 52428800 bytes. For "appLaunch", a product of 0 or less
            // becomes 209715200 bytes (200 MB). For "enterBackground" it becomes 419430400 bytes
            // (400 MB). Any other trigger, including null, returns the non-positive product
            // unchanged.
            long limit = n * 1048576L;
            if (ObjectsCompat.equals(s, "appLaunch")) {
                if (limit <= 0L) {
                    limit = 209715200L;
                }
            }
            else if (ObjectsCompat.equals(s, "enterBackground") && limit <= 0L) {
                limit = 419430400L;
            }
            return limit;
        }
        return (long)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "975ddd794a80cb10b5af1bbf40105ec7");
    }
    
    // Converts a limit in MB to bytes; a non-positive limit falls back to a default chosen by the trigger
    private static long getTempCacheLimit(final String s, final long n) {
        final Object[] array = { s, new Long(n) };
        final ChangeQuickRedirect changeQuickRedirect = CacheStorageUtils.changeQuickRedirect;
        if (!PatchProxy.isSupport(array, null, changeQuickRedirect, true, "4b1aec81b6a9dc424d12e83cc0e22f4b", 4611686018427387904L)) {
            // Example: n = 3 gives 3145728 bytes. For "appLaunch", a product of 0 or less becomes
            // 2147483648 bytes (2 GB). For "enterBackground" it becomes 4294967296 bytes (4 GB).
            // Other triggers, including null, keep the non-positive product.
            long limit = n * 1048576L;
            if (ObjectsCompat.equals(s, "appLaunch")) {
                if (limit <= 0L) {
                    limit = 2147483648L;
                }
            }
            else if (ObjectsCompat.equals(s, "enterBackground") && limit <= 0L) {
                limit = 4294967296L;
            }
            return limit;
        }
        return (long)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "4b1aec81b6a9dc424d12e83cc0e22f4b");
    }
}
