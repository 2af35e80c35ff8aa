package com.meituan.fd.xiaodai.ocr.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks a photo to a JPEG of at most SIZE_THRESHOLD bytes before upload, written next to it as
 * "compress_<name>". A photo already that small is reported as its own result. Quality steps
 * down from 90 by 10 and stops at 50 even if still larger. Runs on the calling thread.
 */
public final class ImageCompressor {

    private static final long SIZE_THRESHOLD = 200 * 1024;
    private static final int MAX_SIDE = 1920;

    private static final ImageCompressor INSTANCE = new ImageCompressor();

    private ImageCompressor() {
    }

    public static ImageCompressor getInstance() {
        return INSTANCE;
    }

    public void compress(String path, CompressCallback callback) {
        if (callback != null) {
            callback.onStart(path);
        }
        FileOutputStream out = null;
        try {
            File source = new File(path);
            if (source.length() <= SIZE_THRESHOLD) {
                if (callback != null) {
                    callback.onSuccess(path, path);
                }
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IllegalStateException("cannot decode " + path);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 90;
            while (true) {
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                if (bytes.size() <= SIZE_THRESHOLD || quality <= 50) {
                    break;
                }
                quality -= 10;
            }
            bitmap.recycle();
            File target = new File(source.getParentFile(), "compress_" + source.getName());
            out = new FileOutputStream(target);
            out.write(bytes.toByteArray());
            out.flush();
            if (callback != null) {
                callback.onSuccess(path, target.getPath());
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(path, e);
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignore) {
                }
            }
        }
    }
}
