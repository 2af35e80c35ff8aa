/*
 * Keeps an in-memory cache of RecceOfflineFile2 objects for each business id, built lazily from
 * files in the business offline directory or from version strings, and uses it to list, save,
 * prune and clear offline packages. Every access to cache happens inside synchronized (cache), and
 * a lookup creates an empty list for a business id it has not seen. saveOffline picks a hash
 * source and then calls prepare. deleteLocalOfflineFiles decides which versions survive a size
 * limit and passes the rest to isDeletable. Both clear methods drop the whole cache entry, so
 * later lookups rebuild it from disk.
 */
package com.meituan.android.recce.offline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class RecceOfflineFileManager {

    public static final String TAG = "RecceOfflineFileManager";
    /**
     * Maps a business id to the files seen so far for it; it is a plain HashMap, so callers must
     * hold its monitor, as every method here does.
     */
    public static final HashMap<String, List<RecceOfflineFile2>> cache;

    static {
        Paladin.record(2259292950832877514L);
        cache = new HashMap<>();
    }

    /**
     * Returns null on any exception, including the FileNotFoundException thrown when the directory
     * path is empty or is not a directory, but returns an empty list when the directory exists and
     * has no entries.
     */
    public static List<RecceOfflineFile2> safeGetLocalOfflineFiles(Context context, String businessId) {
        Log.d(TAG, "safeGetLocalOfflineVersions: businessId is " + businessId);

        List<RecceOfflineFile2> recceOfflineFiles;
        try {
            recceOfflineFiles = loadLocalOfflineFiles(context, businessId);
            if(recceOfflineFiles.size() > 0) {
                for(RecceOfflineFile2 recceOfflineFile : recceOfflineFiles) {
                    Log.d(TAG, "safeGetLocalOfflineVersions recceOfflineFile is " + recceOfflineFile);
                }
            }
            return recceOfflineFiles;
        } catch (Exception e) {
            Log.d(TAG,e.getMessage(),e);
            return null;
        }
    }

    public static RecceOfflineFile2 getOfflineFile(Context context, String businessId, String version) {
        return findOfflineFileByVersion(context, businessId, version);
    }

    /**
     * Returns null for a null or empty versions list; otherwise versions with no file are skipped,
     * so the result can be shorter than the input, and a repeated version adds the same cached
     * instance twice.
     */
    public static List<RecceOfflineFile> getOfflineFiles(Context context, String businessId, List<String> versions) {
        if (versions == null || versions.size() == 0) {
            return null;
        }

        List<RecceOfflineFile> recceOfflineFiles = new ArrayList<>();
        for (String version : versions) {
            RecceOfflineFile2 file = findOfflineFileByVersion(context, businessId, version);
            if (file != null) {
                recceOfflineFiles.add(file);
            }
        }
        return recceOfflineFiles;
    }

    /**
     * Lists only the direct children of the business directory; each goes through loadOfflineFile,
     * so files already cached are reused and entries that newWithFilePath rejects are dropped.
     */
    private static List<RecceOfflineFile2> loadLocalOfflineFiles(Context context, String businessId) throws Exception {

        long startTime = System.currentTimeMillis();

        String dirPath = RecceOfflineFile2.getOfflineDir(context, businessId);

        if (TextUtils.isEmpty(dirPath)) {
            throw new FileNotFoundException("dirPath 为空");
        }

        final File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            throw new FileNotFoundException("dirPath 不是目录： " + dirPath);
        }

        final File[] listFiles = dir.listFiles();
        final List<RecceOfflineFile2> recceOfflineFiles = new ArrayList<>();
        if (listFiles == null || listFiles.length == 0) {
            return recceOfflineFiles;
        }
        for (File file : listFiles) {
            RecceOfflineFile2 recceOfflineFile = loadOfflineFile(context, businessId, file.getAbsolutePath());
            if (recceOfflineFile != null) {
                recceOfflineFiles.add(recceOfflineFile);
            }
        }
        Log.d(TAG, "getLocalOfflineFiles spend time is " + (System.currentTimeMillis() - startTime));
        return recceOfflineFiles;
    }

    /**
     * The callback must not be null, because it receives onFileReady(null, false) when no file can
     * be found or built for the version.
     */
    public static void saveOffline(Context context, String scene, String businessId, String version, String path, boolean forceSave, OfflineFileCallback callback) {
        RecceOfflineFile2 recceOfflineFile2;
        recceOfflineFile2 = findOfflineFileByVersion(context, businessId, version);

        Log.d(TAG, "saveOffline: recceOfflineFile is " + recceOfflineFile2);

        if (recceOfflineFile2 == null) {
            callback.onFileReady(null, false);
            return;
        } else if (!TextUtils.isEmpty(HashHornManager.getHash(businessId, version))) {
            recceOfflineFile2.applyHash(context, HashHornManager.getHash(businessId, version));
        } else if (recceOfflineFile2.getInfo(context) != null) {
            recceOfflineFile2.setOfflineInfo(context, recceOfflineFile2.getInfo(context));
        } else {
            recceOfflineFile2.applyHash(context, path);
        }
        recceOfflineFile2.prepare(context, scene, forceSave, callback);
    }


    /**
     * Returns the cached offline file for a path inside the business directory,
     * creating and caching it when it is not cached yet.
     */
    public static RecceOfflineFile2 loadOfflineFile(Context context, String businessId, String path) {
        // Paths outside the business offline directory are rejected before the cache is touched,
        // so such files are never cached.
        if (!RecceOfflineFile2.isInOfflineDir(context, businessId, path)) {
            return null;
        }
        // Search and creation share one lock, so two threads asking for the same path get one
        // instance; a null from newWithFilePath is returned but not cached, so it is tried again
        // on the next call.
        synchronized (cache) {
            List<RecceOfflineFile2> caches = cache.get(businessId);
            if (caches == null) {
                caches = new ArrayList<>();
                cache.put(businessId, caches);
            }
            for (int i = 0; i < caches.size(); i++) {
                if (caches.get(i).getPath(context).equals(path)) {
                    return caches.get(i);
                }
            }
            RecceOfflineFile2 offlineFile = RecceOfflineFile2.newWithFilePath(context, businessId, path);
            if (offlineFile != null) {
                caches.add(offlineFile);
            }
            return offlineFile;
        }
    }

    /**
     * An empty business id or version returns null without creating a cache entry; otherwise the
     * match is on the version field, which must be non-null on every cached entry for the equals
     * call below.
     */
    private static RecceOfflineFile2 findOfflineFileByVersion(Context context, String businessId, String version) {
        if (TextUtils.isEmpty(businessId) || TextUtils.isEmpty(version)) {
            return null;
        }
        synchronized (cache) {
            List<RecceOfflineFile2> caches = cache.get(businessId);
            if (caches == null) {
                caches = new ArrayList<>();
                cache.put(businessId, caches);
            }
            for(int i=0; i<caches.size(); i++) {
                if (caches.get(i).version.equals(version)) {
                    return caches.get(i);
                }
            }
            // As in loadOfflineFile, a null result is not cached and is tried again on the next
            // lookup.
            RecceOfflineFile2 offlineFile = RecceOfflineFile2.newWithVersion(context, businessId, version);
            if (offlineFile != null) {
                caches.add(offlineFile);
            }
            return offlineFile;
        }
    }

    /**
     * Returns null when there are no files or no whitelist, and the input list itself when it
     * already fits within maxReserved. Otherwise it returns the kept files and passes the rest to
     * isDeletable. Whitelisted versions are always kept, even when there are more than maxReserved
     * of them.
     */
    public static List<RecceOfflineFile2> deleteLocalOfflineFiles(final Context context, List<RecceOfflineFile2> recceOfflineFiles, List<String> whiteList, String freshVersion, int maxReserved) {
        Log.d(TAG, "deleteLocalOfflineFiles: recceOfflineFiles.size is " + (recceOfflineFiles != null ? recceOfflineFiles.size() : 0) + " whiteList.size is " + (whiteList != null ? whiteList.size() : 0));
        if (recceOfflineFiles == null || recceOfflineFiles.size() == 0) {
            return null;
        }

        if (whiteList == null || whiteList.size() == 0) {
            return null;
        }
        // The whitelist is copied so the add and the sort below leave the caller's list untouched;
        // recceOfflineFiles, by contrast, is sorted in place.
        whiteList = new ArrayList<>(whiteList);
        if (!TextUtils.isEmpty(freshVersion) && !whiteList.contains(freshVersion)) {
            whiteList.add(freshVersion);
        }

        if (recceOfflineFiles.size() <= maxReserved) {
            return recceOfflineFiles;
        }

        // Both sorts use the same swapped comparison, so whiteList.get(0) and the file order
        // agree; the loop below walks the files in that order.
        Collections.sort(whiteList, VersionStringComparator.getInstance());
        final String leastProtectedVersion = whiteList.get(0);
        Collections.sort(recceOfflineFiles, OfflineFileComparator.getInstance());

        List<RecceOfflineFile2> retainHighPriority = new ArrayList<>();
        List<RecceOfflineFile2> mightDelete = new ArrayList<>();
        for (RecceOfflineFile2 recceOfflineFile : recceOfflineFiles) {
            if (whiteList.contains(recceOfflineFile.version)) {
                //白名单
                retainHighPriority.add(recceOfflineFile);
                continue;
            }
            mightDelete.add(recceOfflineFile);
        }

        // Example: with 5 files, 1 whitelisted and maxReserved 3, up to 2 more files are kept.
        // They are taken in sorted order, and only if RecceOfflineFileUtil.compareVersions puts
        // their version below leastProtectedVersion. At least 2 files stay in mightDelete.
        if (retainHighPriority.size() < maxReserved) {
            Iterator<RecceOfflineFile2> iterator = mightDelete.iterator();
            while (iterator.hasNext() && retainHighPriority.size() < maxReserved) {
                RecceOfflineFile2 recceOfflineFile = iterator.next();
                if (RecceOfflineFileUtil.compareVersions(recceOfflineFile.version, leastProtectedVersion) < 0) {
                    retainHighPriority.add(recceOfflineFile);
                    iterator.remove();
                }
            }
        }

        // On the main thread the isDeletable calls run in an AsyncTask on the Jarvis executor, and
        // this method returns before they finish; on any other thread they run here synchronously.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            new DeleteOfflineFilesTask(context).executeOnExecutor(Jarvis.obtainExecutor(), mightDelete.toArray(new RecceOfflineFile2[0]));
        } else {
            for (RecceOfflineFile2 recceOfflineFile : mightDelete) {
                recceOfflineFile.isDeletable(context);
                Log.i(TAG, "删除的离线包信息：businessId is " + recceOfflineFile.businessId + ", version is " + recceOfflineFile.version);
            }
        }
        return retainHighPriority;
    }


    /**
     * Holds only the application context, which is why the lint check is suppressed; a null
     * context leaves appContext null, and that null is passed to isDeletable.
     */
    private static final class DeleteOfflineFilesTask extends AsyncTask<RecceOfflineFile2, Void, Void> {
        @SuppressLint("StaticFieldLeak")
        private Context appContext;

        DeleteOfflineFilesTask(Context context) {
            if (context != null) {
                appContext = context.getApplicationContext();
            }
        }

        @Override
        protected Void doInBackground(RecceOfflineFile2... recceOfflineFiles) {
            if (recceOfflineFiles == null || recceOfflineFiles.length == 0) {
                return null;
            }
            for (RecceOfflineFile2 recceOfflineFile : recceOfflineFiles) {
                recceOfflineFile.isDeletable(appContext);
                Log.d(TAG, "删除的离线包信息：recceOfflineFile is " + recceOfflineFile);
            }
            return null;
        }
    }

    /**
     * Delegates with its arguments swapped, so comparators built on it sort in the reverse of
     * RecceOfflineFileUtil's order.
     */
    public static int compareVersions(String currentVersion, String newVersion) {
        return RecceOfflineFileUtil.compareVersions(newVersion, currentVersion);
    }

    public static int compareOfflineFiles(RecceOfflineFile2 rof1, RecceOfflineFile2 rof2) {
        return compareVersions(rof1.version, rof2.version);
    }

    /**
     * Clears the cache entry and deletes all files in the directory of the given key.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void clearOfflineFiles(Context context, String key) {
        // The cache entry is dropped before any file is deleted, and it is dropped even when the
        // directory turns out to be missing.
        synchronized (cache) { cache.remove(key); }
        String dirPath = RecceOfflineFile2.getOfflineDir(context, key);
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        final File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        final File[] listFiles = dir.listFiles();
        if (listFiles == null || listFiles.length == 0) {
            return;
        }
        // Deletes direct entries only; the results of delete are ignored, and File.delete does not
        // remove a non-empty subdirectory.
        for (File file : listFiles) {
            file.delete();
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void deleteOfflineFilesByVersion(Context context, String key, String version) {
        // Drops the whole cache entry for the key, not just the deleted version, so every cached
        // file for that key is rebuilt on the next lookup.
        synchronized (cache) { cache.remove(key); }
        String dirPath = RecceOfflineFile2.getOfflineDir(context, key);
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        final File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        final File[] listFiles = dir.listFiles();
        if (listFiles == null || listFiles.length == 0) {
            return;
        }
        for (File file : listFiles) {
            // Matches the version that fileNameToVersion reads from the file; TextUtils.equals
            // treats two nulls as equal, so a null version matches files whose name yields null.
            if (TextUtils.equals(RecceOfflineFile2.fileNameToVersion(file), version)) {
                file.delete();
            }
        }
    }
}
