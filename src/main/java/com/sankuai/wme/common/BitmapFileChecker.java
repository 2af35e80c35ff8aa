/*
 * Reads an image file's bounds and type once at construction, then answers three yes/no questions
 * about it: whether its decoded width and height reach given minimums, whether its MIME type ends
 * with one of given extensions, and whether its byte size falls inside a megabyte limit. The
 * constructor fills the shared BitmapFactory.Options, and the dimension and type checks only read
 * the out fields of those options. The size check instead opens the file itself.
 */
package com.sankuai.wme.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.ImageUtil2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class BitmapFileChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int MAX_DIMENSION = 20;
    public static final int MIN_DIMENSION = 10;
    public static final int MAX_FILE_SIZE_MB = 1024 * 1024;

    public File file;
    public BitmapFactory.Options options;
    public static final String MIME_PNG = "png";
    public static final String MIME_JPEG = "jpeg";
    public static final String MIME_GIF = "gif";

    static {
        Paladin.record(-2567835212775099417L);
    }

    /**
     * Needs a non-null file, since getAbsolutePath is called on it directly. inJustDecodeBounds is
     * the BitmapFactory flag for reading only size and type, not pixel data.
     */
    private BitmapFileChecker(File file) {
        this.file = file;
        this.options = new BitmapFactory.Options();
        this.options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        this.options.inJustDecodeBounds = true;
        ImageUtil2.decodeFileWithOptions(file.getAbsolutePath(), this.options);
    }

    private boolean checkDimensions(int minWidth, int minHeight) {
        Object[] objArr = {new Integer(minWidth), new Integer(minHeight)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this method, the boxed arguments go to
        // PatchProxy.accessDispatch, and its Boolean result is returned in place of the body
        // below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b6f43527f8987e9e486a462e56050436", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b6f43527f8987e9e486a462e56050436")).booleanValue();
        }
        // Limits are inclusive: an image of exactly 10 by 10 passes checkDimensions(10, 10), while
        // 9 by 40 fails, because either side below its minimum is enough to reject.
        if (this.options == null || this.options.outWidth < minWidth || this.options.outHeight < minHeight) {
            return false;
        }
        return true;
    }

    private boolean checkMimeType(String... mimeTypes) {
        Object[] objArr = {mimeTypes};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d582496b4b7bc88af6271d718fa860e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d582496b4b7bc88af6271d718fa860e")).booleanValue();
        }
        // Without a decoded MIME type nothing can match, so every extension list is rejected here,
        // and an empty list also falls through to false below.
        if (this.options == null || this.options.outMimeType == null) {
            return false;
        }
        String mimeType = this.options.outMimeType;

        for (String ext : mimeTypes) {
            // Only the type is lowercased before the suffix test, so "image/jpeg" passes for
            // MIME_JPEG, but extensions must be passed in lower case to match.
            if (mimeType.toLowerCase().endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    private boolean checkFileSize(int maxSizeInMB) {
        // A null or missing file fails before any stream is opened.
        if (this.file == null || !this.file.exists()) {
            return false;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(this.file);
            // available() on a freshly opened FileInputStream is taken as the file's byte length.
            int size = inputStream.available();
            // The limit is maxSizeInMB times 1024 * 1024 bytes in int arithmetic. For 2 it is
            // 2097152, so a 2097151-byte file passes, while an empty file or one of exactly
            // 2097152 bytes fails. maxSizeInMB must stay below 2048 to keep the product positive.
            if (size > 0 && size < maxSizeInMB * MAX_FILE_SIZE_MB) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return true;
            }
            try {
                inputStream.close();
                return false;
            } catch (IOException e2) {
                e2.printStackTrace();
                return false;
            }
        } catch (FileNotFoundException e5) {
            e5.printStackTrace();
            if (inputStream != null) {
                try {
                    inputStream.close();
                    return false;
                } catch (IOException e6) {
                    e6.printStackTrace();
                    return false;
                }
            }
            return false;
        } catch (IOException e3) {
            e3.printStackTrace();
            if (inputStream != null) {
                try {
                    inputStream.close();
                    return false;
                } catch (IOException e4) {
                    e4.printStackTrace();
                    return false;
                }
            }
            return false;
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
            }
            throw th;
        }
    }
}
