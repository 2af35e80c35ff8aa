/*
 * Corrects the orientation of a local portrait image in place. It reads the EXIF orientation and
 * size, decodes a downsampled bitmap, rotates it by 90, 180 or 270 degrees, and overwrites the
 * same uri with PNG data. On API 24 and above, the whole file is first buffered in memory through
 * a privacy content resolver, so one byte array feeds both ExifInterface and BitmapFactory. Below
 * that level, both read the uri's path directly. Write-back happens only after the read stream is
 * closed, and only when a rotated bitmap was produced.
 */
package com.meituan.passport.jsbridge.uploadportrait;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.passport.utils.Utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PortraitImageUtils {

    static {
        Paladin.record(-6657041021361804660L);
    }

    /**
     * Copies the whole stream into memory in 8 KB chunks. Any read error is swallowed, so the
     * caller may get a partial or empty buffer. Closing the buffered wrapper also closes the given
     * stream.
     */
    private static ByteArrayOutputStream readStreamBytes(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(inputStream);
            byte[] bytes = new byte[8192];
            int count;
            while ((count = bufferedInputStream.read(bytes)) != -1) {
                byteArrayOutputStream.write(bytes, 0, count);
            }
        } catch (Exception ignored) {
        } finally {
            Utils.closeQuietly(bufferedInputStream);
        }
        return byteArrayOutputStream;
    }

    /**
     * 读取图片的EXIF方向，按采样率解码并旋转后以PNG写回原文件（仅在需要旋转时写回）
     *
     * @param context 上下文
     * @param uri 文件路径
     * @param aspectX 长宽比的x
     * @param aspectY 长宽比的y
     */
    public static void compressPortrait(Context context, Uri uri, int aspectX, int aspectY) {
        // Nothing is done for a null uri or for one whose file does not exist.
        if (uri == null || !UploadPortraitJSHandler.isFileExist(uri)) {
            return;
        }

        InputStream inputStream = null;
        InputStream compressStream = null;
        PrivacyContentResolver contentResolver = null;
        Bitmap bitmap = null;

        try {
            ByteArrayOutputStream byteArrayOutputStream;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The resolver is kept in a local so that the later write on API 24+ opens its
                // output stream through the same resolver.
                contentResolver = Privacy.createContentResolver(ContextHolder.getContext(), "com.meituan.passport:library");
                inputStream = contentResolver.openInputStream(uri);
                byteArrayOutputStream = readStreamBytes(inputStream);
                compressStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            }

            // On API 24+, ExifInterface consumes the in-memory byte stream here, which is why the
            // stream is rewound before decoding.
            ExifInterface exifInterface = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new ExifInterface(compressStream) : new ExifInterface(uri.getPath());
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int originWidth = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
            int originHeight = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
            BitmapFactory.Options opts = new BitmapFactory.Options();

            // unitSize越小，采样率越大，解码出的图片越小
            final int unitSize = 5;
            // 根据图片方向决定宽高与长宽比的对应关系
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                // 旋转90度或270度时宽高互换
                opts.inSampleSize = Math.min(originHeight / (aspectX * unitSize), originWidth / (aspectY * unitSize));
            } else {
                // Example: a 4000x3000 image with aspect 1:1 gives min(4000/5, 3000/5) = 600. A
                // missing EXIF size reads as 0 and yields 0. An aspect of 0 throws
                // ArithmeticException, which the outer catch logs.
                opts.inSampleSize = Math.min(originWidth / (aspectX * unitSize), originHeight / (aspectY * unitSize));
            }
            // Clamps to at least 1, so a small image or one without EXIF size decodes at full
            // resolution.
            opts.inSampleSize = Math.max(opts.inSampleSize, 1);

            Bitmap decodedBitmap;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // ByteArrayInputStream.reset returns to its mark, which is position 0 by default,
                // so decoding starts from the first byte after ExifInterface has read ahead.
                compressStream.reset();
                decodedBitmap = BitmapFactory.decodeStream(compressStream, null, opts);
            } else {
                decodedBitmap = BitmapFactory.decodeFile(uri.getPath(), opts);

            }

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateBitmap(decodedBitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateBitmap(decodedBitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateBitmap(decodedBitmap, 270);
                    break;
                default: // 无需旋转时不写回
                    break;
            }
            // The decoded bitmap is released once the rotated copy exists. With no rotation,
            // bitmap stays null and nothing is written back.
            if (decodedBitmap != null) {
                decodedBitmap.recycle();
            }
        } catch (Throwable e) {
            // Catching Throwable also covers OutOfMemoryError during decoding, and the exception
            // raised when a null decode result reaches rotateBitmap.
            LogUtils3.logException(e);
        } finally {
            Utils.closeQuietly(inputStream);
        }

        if (bitmap != null) {
            OutputStream outputStream = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // contentResolver is non-null here because it is assigned on the same API
                    // branch before any bitmap can exist.
                    outputStream = contentResolver.openOutputStream(uri);
                } else {
                    outputStream = new FileOutputStream(uri.getPath());
                }
                // The quality argument of 90 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                bitmap.recycle();
            } catch (Exception e) {
                LogUtils3.logException(e);
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        LogUtils3.logException(e);
                    }
                }
            }
        }
    }

    /**
     * Returns a new bitmap rotated with filtering, or null if allocation fails, which makes
     * compressPortrait skip the write-back. The input bitmap is not recycled here; the caller does
     * that.
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, float rotationAngleDegree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngleDegree);
        try {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }
        return bitmap;
    }
}
