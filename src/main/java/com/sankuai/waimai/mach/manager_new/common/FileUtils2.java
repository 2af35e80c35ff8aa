package com.sankuai.waimai.mach.manager_new.common;

import android.content.Context;

import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** File helpers of the bundle manager: temp/unzip dirs, copying, unzipping, sizes and deletion. */
public final class FileUtils2 {
    private static final int BUFFER_SIZE = 8192;

    private FileUtils2() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Copies in to out and returns the number of bytes copied. */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long total = 0;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            total += n;
        }
        out.flush();
        return total;
    }

    /** Writes the response body to file; true when every byte of the body arrived. */
    public static boolean writeResponseToFile(Response<ResponseBody> response, File file) {
        if (response == null || response.body() == null || file == null) {
            return false;
        }
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = response.body().source();
            out = new FileOutputStream(file);
            long written = copy(in, out);
            long expected = response.body().contentLength();
            return expected < 0 || written == expected;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    public static File getTempDir(Context context) {
        File dir = new File(context.getCacheDir(), "mach_temp");
        ensureDir(dir);
        return dir;
    }

    public static String getUnzipDir(Context context) {
        File dir = new File(context.getFilesDir(), "mach_unzip");
        ensureDir(dir);
        return dir.getAbsolutePath();
    }

    public static String getBundleRootPath(Context context) {
        File dir = new File(context.getFilesDir(), "mach_bundles");
        ensureDir(dir);
        return dir.getAbsolutePath();
    }

    /** Makes sure dir exists as a directory. */
    public static boolean ensureDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            return true;
        }
        if (dir.exists()) {
            dir.delete();
        }
        return dir.mkdirs() || dir.isDirectory();
    }

    public static boolean ensureParentDir(File file) {
        return file != null && ensureDir(file.getParentFile());
    }

    /** Unzips zipFile into destDir (replacing what was there); name only tags the bundle. */
    public static boolean unzip(File zipFile, String destDir, String name) {
        if (zipFile == null || !zipFile.exists() || destDir == null) {
            return false;
        }
        File dest = new File(destDir);
        deleteFile(dest);
        if (!ensureDir(dest)) {
            return false;
        }
        ZipInputStream zis = null;
        try {
            String destPath = dest.getCanonicalPath() + File.separator;
            zis = new ZipInputStream(new FileInputStream(zipFile));
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(destPath)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    ensureDir(out);
                    continue;
                }
                ensureParentDir(out);
                FileOutputStream fos = new FileOutputStream(out);
                try {
                    copy(zis, fos);
                } finally {
                    closeQuietly(fos);
                }
            }
            return true;
        } catch (IOException e) {
            GundamLogger.error("unzip " + name + " " + e.getMessage());
            return false;
        } finally {
            closeQuietly(zis);
        }
    }

    public static boolean unzipTo(File zipFile, String destDir, String name) {
        return unzip(zipFile, destDir, name);
    }

    public static InputStream openInputStream(String path) throws IOException {
        return new FileInputStream(path);
    }

    /** The text of the file; for a .zip file, the text of its first entry. Null when unreadable. */
    public static String readFileText(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            if (path.endsWith(".zip")) {
                ZipInputStream zis = new ZipInputStream(in);
                in = zis;
                if (zis.getNextEntry() == null) {
                    return null;
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /** Moves the file from src to dest (replacing dest); copies and deletes when a rename is not possible. */
    public static boolean moveFile(String src, String dest) {
        File from = new File(src);
        File to = new File(dest);
        if (!from.isFile()) {
            return false;
        }
        ensureParentDir(to);
        if (to.exists()) {
            to.delete();
        }
        if (from.renameTo(to)) {
            return true;
        }
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            copy(in, out);
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        from.delete();
        return true;
    }

    /** Deletes a file or a directory with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean delete(File file) {
        return deleteFile(file);
    }

    public static boolean deleteDir(File dir) {
        return deleteFile(dir);
    }

    public static boolean deleteDirectory(File dir) {
        return deleteFile(dir);
    }

    /** Deletes a Mach bundle version's directory. */
    public static boolean deleteMachBundleFile(File bundleDir) {
        return deleteFile(bundleDir);
    }

    /** Deletes a Mach Pro bundle version's directory. */
    public static boolean deleteMachProBundleFile(File bundleDir) {
        return deleteFile(bundleDir);
    }

    /** Deletes what the directory holds, keeping the directory itself. */
    public static void clearDirectory(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }

    /** Bytes taken by a file, or by all files under a directory. */
    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    public static long getDirSize(File dir) {
        return getSize(dir);
    }

    public static long getFileSize(File file) {
        return getSize(file);
    }

    public static long calculateSize(File file) {
        return getSize(file);
    }
}
