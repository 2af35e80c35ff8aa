package com.dianping.titans.service;

import com.sankuai.meituan.android.knb.KnbRuntime;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Disk layout of the titans service-worker / offline cache: a base dir under the app's cache
 * dir, one sub dir per scope (named by the scope's MD5, as CacheManager names its storages), an
 * offline-bundle dir inside each scope dir, and a tmp dir holding downloads still to be stored
 * plus their info file ("off-bundle-info", skipped by the retry scan's "off-bundle-" filter).
 */
final class FileUtil {
    private static final String BASE_DIR_NAME = "knb_sw";
    private static final String TMP_DIR_NAME = "tmp";
    private static final String OFFLINE_BUNDLE_DIR_NAME = "offline-bundle";
    private static final String TMP_OFFLINE_BUNDLE_INFO_NAME = "off-bundle-info";

    private FileUtil() {
    }

    static File getBaseDir() {
        File dir = new File(KnbRuntime.Holder.INSTANCE.getContext().getCacheDir(), BASE_DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    static File getTmpDir() throws IOException {
        File dir = new File(getBaseDir(), TMP_DIR_NAME);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create " + dir.getAbsolutePath());
        }
        return dir;
    }

    /**
     * Not created here: callers test exists() first; writeFileWithClose creates it on write.
     */
    static File getScopeDir(String scope) throws IOException {
        return new File(getBaseDir(), Util.getUrlMD5Safe(scope));
    }

    static File getOfflineBundleDir(String scope) throws IOException {
        return new File(getScopeDir(scope), OFFLINE_BUNDLE_DIR_NAME);
    }

    static File getTmpOfflineBundleInfoFile() throws IOException {
        return new File(getTmpDir(), TMP_OFFLINE_BUNDLE_INFO_NAME);
    }

    /**
     * @param ignoreQuery true to key the address without its query and fragment
     * @return the MD5 hex of the address, used as the cache file's name
     */
    static String getCacheKey(String url, boolean ignoreQuery) {
        if (ignoreQuery && url != null) {
            int end = url.length();
            int query = url.indexOf('?');
            int fragment = url.indexOf('#');
            if (query >= 0) {
                end = query;
            }
            if (fragment >= 0 && fragment < end) {
                end = fragment;
            }
            url = url.substring(0, end);
        }
        return Util.getUrlMD5Safe(url);
    }

    /**
     * @return bytes of a file, or of everything under a dir; 0 for a missing file
     */
    static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes a file, or a dir with everything in it; whatever can't be deleted stays.
     */
    static void deleteFileForce(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFileForce(child);
                }
            }
        }
        file.delete();
    }

    static String readFile(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copyStreamWithClose(new FileInputStream(file), out);
        return out.toString("UTF-8");
    }

    static void writeFile(File file, String content) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes("UTF-8"));
        } finally {
            Util.closeCloseable(out);
        }
    }

    /**
     * Writes the stream to the file (creating its dir) and closes the stream.
     */
    static void writeFileWithClose(File file, InputStream in) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            Util.closeCloseable(in);
            throw e;
        }
        copyStreamWithClose(in, out);
    }

    /**
     * Copies everything from in to out, then closes both.
     */
    static void copyStreamWithClose(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            Util.closeCloseable(in);
            Util.closeCloseable(out);
        }
    }
}
