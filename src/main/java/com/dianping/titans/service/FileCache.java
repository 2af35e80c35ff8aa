/*
 * Keeps the files of one directory as an LRU cache keyed by file name, weighed in KiB against a
 * fixed limit of 102400 (100 MiB). The constructor registers each non-empty file already in the
 * directory, and later misses go through create, which picks up any file that exists on disk under
 * that key. Eviction deletes the file and reports the key and delete result to the listener.
 * getFile and toCacheKey map a URL to a name in the directory, as MD5 hex when available or
 * URL-safe Base64 otherwise, and can ignore the query string.
 */
package com.dianping.titans.service;

import android.net.Uri;
import android.support.v4.util.LruCache;
import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import pnf.this_.object.does.not.Exist;

public class FileCache extends LruCache<String, File> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private File cacheDir;
    private MessageDigest digest;
    private ResultCallback<String, Boolean> listener;

    /**
     * Throws IllegalArgumentException when file is not a directory, and deletes zero-length files
     * rather than caching them. The listener is assigned after the scan, so entries evicted while
     * existing files are registered are deleted without a callback.
     */
    public FileCache(int i, File file, ResultCallback<String, Boolean> listener2) {
        super(102400);
        if (PatchProxy.isSupportConstructor(new Object[]{Integer.valueOf(102400), file, listener2}, this, changeQuickRedirect, false, "7d9ef8442066a7bcb94503ee3598d77c", new Class[]{Integer.TYPE, File.class, ResultCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(102400), file, listener2}, this, changeQuickRedirect, false, "7d9ef8442066a7bcb94503ee3598d77c", new Class[]{Integer.TYPE, File.class, ResultCallback.class}, Void.TYPE);
            return;
        }
        if (file.isDirectory()) {
            this.cacheDir = file;
            try {
                // If MD5 is unavailable, digest stays null and toCacheKey falls back to Base64
                // names.
                this.digest = MessageDigest.getInstance("MD5");
                Logger.debug("use md5 as name");
            } catch (NoSuchAlgorithmException e) {
                Logger.debug("use base64 as name");
            }
            File[] listFiles = this.cacheDir.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    if (file2.length() == 0) {
                        file2.delete();
                    } else {
                        put(file2.getName(), file2);
                    }
                }
            }
            this.listener = listener2;
            return;
        }
        throw new IllegalArgumentException(file.getAbsolutePath() + " is not a directory");
    }

    /**
     * LruCache calls this on a get miss. It returns the file of that name if it exists on disk, so
     * the file joins the cache; otherwise it returns null and the miss stays a miss.
     */
    @Override
    public File create(String str) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        String str2 = str;
        if (PatchProxy.isSupport(new Object[]{str2}, this, changeQuickRedirect, false, "701493126bf251c6bba9e69634b3f892", new Class[]{String.class}, File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[]{str2}, this, changeQuickRedirect, false, "701493126bf251c6bba9e69634b3f892", new Class[]{String.class}, File.class);
        }
        File file = new File(this.cacheDir, str2);
        return file.exists() ? file : null;
    }

    /**
     * Only evictions (z true) delete the file and notify the listener; remove() or replacing a key
     * with put leaves the file on disk.
     */
    @Override
    public void entryRemoved(boolean z, String str, File file, File file2) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : 0), str, file, file2}, this, changeQuickRedirect, false, "f131c0b026a14e7a362ab2428c808459", new Class[]{Boolean.TYPE, String.class, File.class, File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : 0), str, file, file2}, this, changeQuickRedirect, false, "f131c0b026a14e7a362ab2428c808459", new Class[]{Boolean.TYPE, String.class, File.class, File.class}, Void.TYPE);
        } else if (z) {
            boolean delete = file.delete();
            if (this.listener != null) {
                this.listener.onResult(str, Boolean.valueOf(delete), null);
            }
        }
    }

    /**
     * Weighs an entry in whole KiB, rounded down: a 5000-byte file counts 4, and a file under 1024
     * bytes counts 0, so it adds nothing toward the limit.
     */
    @Override
    public int sizeOf(String str, File file) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        String str2 = str;
        File file2 = file;
        if (PatchProxy.isSupport(new Object[]{str2, file2}, this, changeQuickRedirect, false, "3772256dfd2514b1bfb2d140efd1c850", new Class[]{String.class, File.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str2, file2}, this, changeQuickRedirect, false, "3772256dfd2514b1bfb2d140efd1c850", new Class[]{String.class, File.class}, Integer.TYPE)).intValue();
        }
        return ((int) file2.length()) / 1024;
    }

    /**
     * Returns the path for the URL's key in the cache directory without checking that the file
     * exists or adding it to the cache.
     */
    public final File getFile(String str, boolean z) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return PatchProxy.isSupport(new Object[]{str, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "d82b14b5f4dd55f15e750880a21fcb2e", new Class[]{String.class, Boolean.TYPE}, File.class) ? (File) PatchProxy.accessDispatch(new Object[]{str, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "d82b14b5f4dd55f15e750880a21fcb2e", new Class[]{String.class, Boolean.TYPE}, File.class) : new File(this.cacheDir, toCacheKey(str, z));
    }

    /**
     * With z true the query is stripped first, so two URLs that differ only in their query map to
     * the same name.
     */
    public final String toCacheKey(String str, boolean z) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "311775b52be8768bef84b150faf8d30c", new Class[]{String.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "311775b52be8768bef84b150faf8d30c", new Class[]{String.class, Boolean.TYPE}, String.class);
        } else if (z) {
            str = Uri.parse(str).buildUpon().clearQuery().build().toString();
        }
        if (this.digest != null) {
            byte[] digest2 = this.digest.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest2) {
                // OR-ing with 0x100 forces three hex digits, and substring keeps the last two,
                // zero-padded: byte 0x0a gives 10a, then 0a. The 16 MD5 bytes give 32 characters.
                sb.append(Integer.toHexString(b & 255 | 0x100).substring(1, 3));
            }
            return sb.toString();
        }
        // Flag 8 is Base64.URL_SAFE, which uses - and _ instead of + and /, so the name contains
        // no path separator.
        return Base64.encodeToString(str.getBytes(), 8);
    }
}
