/*
 * Handles files for loading native libraries from in-memory archives. It creates uniquely named
 * temporary directories under VersionStore.rootDir and deletes single files or whole trees. It
 * also pulls the first ".so" entry out of an APK byte array onto disk while returning its bytes,
 * and wraps a byte array into a single-entry zip. extractSoFromZip positions the zip stream at the
 * chosen entry before handing it to writeStreamToFile. Most methods first ask PatchProxy whether
 * changeQuickRedirect redirects them, and if so return the redirected result instead of running
 * their own body.
 */
package com.meituan.pin.loader.impl.biz.qqdynloader.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.pin.loader.impl.VersionStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class FileUtils2 {

    static {
        Paladin.record(1432059141055793274L);
    }

    /**
     * 创建临时目录
     *
     * @return 目录地址(末尾加上 '/'), 创建失败返回空串
     */
    public static String createTempDir() {
        final Object[] objects = {};
        final ChangeQuickRedirect thePatchRedirect = changeQuickRedirect;
        final boolean isSupport = PatchProxy.isSupport(objects, null, thePatchRedirect,
                true, "04cb0e66858a12bcff8c59684d1e2161", 4611686018427387904L);
        if (isSupport) {
            return (String) PatchProxy.accessDispatch(objects,
                    null, thePatchRedirect, true,
                    "04cb0e66858a12bcff8c59684d1e2161");
        }
        // A random UUID gives each call a fresh directory name; rootDir is joined directly to the
        // id with no separator added, and the trailing separator marks the result as a directory
        // path.
        String id = UUID.randomUUID().toString();
        String path = VersionStore.rootDir + id + File.separator;

        File f = new File(path);
        if (f.exists()) {
            return path; // 已存在的话直接返回
        } else {
            // mkdir creates only the last level, so if rootDir itself is missing this fails and
            // the caller gets an empty string rather than an exception.
            boolean ok = f.mkdir();
            return ok ? path : "";
        }
    }

    /**
     * 删除文件或目录 (递归删除)
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) { // 路径为空视为删除成功
            return true;
        }
        return deleteRecursive(new File(path));
    }

    /**
     * 递归删除文件或者目录
     */
    private static boolean deleteRecursive(File file) {
        // A missing file counts as already deleted, so deleting a nonexistent path, or the same
        // path twice, returns true.
        if (!file.exists()) {
            return true;
        }
        // Children go first because File.delete refuses a non-empty directory; listFiles returns
        // null on an I/O error, in which case the directory's own delete below just fails.
        if (file.isDirectory()) {
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File subFile : fileList) {
                    deleteRecursive(subFile);
                }
            }
        }
        try {
            // Only this top-level delete decides the result: if any child survived, the directory
            // is still non-empty and this returns false.
            return file.delete();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 从apk中提取出第一个so写入指定路径
     *
     * @param apk    apk文件字节数组
     * @param target 目标文件路径
     * @return 提取成功返回so的字节数组, 否则返回null
     */
    public static byte[] extractSoFromZip(String apkMD5, byte[] apk, String target) throws IOException {
        final Object[] objects = {apkMD5, apk, target};
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        final boolean redirected = PatchProxy.isSupport(objects, null,
                patchRedirect, true, "8adfd0eb08007bd2ee4892c92866e64b",
                4611686018427387904L);
        if (redirected) {
            return (byte[]) PatchProxy.accessDispatch(objects, null, patchRedirect, true,
                    "8adfd0eb08007bd2ee4892c92866e64b");
        }
        // Stays null when no entry qualifies, so the caller gets null and no file is written.
        byte[] ret = null;

        ZipInputStream zipInputStream =
                new ZipInputStream(new ByteArrayInputStream(apk));

        try {
            ZipEntry ze = zipInputStream.getNextEntry();

            while (ze != null) {
                String fileName = ze.getName();
                // The match is a case-sensitive suffix test on the full entry name, so
                // "lib/arm64-v8a/libfoo.so" qualifies but "libfoo.SO" does not, and only the first
                // match in archive order is used.
                boolean ok = !ze.isDirectory() && fileName.endsWith(".so");
                if (ok) {
                    // The stream is now positioned at the matched entry's data, so
                    // writeStreamToFile copies exactly that entry.
                    ret = writeStreamToFile(zipInputStream, target);
                    break;
                } else {
                    zipInputStream.closeEntry();
                    ze = zipInputStream.getNextEntry();
                }
            }
        } finally {
            // Closing in finally releases the stream even when writing throws; the IOException
            // still reaches the caller.
            zipInputStream.close();
        }

        return ret;
    }

    /**
     * 将zip中的内容复制到指定文件中
     *
     * @param zipIn zipInputStream
     * @param file  目标文件
     * @return 复制成功返回文件字节数组, 否则null
     */
    private static byte[] writeStreamToFile(ZipInputStream zipIn, String file)
            throws IOException {
        final Object[] objects = {zipIn, file};
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        final boolean redirected = PatchProxy.isSupport(objects, null,
                patchRedirect, true, "e3e72b10fd4ef55b89b849d9009bfac3",
                4611686018427387904L);
        if (redirected) {
            return (byte[]) PatchProxy.accessDispatch(objects, null,
                    patchRedirect, true, "e3e72b10fd4ef55b89b849d9009bfac3");
        }
        byte[] buffer = new byte[4096];
        int read;

        File fileToWrite = new File(file);

        // 删除已存在的文件
        if (fileToWrite.exists()) {
            // Anything already at the target, including a directory tree, is removed first;
            // FileOutputStream then needs the parent directory to exist, or it throws.
            FileUtils2.deleteFile(file);
        }

        FileOutputStream fileOutputStream = new FileOutputStream(fileToWrite);

        // 写入文件顺便获取字节数组
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            // ZipInputStream.read returns -1 at the end of the current entry, so this copies one
            // entry only; each chunk goes to both disk and memory so the caller gets the bytes
            // without reading the file back.
            while ((read = zipIn.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, read);
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } finally {
            // The file stream is closed even if a read or write throws, before the existence check
            // below.
            fileOutputStream.close();
        }
        byteArrayOutputStream.close();

        if (!fileToWrite.exists()) {
            // 文件不存在返回null
            return null;
        }

        // 返回字节数组
        return byteArrayOutputStream.toByteArray();
    }
    /**
     * Shared patch handle read at the start of the redirectable methods and passed to PatchProxy
     * to decide whether each call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将字节数组打包为只含一个条目的zip
     */
    public static byte[] packZipEntry(byte[] apk, String entryName) throws IOException {
        final Object[] objects = {apk, entryName};
        final ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        final boolean redirected = PatchProxy.isSupport(objects, null, patchRedirect,
                true, "122c17cc87f1faaeeddb9287d97458cc",
                4611686018427387904L);
        if (redirected) {
            return (byte[]) PatchProxy.accessDispatch(objects, null,
                    patchRedirect, true, "122c17cc87f1faaeeddb9287d97458cc");
        }
        // The input is copied in 4096-byte chunks into one entry named entryName; an empty array
        // yields a zip holding one empty entry.
        try (ByteArrayInputStream bais = new ByteArrayInputStream(apk)) {
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                try (ZipOutputStream zos = new ZipOutputStream(baos)) {
                    zos.putNextEntry(new ZipEntry(entryName));
                    byte[] buff = new byte[4096];
                    int len;
                    while ((len = bais.read(buff)) > 0) {
                        zos.write(buff, 0, len);
                    }
                    zos.closeEntry();
                    // finish writes the zip's central directory before toByteArray runs;
                    // try-with-resources closes zos only after the return value is computed, so
                    // without finish the returned bytes would not form a complete zip.
                    zos.finish();
                    zos.flush();
                    baos.flush();
                    return baos.toByteArray();
                }
            }
        }
    }

}
