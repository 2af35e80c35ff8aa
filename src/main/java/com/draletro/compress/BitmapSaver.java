/*
 * Redraws a bitmap onto a new ARGB_8888 bitmap, at a scaled size or at a given size, and writes
 * the result as a JPEG file. Both resizing methods draw with filtering on and then hand the new
 * bitmap to saveBitmap, which creates the file when needed.
 */
package com.draletro.compress;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaver {

    /**
     * Tag for every log line this class writes, errors and timings alike.
     */
    public static final String LOG_TAG = "LightCompressCore";

    /**
     * A null or empty path returns without writing anything.
     */
    public static void saveBitmap(Bitmap bitmap, String filePic) {
        if (TextUtils.isEmpty(filePic)) return;
        try {
            File file = new File(filePic);
            Log.e(LOG_TAG, "filePic path:" + filePic);
            if (!file.exists()) {
                // Parent directories are made first because createNewFile throws IOException when
                // the folder does not exist.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // JPEG at quality 85 drops any alpha channel; the finally block closes the stream
                // even if compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            // I/O failures are logged and not rethrown, so callers cannot tell a failed save from
            // a successful one.
            e.printStackTrace();
            Log.e(LOG_TAG, "err:" + e.getMessage());
        }
    }

    public static void saveBitmapWithScale(Bitmap inBitmap, int totalCount, String cachedFilePath, boolean preprocess, float scale) {
        if (inBitmap == null) return;
        long time = System.currentTimeMillis();
        // Each side is multiplied by scale and truncated toward zero: a 1001x600 input at scale
        // 0.5 gives 500x300.
        Bitmap bp = Bitmap.createBitmap((int) (inBitmap.getWidth() * scale), (int) (inBitmap.getHeight() * scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bp);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Rect rect = new Rect(0, 0, (int) (inBitmap.getWidth() * scale), (int) (inBitmap.getHeight() * scale));
        // A null source rect draws the whole input stretched into rect, and the canvas filter
        // smooths the resampling.
        canvas.drawBitmap(inBitmap, null, rect, null);
        saveBitmap(bp, cachedFilePath);
        Log.e(LOG_TAG, String.format("saveBitmapWithScale cost:%d ms", System.currentTimeMillis() - time));
    }

    /**
     * Same drawing as saveBitmapWithScale, but the output is exactly orgWidth by orgHeight, so the
     * aspect ratio changes when these differ from the input's.
     */
    private static void saveBitmapWithSize(Bitmap inBitmap, int totalCount, String cachedFilePath, boolean preprocess, int orgWidth, int orgHeight) {
        if (inBitmap == null) return;
        long time = System.currentTimeMillis();
        Bitmap bp = Bitmap.createBitmap(orgWidth, orgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bp);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Rect rect = new Rect(0, 0, orgWidth, orgHeight);
        canvas.drawBitmap(inBitmap, null, rect, null);
        saveBitmap(bp, cachedFilePath);
        Log.e(LOG_TAG, String.format("saveBitmapWithScale cost:%d ms", System.currentTimeMillis() - time));
    }
}
