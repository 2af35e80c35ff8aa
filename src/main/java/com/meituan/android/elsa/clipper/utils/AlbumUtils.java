/*
 * Copies a picked content Uri into a module cache directory, clears that directory, and checks
 * whether a video's first track can be decoded. copyUriToCache names the copy from the display
 * name read by getDisplayName and streams the bytes with Okio. clearAlbumCache removes the same
 * directory's contents through deleteRecursively. isDecodable works alone and returns true on
 * every failure path.
 */
package com.meituan.android.elsa.clipper.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.provider.MediaStore;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.elsa.clipper.config.ClipperConstants;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSink;
import okio.Okio;

public final class AlbumUtils {

    public static final String TAG = "ElsaAlbumUtils";
    public static final String ALBUM_CACHE_DIR = "album_cache";

    static {
        Paladin.record(427300907696912351L);
    }

    /**
     * Uses the same module name and directory as copyUriToCache, so it targets the copies that
     * method writes.
     */
    public static void clearAlbumCache(Context context) {
        File file = CIPStorageCenter.requestExternalFilePath(context, ClipperConstants.MODULE_NAME, ALBUM_CACHE_DIR);
        deleteRecursively(file);
    }

    /**
     * A file is deleted at once. A directory is deleted only when it lists no entries; otherwise
     * each child is handled and the directory itself is kept. A null listing stops the walk at
     * that directory.
     */
    private static void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        } else {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            if (files.length == 0) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
                return;
            }
            for (File child : files) {
                deleteRecursively(child);
            }
        }
    }

    /**
     * Returns the absolute path of the copy. Throws when the directory cannot be made, when the
     * name resolves outside it, or when the Uri cannot be opened.
     */
    public static String copyUriToCache(Context context, Uri uri, PrivacyContentResolver resolver) throws Exception {
        File cacheDirFile = CIPStorageCenter.requestExternalFilePath(context, ClipperConstants.MODULE_NAME, ALBUM_CACHE_DIR);
        if (!cacheDirFile.exists() && !cacheDirFile.mkdirs()) {
            throw new IllegalStateException("mkdir failed!!!");
        }

        String displayName = getDisplayName(uri, resolver);
        // Keeping only the last path segment turns "a/b.mp4" into "b.mp4". The millisecond prefix
        // keeps repeat picks of one name apart.
        displayName = displayName == null ? "" : new File(displayName).getName();
        File cacheFileTmp = new File(cacheDirFile, System.currentTimeMillis() + "_" + displayName);
        // Canonical paths are compared, so any name that resolves outside the directory is
        // rejected. The trailing separator stops a sibling such as album_cache2 from matching the
        // prefix.
        String cacheDirPath = cacheDirFile.getCanonicalPath() + File.separator;
        if (!cacheFileTmp.getCanonicalPath().startsWith(cacheDirPath)) {
            throw new IOException("invalid display name");
        }
        InputStream inputStream = resolver.openInputStream(uri);
        if (inputStream == null) {
            throw new IOException("uri open failed");
        }

        // Both close calls run even when writeAll throws: the sink first, then the input stream.
        try {
            BufferedSink sink = Okio.buffer(Okio.sink(cacheFileTmp));
            try {
                sink.writeAll(Okio.source(inputStream));
            } finally {
                sink.close();
            }
        } finally {
            inputStream.close();
        }
        return cacheFileTmp.getAbsolutePath();
    }

    /**
     * Returns the display name from the last row, or "" when the cursor is null or has no rows.
     * The DATA column is requested but not read.
     */
    private static String getDisplayName(Uri videoUri, PrivacyContentResolver resolver) {
        Cursor cursor = resolver.query(videoUri, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME}, null, null, null);
        String path = "";
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
                    path = cursor.getString(nameIndex);
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Returns false only for an HEVC first track that reports BT.2020. Null arguments, an
     * unreadable source, no tracks, or a missing format entry all give true.
     */
    public static boolean isDecodable(Context context, Uri uri) {
        if (context == null || uri == null) {
            return true;
        }
        long start = System.currentTimeMillis();
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(context, uri, null);
        } catch (IOException e) {
            ClipperLogger.logError(TAG, "isSupportDecode: fail to extract video file.");
            mediaExtractor.release();
            return true;
        }

        boolean result = true;
        try {
            if (mediaExtractor.getTrackCount() <= 0) {
                return true;
            }
            MediaFormat trackFormat = mediaExtractor.getTrackFormat(0);
            // Only track 0 is checked. A missing MIME or colour-standard entry ends in a
            // RuntimeException, which is caught below and leaves result true.
            if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("video/hevc")) {
                result = trackFormat.getInteger(MediaFormat.KEY_COLOR_STANDARD) != MediaFormat.COLOR_STANDARD_BT2020;
                ClipperLogger.logInfo(TAG, "isSupportDecode standard: " + result);
            }
        } catch (RuntimeException e) {
            ClipperLogger.logError(TAG, "isSupportDecode: fail to parse color standard.");
        } finally {
            // Runs on every path after setDataSource, including the early return for zero tracks.
            mediaExtractor.release();
        }
        ClipperLogger.logInfo(TAG, "isSupportDecode cost time " + (System.currentTimeMillis() - start) + " ms");
        return result;
    }

}
