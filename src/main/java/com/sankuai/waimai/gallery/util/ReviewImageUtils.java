/*
 * Helpers for inspecting images. They read width and height from a Uri without decoding pixels,
 * derive a power-of-two sample size from those bounds, and turn the EXIF orientation tag into a
 * rotation in degrees. Most failures are caught, logged and reported, leaving defaults such as
 * false, 0, or Options whose bounds were never filled. getExifRotation is the only public method;
 * the other helpers are private.
 */
package com.sankuai.waimai.gallery.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class ReviewImageUtils {

    public static final String TAG = "ReviewImageUtils";
    public static final String FILE_PREFIX = "file://";
    /**
     * Both spellings are listed because String.startsWith is case-sensitive. A path with either
     * prefix is parsed as a Uri so the scheme can be removed.
     */
    public static final String FILE_PREFIX_UPPER = "FILE://";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7176557539472770928L);
    }

    /**
     * 判断文件是否存在
     * stat文件可能抛出SecurityException，直接try catch
     */
    private static boolean fileExists(String path) {
        boolean isExist = false;
        try {
            // A null path makes the File constructor throw NullPointerException. The general
            // handler catches it, so the result is false.
            isExist = new File(path).exists();
        } catch (SecurityException e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }

        return isExist;
    }

    /**
     * An IOException from close is only logged, not reported, so a cleanup error does not hide the
     * result of the read before it.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                AppLogger.logExceptionWithTag(TAG, e);
            }
        }
    }

    /**
     * 计算缩放倍数
     */
    private static int calculateSampleSize(int width, int height, int reqWidth, int reqHeight) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height), new Integer(reqWidth), new Integer(reqHeight)},
                null, changeQuickRedirect, true, "65e2a3a6104e43f83272c0427658aa17", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height), new Integer(reqWidth), new Integer(reqHeight)},
                    null, changeQuickRedirect, true, "65e2a3a6104e43f83272c0427658aa17");
        }

        // Example: a 4000x3000 image with a 1000x1000 target gives ratios 4.0 and 3.0, so maxRatio
        // is 4.0. The loop goes 1, 2, 4 and stops at 4. A 1200x800 image gives 1.2, which rounds
        // up to 2.
        double scaleWidth = (double) width / reqWidth;
        double scaleHeight = (double) height / reqHeight;
        double maxRatio = Math.max(scaleWidth, scaleHeight);

        float inSampleSize = 1.0F;
        // Doubling until the value reaches the larger ratio keeps it a power of two and at least
        // 1. Dividing both dimensions by it then fits them within the requested size, e.g. 4000/4
        // = 1000 and 3000/4 = 750.
        while (inSampleSize < maxRatio) {
            inSampleSize *= 2.0F;
        }

        return (int) inSampleSize;
    }

    /**
     * 读取图片的属性：图片的宽度和高度，但是不将图片载入内存
     */
    private static BitmapFactory.Options readImageBounds(Context context,
                                                         Uri uri) {
        if (PatchProxy.isSupport(new Object[]{context, uri}, null, changeQuickRedirect, true, "e1263b396a9504f79fe903dc0c0d9700", 4611686018427387904L)) {
            return (BitmapFactory.Options) PatchProxy.accessDispatch(new Object[]{context, uri}, null, changeQuickRedirect, true, "e1263b396a9504f79fe903dc0c0d9700");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeStream fill outWidth, outHeight and outMimeType without
        // allocating a bitmap, so only the options object carries the result.
        options.inJustDecodeBounds = true;

        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(is, null, options);
        } catch (FileNotFoundException e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        } finally {
            // The stream is closed in finally, so it is released whether or not decoding
            // succeeded. closeQuietly skips the null left behind when opening failed.
            closeQuietly(is);
        }
        return options;
    }

    private static int readExifRotation(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, true, "0af82791704c201334d71852c76d8552", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, true, "0af82791704c201334d71852c76d8552");
        }
        if (uri == null) {
            return 0;
        }
        // Only the path part of the Uri is used. A null path is passed on, and the catch in
        // getExifRotation turns the resulting exception into 0.
        String path = uri.getPath();
        return getExifRotation(path);
    }

    public static int getExifRotation(String imagePath) {
        if (PatchProxy.isSupport(new Object[]{imagePath}, null, changeQuickRedirect, true, "fcc564849af4f640f710738c3652aac7", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{imagePath}, null, changeQuickRedirect, true, "fcc564849af4f640f710738c3652aac7");
        }
        int degree = 0;

        try {
            String path = imagePath;
            if (imagePath.startsWith(FILE_PREFIX) || imagePath.startsWith(FILE_PREFIX_UPPER)) {
                Uri fileUri = Uri.parse(imagePath);
                path = fileUri.getPath();
            }
            ExifInterface exif = new ExifInterface(path);
            String orientationStr = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            // A missing tag leaves degree at 0. A non-numeric value throws NumberFormatException,
            // which is caught below and also gives 0.
            if (!TextUtils.isEmpty(orientationStr)) {
                int orientation = Integer.parseInt(orientationStr);
                // Only the four pure rotation codes are mapped. Mirrored, transposed and undefined
                // orientations hit default and keep 0.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_NORMAL:
                        degree = 0;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure, including a null imagePath or an unreadable file, gives 0, so callers
            // cannot tell an error apart from an unrotated image.
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }

        return degree;
    }

    /**
     * 字节数组转整数
     *
     * @param b     字节数组
     * @param off   偏移量
     * @param len   长度
     * @param order 字节序
     * @return 字节数组转换而来的整数
     */
    private static int bytesToInt(byte[] b, int off, int len, boolean order) {
        if (PatchProxy.isSupport(new Object[]{b, new Integer(off), new Integer(len), new Byte(order ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, "a5d4114c348e0cf1a4e831d47f51f16f", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{b, new Integer(off), new Integer(len), new Byte(order ? (byte) 1 : (byte) 0)},
                    null, changeQuickRedirect, true, "a5d4114c348e0cf1a4e831d47f51f16f");
        }
        // Each step shifts the total left by one byte and ORs in the next byte. The & 0xFF stops
        // sign extension, so byte 0xFF adds 255, not -1. With len above 4, the earliest bytes are
        // shifted out of the int.
        int v = 0;
        // Example with b = {0x12, 0x34}, off 0, len 2: order true starts from the last byte and
        // gives 0x3412 (little-endian). order false reads forward and gives 0x1234 (big-endian).
        if (order) {
            off += len - 1;
            for (int i = 0; i < len; i++, off--) {
                v <<= 8;
                v |= b[off] & 0xFF;
            }
        } else {
            for (int i = 0; i < len; i++, off++) {
                v <<= 8;
                v |= b[off] & 0xFF;
            }
        }
        return v;
    }
}
