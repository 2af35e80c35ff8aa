/*
 * Turns an encrypted binary patch plus the old bytes into new bytes whose md5 has been checked. A
 * caller sets patchBytes and expectedMd5 before calling applyPatch; the version and id fields only
 * feed the failure message. applyPatch decrypts the patch with AES under a fixed key and writes
 * the patch and the old bytes to temp files. It then runs BsPatchInvoker on them, reads the
 * produced file back and compares its md5. All temp files are deleted whether the call succeeds or
 * fails.
 */
package com.meituan.pin.loader.diff;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.pin.loader.impl.biz.ByteDecoder;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.crypto.AesFileCipher;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.crypto.Base64Decoder;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.UUID;

public final class PatchApplier {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String fromVersion;
    public String toVersion;
    public String newVersion;
    public String expectedMd5;
    public String baseUfid;
    public String patchUfid;

    /**
     * Encrypted patch payload; while it is null, applyPatch returns null without touching disk.
     */
    public byte[] patchBytes;

    /**
     * Base64 text of the AES key, decoded again on each applyPatch call.
     */
    public static final String CRYPTO_KEY = "ZS0a_VaINVQhb-0k2l6k5w==";

    static {
        Paladin.record(-8036777471100568800L);
    }

    public PatchApplier(String fromVersion, String toVersion) {
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
    }

    /**
     * Decrypts the stored patch, applies it to the given bytes and verifies the result's md5.
     */
    @Nullable
    public final byte[] applyPatch(byte[] oldBytes) throws Exception {
        if (patchBytes == null) {
            return null;
        }

        File patchFile = null;
        File newFile = null;
        File oldFile = null;

        try {
            // UUID prefixes keep concurrent calls from colliding on names. Each file variable is
            // set as soon as its file exists, so the finally block deletes only what was created.
            patchFile = File.createTempFile(UUID.randomUUID() + ".p", ".tmp");
            newFile = File.createTempFile(UUID.randomUUID() + ".n", ".tmp");
            oldFile = File.createTempFile(UUID.randomUUID() + ".o", ".tmp");

            // Closing these streams at the end of the block flushes both files before bsPatch
            // reads them.
            try (FileOutputStream fileOutputStream = new FileOutputStream(oldFile);
                 ByteArrayInputStream inputStream = new ByteArrayInputStream(patchBytes);
                 ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                 FileOutputStream patchFileOutputStream = new FileOutputStream(patchFile)
            ) {
                // The whole decrypted patch is buffered in memory before it is written to disk.
                AesFileCipher.decryptStream(inputStream, outputStream, Base64Decoder.decodeBase64(CRYPTO_KEY));
                patchFileOutputStream.write(outputStream.toByteArray());
                fileOutputStream.write(oldBytes);
            }

            BsPatchInvoker.bsPatch(oldFile, newFile, patchFile);

            byte[] newBytes;
            long actualSize = newFile.length();
            // The size must fit an int array length; for example, a 3 GB output is rejected here.
            if (actualSize >= Integer.MAX_VALUE) {
                throw new IllegalStateException("file too large: " + actualSize);
            }
            newBytes = new byte[(int) actualSize];
            try (FileInputStream inputStream = new FileInputStream(newFile)) {
                int count = inputStream.read(newBytes);
                // An empty output gives a zero-length buffer, for which read returns 0, so it is
                // rejected.
                if (count <= 0) {
                    throw new IllegalStateException("empty");
                }
            }

            String newMd5 = ByteDecoder.md5(newBytes);
            if (!TextUtils.equals(newMd5, expectedMd5)) {
                // On a mismatch, the md5 of the encrypted patch and of the old bytes are reported
                // beside the new and expected md5, so a bad base can be told apart from a bad
                // patch.
                String patchMd5 = ByteDecoder.md5(patchBytes);
                String oldMd5 = ByteDecoder.md5(oldBytes);
                throw new IllegalStateException("md5 fail"
                        + " old=" + oldMd5
                        + " new=" + newMd5
                        + " expect=" + expectedMd5
                        + " patchUfid=" + patchUfid
                        + " patchMd5=" + patchMd5
                        + " nv=" + newVersion);
            }

            return newBytes;
        } catch (Throwable e) {
            // Every failure, including the checks above, leaves as an IllegalStateException that
            // wraps the cause.
            throw new IllegalStateException(e);
        } finally {
            // The results of delete are ignored, and this cleanup runs on both the success and the
            // failure paths.
            if (patchFile != null) {
                patchFile.delete();
            }
            if (newFile != null) {
                newFile.delete();
            }
            if (oldFile != null) {
                oldFile.delete();
            }
        }
    }

}
