/*
 * Static file helpers for offline resources: an existence check, streaming a ResponseBody into a
 * file, computing a file's MD5 as lowercase hex, and recursive deletion. Each method first asks
 * Robust's PatchProxy whether a patch is installed for it; if one is, the patched result is
 * returned and the body below is skipped. The methods share no state other than the static patch
 * hook changeQuickRedirect.
 */
package com.meituan.android.offline.file;

import com.meituan.android.offline.utils.IoUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 文件操作类
 */
public final class FileUtils2 {

    public static final String TAG = "FileHelper";

    /**
     * 8192 bytes, the same chunk length that saveResponseBody and md5 use for their buffers.
     */
    public static final int BUFFER_SIZE = 8192;

    public static final int RETRY_COUNT = 4;

    /**
     * Static patch hook that every PatchProxy.isSupport call in this class receives.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keeps the low four bits of a value, which is one hex digit in md5.
     */
    public static final int NIBBLE_MASK = 0xF;

    static {
        Paladin.record(7063078735229459261L);
    }

    public static boolean fileExists(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e3bd10ca6ebfe1ab36111a67bddae3b1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e3bd10ca6ebfe1ab36111a67bddae3b1")).booleanValue();
        }
        // Returns true for both files and directories, because File.exists does not tell them
        // apart.
        return new File(str).exists();
    }

    /**
     * Writes the whole body into directory str under file name str2, creating the directory first
     * if needed; an IOException from reading or writing propagates only after both streams are
     * closed.
     */
    public static void saveResponseBody(ResponseBody responseBody, String str, String str2) throws IOException {
        Object[] objArr = {responseBody, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b80df4a090c85728c3b1e33bffbc0ecb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b80df4a090c85728c3b1e33bffbc0ecb");
            return;
        }
        File file = new File(str);
        // The result of mkdirs is ignored; if the directory cannot be created, createNewFile below
        // throws an IOException.
        file.mkdirs();
        File file2 = new File(file, str2);
        responseBody.contentLength();
        InputStream source = null;
        FileOutputStream fileOutputStream = null;
        try {
            // Any earlier file with this name is deleted and recreated, so bytes from a previous
            // download never mix with the new ones.
            file2.delete();
            file2.createNewFile();
            byte[] bArr = new byte[8192];
            // The body is read as a plain InputStream in 8192-byte chunks until read returns -1 at
            // the end of the stream.
            source = responseBody.source();
            fileOutputStream = new FileOutputStream(file2);
            while (true) {
                int read = source.read(bArr);
                if (read != -1) {
                    fileOutputStream.write(bArr, 0, read);
                } else {
                    // Flushes before returning; the finally block then closes both streams whether
                    // the copy completed or threw.
                    fileOutputStream.flush();
                    return;
                }
            }
        } finally {
            IoUtils.close(source);
            IoUtils.close(fileOutputStream);
        }
    }

    /**
     * Streams the file through an MD5 MessageDigest and returns 32 lowercase hex characters; any
     * exception, including a missing file, is printed and yields null, and the stream is closed in
     * the finally block.
     */
    public static String md5(File file) {
        Object[] objArr = {file};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "088692edbf2e20dcd2193d5f810c1353", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "088692edbf2e20dcd2193d5f810c1353");
        }
        char[] cArr = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] bArr = new byte[8192];
            int read = fileInputStream.read(bArr, 0, 8192);
            // An empty file skips this loop and yields the MD5 of zero bytes.
            while (read > -1) {
                instance.update(bArr, 0, read);
                read = fileInputStream.read(bArr, 0, 8192);
            }
            byte[] digest = instance.digest();
            int length = digest.length;
            // Each digest byte becomes two hex characters, so MD5's 16 bytes give a 32-character
            // string.
            char[] cArr2 = new char[length * 2];
            int i = 0;
            for (int i2 = 0; i2 < length; i2++) {
                byte b = digest[i2];
                int i3 = i + 1;
                // The high nibble comes first. Example: byte 0xA7 (-89) is promoted to the int
                // 0xFFFFFFA7; >>> 4 gives 0x0FFFFFFA, and & 15 leaves 10, which is 'a'; then b &
                // 0xF gives 7, so the pair is "a7".
                cArr2[i] = cArr[(b >>> 4) & 15];
                i = i3 + 1;
                cArr2[i3] = cArr[b & NIBBLE_MASK];
            }
            return new String(cArr2);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException unused) {
                }
            }
        }
    }

    /**
     * Deletes a file, or a directory depth-first with everything in it; returns true when the path
     * no longer exists, including when it never existed, and stops at the first child that cannot
     * be deleted, leaving the rest in place.
     */
    public static boolean deleteRecursively(File file) {
        Object[] objArr = {file};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1ade8c8fcbacf17be651740295ca31ae", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1ade8c8fcbacf17be651740295ca31ae")).booleanValue();
        }
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            String[] list = file.list();
            // list() returns null on an I/O error. That case returns false without deleting the
            // directory.
            if (list == null) {
                return false;
            }
            // Children are deleted first because File.delete fails on a non-empty directory.
            for (int i = 0; i < list.length; i++) {
                if (!deleteRecursively(new File(file, list[i]))) {
                    return false;
                }
            }
        }
        return file.delete();
    }
}
