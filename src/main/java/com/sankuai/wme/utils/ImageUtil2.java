package com.sankuai.wme.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片解码、缩放、裁剪和压缩。解码按字节上限或目标尺寸取采样率；压缩按 JPEG 质量逐步降低，直到不超过给定字节数。
 * ImageFileUtils、BitmapUtil、BitmapUtils、ImageUtils、ImageSizeChecker 是它的其他名字，继承本类。
 */
public class ImageUtil2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "ImageUtil";

    /**
     * 可上传的商品图片至少 600 像素宽、450 像素高。
     */
    private static final int MIN_IMAGE_WIDTH = 600;
    private static final int MIN_IMAGE_HEIGHT = 450;

    /**
     * The largest power of two that keeps both sides at or above the requested size, e.g. 4000x3000
     * for 1000x750 gives 4.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeFileWithOptions(String path, BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        return decodeFileWithOptions(path, options);
    }

    /**
     * Decodes with the smallest power-of-two sample size whose ARGB_8888 pixels fit in maxBytes;
     * null when the file cannot be decoded.
     */
    public static Bitmap decodeFileLimited(String path, int maxBytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            AppLogger.logInfo(TAG, "decodeFileLimited: cannot read bounds of " + path);
            return null;
        }
        options.inSampleSize = sampleSizeFor(options.outWidth, options.outHeight, maxBytes);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeBitmap(String path, int maxBytes) {
        return decodeFileLimited(path, maxBytes);
    }

    public static Bitmap decodeSampled(String path, int maxBytes) {
        return decodeFileLimited(path, maxBytes);
    }

    public static Bitmap decodeBytesSampled(byte[] bytes, int maxBytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = sampleSizeFor(options.outWidth, options.outHeight, maxBytes);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    public static Bitmap decodeBytes(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Base64 图片数据转 Bitmap，数据无法解码时返回 null。
     */
    public static Bitmap stringToBitmap(String data) {
        try {
            return decodeBytes(Base64.decode(data, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            AppLogger.logExceptionTagged(TAG, e);
            return null;
        }
    }

    private static int sampleSizeFor(int width, int height, int maxBytes) {
        int sampleSize = 1;
        while ((long) (width / sampleSize) * (height / sampleSize) * 4 > maxBytes) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Decodes sampled down towards width x height, then scales to exactly that size.
     */
    public static Bitmap loadScaledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = width > 0 || height > 0 ? calculateInSampleSize(options, width, height) : 1;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    public static Bitmap decodeScaledBitmap(String path, int width, int height) {
        return loadScaledBitmap(path, width, height);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap scale(Bitmap bitmap, float scale) {
        return scaleBitmap(bitmap, scale);
    }

    /**
     * Scales the bitmap to cover width x height and cuts the overflow equally from both sides.
     */
    public static Bitmap centerCrop(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        float dx = (width - bitmap.getWidth() * scale) / 2f;
        float dy = (height - bitmap.getHeight() * scale) / 2f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        Bitmap result = Bitmap.createBitmap(width, height, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return result;
    }

    /**
     * The largest centered circle of the bitmap on a transparent square; null for a null bitmap.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        return result;
    }

    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * JPEG 压缩到不超过 maxBytes（质量从 100 每次降 10，最低 10），写入新的拍照文件；失败时返回 null。
     */
    public static File compressAndSave(Bitmap bitmap, int maxBytes) {
        if (bitmap == null) {
            return null;
        }
        return writeCompressed(bitmap, maxBytes, FileUtil2.createPhotoFile());
    }

    public static File compressToFile(Bitmap bitmap, int maxBytes) {
        return compressAndSave(bitmap, maxBytes);
    }

    /**
     * Like compressAndSave, but the file goes to the app's cache directory.
     */
    public static File compressToCacheFile(Bitmap bitmap, int maxBytes) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(AppEnv.getAppContext().getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        return writeCompressed(bitmap, maxBytes, file);
    }

    private static File writeCompressed(Bitmap bitmap, int maxBytes, File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            out.writeTo(fos);
            fos.flush();
            return file;
        } catch (IOException e) {
            AppLogger.logExceptionTagged(TAG, e);
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    AppLogger.logExceptionTagged(TAG, e);
                }
            }
        }
    }

    /**
     * True when the image file is at least 600 x 450 pixels; an unreadable file is not.
     */
    public static boolean isLargeImage(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth >= MIN_IMAGE_WIDTH && options.outHeight >= MIN_IMAGE_HEIGHT;
    }

    public static boolean isSizeValid(File file) {
        return isLargeImage(file);
    }

    public static boolean isValidImageSize(File file) {
        return isLargeImage(file);
    }

    public static boolean isImageSizeValid(File file) {
        return isLargeImage(file);
    }

    public static boolean isValidSize(File file) {
        return isLargeImage(file);
    }
}
