/*
 * Static helpers for the log code: gzip decompression and compression between two file paths, a
 * number derived from the app's versionName, and an MD5 hex digest of a file. Each method first
 * asks PatchProxy whether a redirect replaces it, and runs its own body only otherwise. Failures
 * are printed and reported through the return value (false, 0 or null) instead of being thrown.
 */
package com.dianping.base.push.pushservice.log;

import android.content.Context;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class Util {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("b6fad9c31e1ce113f547ad876f01068c");
    }

    /**
     * Copy buffer of 4096 bytes used only by unCompress; compress and getMd5ByFile allocate their
     * own 1024-byte buffers.
     */
    private final static int BUFFER = 1024 * 4;

    /**
     * Streams infile through a gzip decoder into outfile and returns true after a full copy. The
     * output file is opened first, so it is created or truncated even when infile is missing or
     * not gzip data, and false is then returned.
     */
    public static boolean unCompress(String infile, String outfile) {
        Object[] objArr = {infile, outfile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "2724a17bb011af521c8f81b716cc5fbf", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "2724a17bb011af521c8f81b716cc5fbf")).booleanValue();
        }
        FileOutputStream oos = null;
        GZIPInputStream gis = null;
        byte[] buffer = new byte[BUFFER];
        int count;
        try {
            oos = new FileOutputStream(new File(outfile));
            gis = new GZIPInputStream(new FileInputStream(new File(infile)));
            while ((count = gis.read(buffer)) != -1) {
                oos.write(buffer, 0, count);
            }
            oos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (gis != null) {
                try {
                    gis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Gzips infile into outfile and returns true on success. Unlike unCompress, the input is
     * opened first, so a missing infile fails before outfile is touched.
     */
    public static boolean compress(String infile, String outfile) {
        Object[] objArr = {infile, outfile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "c01787332570a1cf060b6b52a99b22c6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "c01787332570a1cf060b6b52a99b22c6")).booleanValue();
        }
        FileInputStream fileInputStream = null;
        GZIPOutputStream gzipOutputStream = null;
        try {
            fileInputStream = new FileInputStream(infile);
            gzipOutputStream = new GZIPOutputStream(new FileOutputStream(outfile));
            byte[] buff = new byte[1024];
            int length;
            // The loop stops on any read result not above zero, which for a FileInputStream with a
            // non-empty buffer means end of file (-1).
            while ((length = fileInputStream.read(buff)) > 0) {
                gzipOutputStream.write(buff, 0, length);
            }
            fileInputStream.close();
            // finish writes the gzip trailer before close; the finally block closes both streams
            // again, and any exception from that is only printed.
            gzipOutputStream.finish();
            gzipOutputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Turns versionName into an int by taking the first run of digits and dots and deleting the
     * dots: "10.3.200-beta" matches "10.3.200" and yields 103200. Returns 0 when there is no
     * digit, when versionName is null, or when lookup fails; a run too long for an int makes
     * parseInt throw, which also ends in 0.
     */
    public static int getVersionCode(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "a610d35d4fbcaa7782f7b24a16dc3912", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "a610d35d4fbcaa7782f7b24a16dc3912")).intValue();
        }
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            Pattern pattern = Pattern.compile("(\\d+\\.?)+");
            Matcher matcher = pattern.matcher(versionName);
            if (matcher.find()) {
                return Integer.parseInt(matcher.group().replace(".", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Hashes the file with MD5 in 1024-byte chunks and returns 32 lowercase hex characters, or
     * null if the file cannot be opened or read.
     */
    public static String getMd5ByFile(String pathFile) {
        Object[] objArr = {pathFile};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "131c8c34be682a77fff75956ac937fae", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "131c8c34be682a77fff75956ac937fae");
        }
        String md5 = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        MessageDigest digest;
        try {
            in = new FileInputStream(new File(pathFile));
            digest = MessageDigest.getInstance("MD5");
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Signum 1 makes the digest bytes read as a non-negative number, so the hex form never
            // carries a minus sign.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            // BigInteger drops leading zeros, so the hex string is left-padded to 32 characters.
            md5 = String.format("%032x", bigInt);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } finally {
            // in is still null when the file could not be opened; the resulting
            // NullPointerException is swallowed by the empty catch, and the null already chosen is
            // returned.
            try {
                in.close();
            } catch (Exception e) {}
        }
        return md5;
    }
}
