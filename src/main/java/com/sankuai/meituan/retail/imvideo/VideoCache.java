/*
 * Keeps video files in a folder under the app's cache directory. newVideoFile builds a path for a
 * new file in that folder. clearExpired walks the folder recursively and deletes entries whose
 * last-modified time lies more than an expiry window from the current time, with one hour as the
 * default. getVideoDir creates the folder on demand for both public methods, which are
 * synchronized on the instance so one VideoCache never runs them at the same time. Every method
 * first asks PatchProxy for a registered replacement and returns its result instead of running its
 * own body.
 */
package com.sankuai.meituan.retail.imvideo;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;

public final class VideoCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour.
     */
    public static final long DEFAULT_EXPIRE_MILLIS = 60 * 60 * 1000;
    public static final String CACHE_DIR_NAME = "retailImVideo";
    public static final String FILE_SUFFIX = ".mp4";
    public static final String LOG_TAG = "IMVideo";

    static {
        Paladin.record(-4837809331512245602L);
    }

    public final synchronized File newVideoFile(Context context, File videosURI) {
        Object[] operetorHappyQuestion = {context, videosURI};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(operetorHappyQuestion, this, redirect, false, "5f6756012a2e33f3e34b4f98cf1f287e", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(operetorHappyQuestion, this, redirect, false, "5f6756012a2e33f3e34b4f98cf1f287e");
        }
        String suffix = FILE_SUFFIX;
        // The suffix is the whole name of the given file, not just its extension. At time 1000, a
        // file named "clip.mp4" gives "1000clip.mp4", and a null file or an empty name gives
        // "1000.mp4".
        if (videosURI != null && !TextUtils.isEmpty(videosURI.getName())) {
            suffix = videosURI.getName();
        }
        String fileName = System.currentTimeMillis() + suffix;
        // Only a path is returned; the parent folder exists after getVideoDir, but the video file
        // itself is not created here.
        return new File(getVideoDir(context), fileName);
    }

    public final synchronized boolean clearExpired(Long expire) {
        Object[] operetorHappyQuestion = {expire};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(operetorHappyQuestion, this, redirect, false, "e8f4ca771d7a7c1e369518be8b6ece0c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(operetorHappyQuestion, this, redirect, false, "e8f4ca771d7a7c1e369518be8b6ece0c");
        }
        boolean result = false;
        try {
            // Uses the application context from AppEnv, so no caller context is needed; any
            // exception here or in the sweep is logged and the method returns false.
            final String cacheVideoDir = getVideoDir(AppEnv.getApplication()).getAbsolutePath();
            // A null expiry uses the one-hour default; a negative one is replaced with the default
            // later, in isExpired.
            result = deleteExpiredFiles(expire == null ? DEFAULT_EXPIRE_MILLIS : expire, cacheVideoDir);
        } catch (Exception e) {
            AppLogger.logError(LOG_TAG, "Exception: e", e);
        }
        return result;
    }

    private File getVideoDir(Context context) {
        Object[] operetorHappyQuestion = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(operetorHappyQuestion, this, redirect, false, "f18aecd140747729b9e349358cbc8aee", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(operetorHappyQuestion, this, redirect, false, "f18aecd140747729b9e349358cbc8aee");
        }
        File cacheVideoDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        if (!cacheVideoDir.exists()) {
            // mkdirs also creates any missing parent directories.
            cacheVideoDir.mkdirs();
        }
        return cacheVideoDir;
    }

    private static boolean deleteExpiredFiles(long expireMillis, String dirPath) {
        Object[] operetorHappyQuestion = {Long.valueOf(expireMillis), dirPath};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(operetorHappyQuestion, null, redirect, true, "ba303d6a1567275b1552e82d10915454", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(operetorHappyQuestion, null, redirect, true, "ba303d6a1567275b1552e82d10915454");
        }
        // An empty path returns false without touching any file.
        if (TextUtils.isEmpty(dirPath)) {
            return false;
        }
        try {
            // listFiles gives null when the path is not a readable directory; nothing is deleted
            // then, yet the method still returns true.
            final File[] listFiles = new File(dirPath).listFiles();
            if (listFiles != null) {
                for (final File file : listFiles) {
                    if (file.isDirectory()) {
                        // Subfolders are swept first so an expired folder can be emptied before
                        // the delete below, because File.delete fails on a non-empty directory.
                        deleteExpiredFiles(expireMillis, file.getPath());
                    }
                    if (isExpired(expireMillis, file)) {
                        // The result of delete is not checked, so a file that could not be removed
                        // does not change the returned value.
                        file.delete();
                    }
                }
            }
            return true;
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean isExpired(long expireMillis, File file) {
        Object[] operetorHappyQuestion = {Long.valueOf(expireMillis), file};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(operetorHappyQuestion, null, redirect, true, "0474ee7075f6b2f5594b30e6c5c57c8c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(operetorHappyQuestion, null, redirect, true, "0474ee7075f6b2f5594b30e6c5c57c8c");
        }
        if (expireMillis < 0) {
            expireMillis = DEFAULT_EXPIRE_MILLIS;
        }
        try {
            // Math.abs makes a file dated in the future age the same as one in the past. A file
            // with lastModified 0 counts as far older than any short window.
            long duration = Math.abs(System.currentTimeMillis() - file.lastModified());
            // The comparison is strict: with the default window, a file modified 3,600,001 ms ago
            // is expired, while one modified exactly 3,600,000 ms ago is kept.
            boolean result = duration > expireMillis;
            AppLogger.logDebug("mira: millionSecond " + expireMillis + ",Duration: " + duration + ",result: " + result);
            return result;
        } catch (Exception e) {
            return false;
        }
    }
}
