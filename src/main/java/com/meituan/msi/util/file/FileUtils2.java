package com.meituan.msi.util.file;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.provider.StorageProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File helpers of the MSI file APIs.
 */
public final class FileUtils2 {

    private static final int BUFFER_SIZE = 8192;

    private FileUtils2() {
    }

    /**
     * Writes the bitmap to file in the given format and quality; false when it cannot be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            MsiLogger.log("saveBitmap failed: " + e.getMessage());
            return false;
        }
    }

    private static String hex(byte[] digest) {
        StringBuilder builder = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }

    private static String digest(String algorithm, byte[] data) {
        if (data == null) {
            return "";
        }
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(data));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static String digest(String algorithm, File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return hex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            MsiLogger.log("hash of " + file + " failed: " + e.getMessage());
            return "";
        }
    }

    /**
     * Lower-case hex digests; "" when there is nothing to hash or it cannot be read.
     */
    public static String md5(byte[] data) {
        return digest("MD5", data);
    }

    public static String sha256(byte[] data) {
        return digest("SHA-256", data);
    }

    public static String fileMd5(File file) {
        return digest("MD5", file);
    }

    public static String fileSha256(File file) {
        return digest("SHA-256", file);
    }

    /**
     * Total size in bytes of the files under dir (or of dir itself when it is a file).
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    public static long getFileSize(String path) {
        return TextUtils.isEmpty(path) ? 0 : new File(path).length();
    }

    public static String getFileName(File file) {
        return file == null ? "" : file.getName();
    }

    /**
     * The extension of the file name in path with its dot (".jpg"), or "" when there is none.
     */
    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot <= 0 ? "" : name.substring(dot);
    }

    public static boolean isUrl(String path) {
        return URLUtil.isNetworkUrl(path);
    }

    /**
     * Whether both paths name the same file once resolved.
     */
    public static boolean isSameFile(String path1, String path2) {
        if (path1 == null || path2 == null) {
            return false;
        }
        try {
            return new File(path1).getCanonicalPath().equals(new File(path2).getCanonicalPath());
        } catch (IOException e) {
            return path1.equals(path2);
        }
    }

    public static boolean copyStreamToFile(InputStream in, String destPath) {
        if (in == null || TextUtils.isEmpty(destPath)) {
            return false;
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            MsiLogger.log("copy to " + destPath + " failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Copies a file; source names the container asking, for the log.
     */
    public static boolean copyFile(String srcPath, String destPath, String source) {
        if (TextUtils.isEmpty(srcPath)) {
            return false;
        }
        if (isSameFile(srcPath, destPath)) {
            return new File(srcPath).isFile();
        }
        try (InputStream in = new FileInputStream(srcPath)) {
            return copyStreamToFile(in, destPath);
        } catch (IOException e) {
            MsiLogger.log("copyFile from " + source + " failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * The base directory of the call's storage.
     */
    public static String getAppDir(MsiCallback callback) {
        StorageProvider storage = callback == null ? null : callback.getStorageProvider();
        File base = storage == null ? null : storage.getBaseDir();
        return base == null ? "" : base.getAbsolutePath();
    }

    private static boolean isUnder(String path, String dir) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(dir)) {
            return false;
        }
        try {
            String canonicalPath = new File(path).getCanonicalPath();
            String canonicalDir = new File(dir).getCanonicalPath();
            return canonicalPath.equals(canonicalDir) || canonicalPath.startsWith(canonicalDir + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Whether the call may use the file at path (an MSI path): it must resolve into the call's
     * storage (its base, cache or temporary directory). When it does not, the call is failed
     * with 401. mode tells what the file is used for, for the message.
     */
    public static boolean checkPathAccess(String path, MsiCallback callback, int mode) {
        StorageProvider storage = callback.getStorageProvider();
        String real = storage == null ? null : storage.toRealPath(path);
        if (real != null) {
            File base = storage.getBaseDir();
            if ((base != null && isUnder(real, base.getAbsolutePath())) || isUnder(real, storage.getCacheDir())
                    || isUnder(real, storage.getTempDir())) {
                return true;
            }
        }
        callback.onError(401, "permission denied (mode " + mode + "), access " + path, ApiError.fatal(ApiError.ERRNO_59995));
        return false;
    }
}
