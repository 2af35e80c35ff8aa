/*
 * Prepares picture files for upload. decodeSampledBitmap reads the image bounds first, then
 * decodes with a power-of-two sample size chosen from an estimated ARGB_8888 byte count.
 * scaleAndRotateBitmap shrinks an already decoded bitmap by an integer factor taken from its
 * shorter side. compressToFile lowers JPEG quality in steps of 5 until the encoding fits a byte
 * limit, then writes it to disk. Orientation comes from the file's EXIF tag through
 * readExifRotation, which never throws and falls back to 0, and no state is kept between calls.
 */
package com.sankuai.meituan.retail.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

@SuppressLint("BitmapDetector")
public final class BitmapUtil2 {
    public static final String TAG = "RetailBitmapUtil";
    public static final int MAX_SAMPLE_DIMENSION = 1024;

    /**
     * 按最短边与MAX_SAMPLE_DIMENSION的比值缩小图片，并按EXIF方向旋转
     */
    public static Bitmap scaleAndRotateBitmap(String path, Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap result;


        // The shorter side is divided as an integer: 2400x4096 gives 2400/1024 = 2, so both sides
        // are halved to 1200x2048. A shorter side under 2048 gives 0 or 1, which is kept at 1 and
        // leaves the size unchanged.
        int sampleSize = Math.min(source.getWidth(), source.getHeight()) / MAX_SAMPLE_DIMENSION;
        if (sampleSize < 1) {
            sampleSize = 1;
        }

        // The path is read only for its EXIF tag while the pixels come from source, so both must
        // describe the same picture.
        int rotation = readExifRotation(path);

        Matrix matrix = new Matrix();
        if (rotation != 0) {
            matrix.postRotate(rotation);
        }

        int scaledWidth = source.getWidth() / sampleSize;
        int scaledHeight = source.getHeight() / sampleSize;
        int newWidth = scaledWidth;
        int newHeight = scaledHeight;
        result = scaleBitmap(source, newWidth, newHeight, matrix);
        return result;
    }

    private static Bitmap scaleBitmap(Bitmap source,
                                      int newWidth, int newHeight, Matrix initMatrix) {
        Bitmap result;
        int width = source.getWidth();
        int height = source.getHeight();
        Matrix matrix = initMatrix;
        // When the target equals the current size, the passed matrix is used as built; otherwise
        // setScale replaces the matrix contents with the factors sx and sy.
        if (width != newWidth || height != newHeight) {
            float sx = ((float) newWidth) / ((float) width);
            float sy = ((float) newHeight) / ((float) height);
            matrix.setScale(sx, sy);
        }

        // Always starts from the full source rectangle, with filtering on, and applies the matrix
        // to it.
        result = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);

        return result;
    }

    /**
     * 加载合适分辨率的图片
     */
    public static Bitmap decodeSampledBitmap(final String filePath, final int sizeLimit) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The first pass only fills outWidth and outHeight without allocating pixels; the final
        // decode reuses the same options with inJustDecodeBounds cleared.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        int outWidth = options.outWidth;
        int outHeight = options.outHeight;

        // The swap runs only while the preference flag is false or absent.
        if (!SpManager.getInstance().getBoolean("product_image_choice_config", false)) {
            int orientationRotate = readExifRotation(filePath);
            //横向拍摄照片的解析，需要交换长宽才能计算正确的缩略值
            if (orientationRotate == 90 || orientationRotate == 270) {
                outWidth = options.outHeight;
                outHeight = options.outWidth;
            }
        }
        options.inSampleSize = calculateInSampleSize(outWidth, outHeight, sizeLimit);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int readExifRotation(String filePath) {
        int rotation = 0;
        try {
            ExifInterface exifReader = new ExifInterface(filePath);
            // Only the three pure rotation tags give a nonzero angle; normal, mirrored or missing
            // orientation gives 0.
            int orientationRotate = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientationRotate) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (Throwable e) {
            AppLogger.logError(TAG, e.toString());
        }
        return rotation;
    }

    // 按每像素4字节估算内存，采样率翻倍直到不超过sizeLimit
    private static int calculateInSampleSize(int outWidth, int outHeight, int sizeLimit) {
        int inSampleSize = 1;
        // Example with sizeLimit 8,000,000 and a 4000x3000 image: the estimate is 48,000,000 at 1,
        // 12,000,000 at 2 and 3,000,000 at 4, so 4 is returned.
        while (sizeLimit < outWidth * outHeight * 4 / (inSampleSize * inSampleSize)) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }


    // 逐步降低JPEG质量，直到大小不超过maxLength
    public static File compressToFile(Bitmap bm, int maxLength, String fileName) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int q = 100;
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Each pass clears the buffer and re-encodes at a quality 5 lower: 100, 95, … 5. When q
        // reaches 0 the loop stops without encoding, so q ends at the first quality that fit or at
        // 0.
        while (baos.toByteArray().length > maxLength) {
            baos.reset();
            q -= 5;
            if (q <= 0) {
                break;
            }
            bm.compress(Bitmap.CompressFormat.JPEG, q, baos);
        }

        File file = createFileIfAbsent(fileName);
        try {
            OutputStream outputStream = new FileOutputStream(file);
            // The bitmap is encoded again straight into the file at the chosen q instead of
            // copying the buffer. Write errors are only printed, and the File is returned either
            // way.
            bm.compress(Bitmap.CompressFormat.JPEG, q, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    private static File createFileIfAbsent(String fileName) {
        File file = new File(fileName);

        // Missing parent directories are created first so createNewFile can succeed. An existing
        // file is left alone and is overwritten later by FileOutputStream.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }
}
