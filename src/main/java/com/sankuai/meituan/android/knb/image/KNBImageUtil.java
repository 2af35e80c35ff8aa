package com.sankuai.meituan.android.knb.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

/**
 * Bitmap helpers of the image bridge calls: sample size, scaled decoding and EXIF orientation.
 */
public class KNBImageUtil {

    /**
     * Sets options.inSampleSize to the largest power of two that keeps the decoded image at least
     * maxWidth by maxHeight (a bound of zero or less is no bound); 1 without bounds.
     */
    public static void calculateInSampleSize(int maxWidth, int maxHeight, int outWidth, int outHeight,
                                             BitmapFactory.Options options, File file) {
        int sampleSize = 1;
        if (maxWidth > 0 || maxHeight > 0) {
            while ((maxWidth <= 0 || outWidth / (sampleSize * 2) >= maxWidth)
                    && (maxHeight <= 0 || outHeight / (sampleSize * 2) >= maxHeight)) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
    }

    /**
     * Decodes the file (options.outWidth/outHeight hold its size) scaled to width by height.
     *
     * @return the bitmap, or null when the file cannot be decoded
     */
    public static Bitmap createBitmap(int width, int height, BitmapFactory.Options options, File file) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        calculateInSampleSize(width, height, options.outWidth, options.outHeight, options, file);
        options.inJustDecodeBounds = false;
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return null;
        }
        if (decoded.getWidth() == width && decoded.getHeight() == height) {
            return decoded;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    /**
     * @return the matrix that turns the image upright by its EXIF orientation, or null when it is
     *         upright or the orientation cannot be read
     */
    public static Matrix scaleByExifInterface(File file) {
        int orientation;
        try {
            orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return null;
        }
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                return matrix;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                return matrix;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setScale(1, -1);
                return matrix;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                return matrix;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                return matrix;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                return matrix;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                return matrix;
            default:
                return null;
        }
    }

    /**
     * @return the EXIF orientation tag of the image at path, ORIENTATION_NORMAL when it cannot be
     *         read
     */
    public static int getOrientation(String path) {
        try {
            return new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return ExifInterface.ORIENTATION_NORMAL;
        }
    }
}
