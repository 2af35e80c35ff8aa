/*
 * Serves the getHash API, returning an md5 or sha256 digest of either a file or a string,
 * optionally of only its first or last offset bytes. getHash branches on dataType: type 0 goes to
 * hashFilePath, which checks access, resolves the path and then either reads one slice with
 * RandomAccessFile for hashBytes or passes the whole file to hashFile. Any other type goes to
 * hashString, which slices the UTF-8 bytes in memory. Results reach the caller through the
 * MsiCallback, as a GetHashResponse on success or an ApiError code on failure.
 */
package com.meituan.msi.api.file;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.util.file.FileUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FileHash implements IMsiApi {
    static {
        Paladin.record(-6994784211646686404L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Any other direct value, "end" included, selects the tail of the data.
     */
    public static final String DIRECT_HEAD = "head";
    /**
     * dataType value for the file branch; every other value hashes data as a string.
     */
    public static final int TYPE_FILE = 0;

    /**
     * Error codes sent with ApiError.error: failed file read, short slice read, and empty hash
     * result.
     */
    public static final int ERROR_IO_EXCEPTION = 20001;
    public static final int ERROR_INVALID_OFFSET = 20002;
    public static final int ERROR_HASH_FAILED = 20003;

    /**
     * A missing hashType falls back to md5. An empty result from either branch is reported as
     * ERROR_HASH_FAILED; a null file result has already been reported by hashFilePath.
     */
    @MsiApiMethod(name = "getHash", request = GetHashParam.class, response = GetHashResponse.class)
    public void getHash(GetHashParam param, MsiCallback callback) {
        // When PatchProxy reports a redirect for this method, the call goes to accessDispatch and
        // the body below does not run.
        if (PatchProxy.isSupport(new Object[]{param, callback}, this, changeQuickRedirect, false, "ca7fa784ecc804774b88b66a4f50b8b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{param, callback}, this, changeQuickRedirect, false, "ca7fa784ecc804774b88b66a4f50b8b5");
            return;
        }
        int dataType = param.dataType;
        String dataPath = param.data;
        int offset = param.offset;
        String direct = param.direct;
        String hashType = param.hashType;
        if (TextUtils.isEmpty(hashType)) {
            hashType = "md5";
        }
        String result = "";
        if (dataType == TYPE_FILE) {
            result = hashFilePath(dataPath, offset, direct, hashType, callback);
            // The early return stops a second error from being sent for the same call.
            if (result == null) {
                return;
            }
        } else  {
            result = hashString(dataPath, offset, direct, hashType);
        }
        if (TextUtils.isEmpty(result)) {
            callback.onError("failed to obtain hash", ApiError.error(ERROR_HASH_FAILED));
            return;
        }
        GetHashResponse response = new GetHashResponse();
        response.hash = result;
        callback.onSuccess(response);
    }

    /**
     * Hashes part of the file only when 0 < offset < file length, otherwise the whole file.
     * Example: length 10, offset 4, direct "end" seeks to 6 and hashes bytes 6..9. Returns null,
     * after reporting the error on callback, when access is denied or the read fails.
     */
    private String hashFilePath(String filePath, int offset, String direct, String hashType, MsiCallback callback) {
        if (PatchProxy.isSupport(new Object[]{filePath, offset, direct, hashType, callback}, this, changeQuickRedirect, false, "6ff09548562b17a3154702dda745f86d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{filePath, offset, direct, hashType, callback}, this, changeQuickRedirect, false, "6ff09548562b17a3154702dda745f86d");
        }
        String resultHash = "";
        // A rejected path returns null before the file is resolved or opened.
        if (!FileUtils2.checkPathAccess(filePath, callback, 2)) {
            return null;
        }
        // The request path is mapped to a real filesystem path through the callback's file
        // context.
        String realPath = callback.getFileContext().toRealPath(filePath);
        File file = new File(realPath);
        // File.length() is 0 for a missing file, so the slice test fails and hashFile is handed
        // the missing file.
        long totalLength = file.length();
        if (offset > 0 && offset < totalLength) {
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                if (direct.equals(DIRECT_HEAD)) {
                    raf.seek(0);
                } else {
                    raf.seek(totalLength - offset);
                }
                // The buffer holds exactly offset bytes; its backing array is both read into and
                // hashed directly.
                ByteBuffer buf = ByteBuffer.allocate(offset);
                int readLen = raf.read(buf.array(), 0, offset);
                // A single read call may return fewer bytes than asked; a short read is reported,
                // not retried.
                if (readLen != offset) {
                    callback.onError("readLen is not offset", ApiError.error(ERROR_INVALID_OFFSET));
                    return null;
                }
                resultHash = hashBytes(buf.array(), hashType);
            } catch (IOException e) {
                callback.onError("get hash exception: " + e.getMessage(), ApiError.error(ERROR_IO_EXCEPTION));
                return null;
            }
        } else {
            resultHash = hashFile(file, hashType);
        }
        // A null from hashFile is turned into "" so getHash reports ERROR_HASH_FAILED instead of
        // silently returning.
        return resultHash == null ? "" : resultHash;
    }

    /**
     * Hashes the whole file; any hashType other than "sha256" falls back to md5.
     */
    private String hashFile(File file, String hashType) {
        if (PatchProxy.isSupport(new Object[]{file, hashType}, this, changeQuickRedirect, false, "520b053988a3b05154cf62e95b1badf6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{file, hashType}, this, changeQuickRedirect, false, "520b053988a3b05154cf62e95b1badf6");
        }
        switch (hashType) {
            case "sha256":
                return FileUtils2.fileSha256(file);
            default:
                return FileUtils2.fileMd5(file);
        }
    }

    /**
     * Same algorithm choice as hashFile, applied to bytes already in memory.
     */
    private String hashBytes(byte[] data, String hashType) {
        if (PatchProxy.isSupport(new Object[]{data, hashType}, this, changeQuickRedirect, false, "515b634315bd7cc995b69e17acbd1e19", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data, hashType}, this, changeQuickRedirect, false, "515b634315bd7cc995b69e17acbd1e19");
        }
        switch (hashType) {
            case "sha256":
                return FileUtils2.sha256(data);
            default:
                return FileUtils2.md5(data);
        }
    }

    /**
     * Slices UTF-8 bytes, not characters, under the same 0 < offset < length rule as hashFilePath.
     * Example: "héllo" encodes to 6 bytes, so offset 2 with direct "head" hashes "h" plus the
     * first byte of "é".
     */
    private String hashString(String data, int offset, String direct, String hashType) {
        if (PatchProxy.isSupport(new Object[]{data, offset, direct, hashType}, this, changeQuickRedirect, false, "7213c5cb379d91a79b7410f6250d0e4c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data, offset, direct, hashType}, this, changeQuickRedirect, false, "7213c5cb379d91a79b7410f6250d0e4c");
        }
        byte[] byteData = data.getBytes(StandardCharsets.UTF_8);
        if (offset > 0 && offset < byteData.length) {
            byte[] subData;
            if (direct.equals(DIRECT_HEAD)) {
                subData = Arrays.copyOfRange(byteData, 0, offset);
            } else {
                // Tail slice: for 6 bytes and offset 2 this copies indices 4 and 5.
                subData = Arrays.copyOfRange(byteData, byteData.length - offset, byteData.length);
            }
            if ("sha256".equals(hashType)) {
                return FileUtils2.sha256(subData);
            } else {
                return FileUtils2.md5(subData);
            }
        } else {
            if ("sha256".equals(hashType)) {
                return FileUtils2.sha256(byteData);
            } else {
                return FileUtils2.md5(byteData);
            }
        }
    }
}
