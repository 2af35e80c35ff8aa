/*
 * Rebuilds a new byte array from old bytes and an AES-encrypted binary diff held in patchData,
 * then accepts it only if its MD5 matches expectedMd5. The caller sets the public fields before
 * calling applyPatch. The patch is decrypted through AesCipherUtils with the key that Base64Utils
 * decodes, and BsPatchInvoker then combines the old bytes and the patch through temporary files.
 */
package com.meituan.android.qq.dylib.diff;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.qq.dylib.utils.AesCipherUtils;
import com.meituan.android.qq.dylib.utils.Base64Utils;
import com.meituan.android.qq.dylib.utils.Md5HexUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.pin.loader.diff.BsPatchInvoker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.UUID;

public final class DiffPatcher {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8325776863707679769L);
    }

    public String sourcePath;
    public String targetPath;

    public String version;
    public byte[] patchData;
    public String expectedMd5;
    public String patchUfid;
    public String patchId;

    /**
     * URL-safe Base64 text that Base64Utils turns into the raw AES key; a null or wrongly sized
     * key makes the cipher setup throw, which applyPatch rethrows as IllegalStateException.
     */
    public final static String encodedKey="ZS0a_VaINVQhb-0k2l6k5w==";

    public DiffPatcher(String sourcePath, String targetPath) {
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
    }

    @Nullable

    public final byte[] applyPatch(byte[] oldBytes) throws Exception {
        Object[] args = {oldBytes};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the dispatched result is returned
        // instead of running the body.
        if (PatchProxy.isSupport(args, this, redirect, false, "827b1826c681013a71d289abc3f5cae7", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(args, this, redirect, false, "827b1826c681013a71d289abc3f5cae7");
        }

        if (patchData == null) {
            return null;
        }

        File tmpPatchFile = null;
        File tmpNewFile = null;
        File tmpOldFile = null;
        try {
            // BsPatchInvoker works on files, so the patch, new and old contents each get a
            // uniquely named temp file, and the finally block deletes all three.
            tmpPatchFile = File.createTempFile(UUID.randomUUID() + ".p", ".tmp");
            tmpNewFile = File.createTempFile(UUID.randomUUID() + ".n", ".tmp");
            tmpOldFile = File.createTempFile(UUID.randomUUID() + ".o", ".tmp");

            // Both try-with-resources blocks close the old and patch file streams before bsPatch
            // runs, so each file is fully written when it is read.
            try (FileOutputStream oldFos = new FileOutputStream(tmpOldFile); ByteArrayInputStream is = new ByteArrayInputStream(patchData);) {

                try (ByteArrayOutputStream baos = new ByteArrayOutputStream(); FileOutputStream tmpPatchFos = new FileOutputStream(tmpPatchFile);

                ) {

                    // decryptStream closes baos itself, but a ByteArrayOutputStream keeps its
                    // bytes after close, so toByteArray still returns the whole decrypted patch.
                    AesCipherUtils.decryptStream(is, baos, Base64Utils.decodeBase64(encodedKey));
                    tmpPatchFos.write(baos.toByteArray());
                    oldFos.write(oldBytes);
                }

            }

            // 由旧文件和补丁文件生成新文件
            BsPatchInvoker.bsPatch(tmpOldFile, tmpNewFile, tmpPatchFile);

            final long length = tmpNewFile.length();

            // The result is read into a single array, so its length must fit in an int; a 3 GB
            // output, for example, fails here instead of overflowing the cast.
            if (length >= Integer.MAX_VALUE) {
                throw new IllegalStateException("file too large: " + length);
            }

            final byte[] newBytes = new byte[(int) length];

            try (FileInputStream fis = new FileInputStream(tmpNewFile)) {

                // A read count of zero or less, as for an empty result file, falls through to the
                // "empty" failure.
                if (fis.read(newBytes) > 0) {

                    String newMd5 = Md5HexUtils.md5Hex(newBytes);

                    if (TextUtils.equals(newMd5, expectedMd5)) {
                        return newBytes;
                    } else {
                        String patchMd5 = Md5HexUtils.md5Hex(patchData);
                        String oldMd5 = Md5HexUtils.md5Hex(oldBytes);
                        throw new IllegalStateException("md5 fail old=" + oldMd5 + " new=" + newMd5 + " expect=" + expectedMd5 + " patchUfid=" + patchUfid + " patchMd5=" + patchMd5 + " nv=" + version);
                    }
                }
                throw new IllegalStateException("empty");
            }

        } catch (Exception e) {
            // Every failure, including the IllegalStateExceptions thrown above, is wrapped once
            // more, so callers find the real cause through getCause.
            throw new IllegalStateException(e);
        } finally {
            // The null checks cover a createTempFile failure partway through; if the second call
            // throws, only tmpPatchFile exists and is deleted.
            if (tmpPatchFile != null) {
                tmpPatchFile.delete();
            }
            if (tmpNewFile != null) {
                tmpNewFile.delete();
            }
            if (tmpOldFile != null) {
                tmpOldFile.delete();
            }
        }
    }

}
