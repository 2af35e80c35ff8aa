/*
 * Keeps one process-wide disk LRU cache of downloaded resources and maps a URL to its cached file.
 * The cache is opened lazily, on the first getCache call, in a module directory under external
 * storage. Entries are keyed by the MD5 hex of the URL, and each entry holds one value stored as
 * the file "<key>.0". Lookups open a snapshot to check that the entry exists, close it at once,
 * then confirm that the file is on disk before returning its absolute path.
 */
package com.meituan.android.elsa.clipper.resourceloader;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.elsa.clipper.config.ClipperConstants;
import com.jakewharton.disklrucache.DiskLruCache;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Des: For the resource cache.
 */

public class DiskLruCacheDelegate {

    static {
        Paladin.record(-4444808051563469381L);
    }

    /**
     * Consulted through PatchProxy at the start of each method that has the dispatch check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String LOG_TAG = "DiskLruCacheDelegate";
    /**
     * 1024 * 1024 * 1024 = 1,073,741,824 bytes, the total size the cache may reach before evicting
     * least recently used entries.
     */
    public static final int CACHE_MAX_SIZE = 1024 * 1024 * 1024;

    /**
     * Stays null when opening fails, and the singleton is never rebuilt, so every later getCache
     * call also returns null; callers must check for that.
     */
    public DiskLruCache cache;
    public static volatile DiskLruCacheDelegate instance;

    private DiskLruCacheDelegate(Context context) {
        // create a DiskLruCache.
        File directory = CIPStorageCenter.requestExternalFilePath(context, ClipperConstants.MODULE_NAME, "lrucache");
        try {
            // Version 1 and one value per entry, so index 0 is the only slot that editors write
            // and that cleanFile points to.
            cache = DiskLruCache.open(directory, 1, 1, CACHE_MAX_SIZE);
        } catch (IOException e) {
            ClipperLogger.logWithFlag(LOG_TAG, "DiskLruCacheDelegate create lru cache failed: " + e.getLocalizedMessage(), true);
        }
    }

    /**
     * The file of an entry's only value (index 0): DiskLruCache keeps it as "key.0" in the cache
     * directory.
     */
    public static File cleanFile(DiskLruCache cache, String key) {
        return new File(cache.getDirectory(), key + ".0");
    }

    public static DiskLruCache getCache(Context context) {
        Object[] args = {context};
        // When PatchProxy reports support for this call, it returns the dispatched result and the
        // body below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "14c2d5ae93a86e62b5ac7a09f45382e8", 4611686018427387904L)) {
            return (DiskLruCache) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "14c2d5ae93a86e62b5ac7a09f45382e8");
        }

        // Double-checked locking on a volatile field, so only one delegate is built even under
        // concurrent first calls. The context is used only by the call that builds it.
        if (instance == null) {
            synchronized (DiskLruCacheDelegate.class) {
                if (instance == null) {
                    instance = new DiskLruCacheDelegate(context);
                }
            }
        }
        return instance.cache;
    }

    private static boolean isCached(Context context, String url) { // unused by the moment.
        Object[] args = {context, url};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0c1e6cad48cc9e9dd2638b80b496faa6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0c1e6cad48cc9e9dd2638b80b496faa6");
        }

        String cacheFileName = md5Hash(url);
        try {
            // The snapshot is only tested for null here and is never closed.
            DiskLruCache.Snapshot snapshot = getCache(context).get(cacheFileName);
            if (null != snapshot) {
                return cleanFile(getCache(context), cacheFileName).exists();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the absolute path of the cached file, or an empty string when the cache could not be
     * opened, the entry is absent, the file is missing, or the lookup throws.
     */
    public static String getCachedPath(Context context, String url) {
        Object[] args = {context, url};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ee99779b2eec66c8d289f4e386a4e323", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "ee99779b2eec66c8d289f4e386a4e323");
        }

        String cacheFileName = md5Hash(url);
        try {
            DiskLruCache diskCache = getCache(context);
            if (null == diskCache) {
                return "";
            }
            DiskLruCache.Snapshot snapshot = diskCache.get(cacheFileName);
            if (null != snapshot) {
                // Only the entry's presence matters, so the snapshot is closed at once to release
                // its open stream.
                snapshot.close();
                if (cleanFile(diskCache, cacheFileName).exists()) {
                    return cleanFile(diskCache, cacheFileName).getAbsolutePath();
                }
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns 32 lowercase hex characters, two per digest byte, so the key is stable and safe to
     * use as a file name whatever the URL contains. The string is encoded with the platform
     * default charset.
     */
    public static String md5Hash(String val) {
        Object[] args = {val};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "db23ca983c3baf83f086ece8f944c749", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "db23ca983c3baf83f086ece8f944c749");
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(val.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : messageDigest) {
                // Masking with 0xFF makes the byte unsigned. For example, byte -16 becomes 240,
                // giving "f0", and byte 10 gives "a", which the next line pads to "0a".
                String hexStr = Integer.toHexString(0xFF & b);
                if (hexStr.length() == 1) sb.append('0');
                sb.append(hexStr);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException ignored) {
        }
        // Reached only when MD5 is unavailable. The key is then the decimal hashCode, which may
        // start with '-'.
        return String.valueOf(val.hashCode());
    }

    /**
     * Writes each byte as exactly two lowercase hex digits, in array order, the same way md5Hash
     * formats its digest.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String str = Integer.toHexString(bytes[i] & 0xFF);
            if (str.length() == 1) {
                sb.append('0');
            }
            sb.append(str);
        }
        return sb.toString();
    }
}
