package com.dianping.imagemanager.image.loader.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.dianping.imagemanager.base.IMBaseEnvironment;
import com.dianping.imagemanager.image.loader.LoaderConstants;
import com.dianping.imagemanager.imagedecode.DecodeTask;
import com.dianping.imagemanager.utils.downloadphoto.DownloadContent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Decoding shared by the image loaders: reads asset bytes, and turns a DecodeTask into a
 * DownloadContent (bounds read first, then a sampled decode that fits the wanted size, rotated by
 * the picture's EXIF degree).
 */
public class DecodeHelper {

    /**
     * The bytes of an asset, or null when it cannot be read.
     */
    public byte[] getDataFromAssets(String path) {
        Context context = IMBaseEnvironment.getInstance().applicationContext;
        if (context == null || path == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Decodes the task's image. width/height are the wanted size (0 or less: no limit); the
     * content type is kept for the animated decoders and not needed for a still image.
     */
    public static DownloadContent parseDownloadContent(DecodeTask task, int contentType, String url, long width,
                                                       long height, boolean isARGB8888) {
        if (task == null) {
            return new DownloadContent(LoaderConstants.ERROR_CODE_EMPTY_TARGET);
        }
        if (!task.isValidTarget()) {
            return new DownloadContent(task.errorCode != 0 ? task.errorCode : LoaderConstants.ERROR_CODE_FILE_NOT_EXIST);
        }
        try {
            BitmapFactory.Options bounds = task.getOptionsForJustDecodeBounds();
            int originalWidth = bounds.outWidth;
            int originalHeight = bounds.outHeight;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = isARGB8888 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            options.inSampleSize = sampleSize(originalWidth, originalHeight, width, height);
            Bitmap bitmap = task.decodeBitmap(options);
            if (bitmap == null) {
                return new DownloadContent(LoaderConstants.ERROR_CODE_DECODE_FAILED);
            }
            int degree = task.readPictureDegree();
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                }
                bitmap = rotated;
            }
            DownloadContent content = new DownloadContent(bitmap);
            content.originalWidth = originalWidth;
            content.originalHeight = originalHeight;
            content.setImageType(task.getImageType());
            // Only in-memory data is measured here; reading a file again just for its size is avoided.
            byte[] raw = task.dataType == 1 ? task.getRawData(false) : null;
            if (raw != null) {
                content.setRawFileSize(raw.length);
            }
            return content;
        } catch (OutOfMemoryError e) {
            return new DownloadContent(LoaderConstants.ERROR_CODE_DECODE_OOM);
        } catch (Exception e) {
            return new DownloadContent(LoaderConstants.ERROR_CODE_EXCEPTION);
        }
    }

    /**
     * Largest power of two that keeps the decoded image at least as large as the wanted size.
     */
    private static int sampleSize(int originalWidth, int originalHeight, long width, long height) {
        int sample = 1;
        if (originalWidth <= 0 || originalHeight <= 0) {
            return sample;
        }
        while ((width <= 0 || originalWidth / (sample * 2) >= width)
                && (height <= 0 || originalHeight / (sample * 2) >= height)
                && (width > 0 || height > 0)) {
            sample *= 2;
        }
        return sample;
    }
}
