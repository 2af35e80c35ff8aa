/*
 * Decodes an image file, downsampling large ones at decode time, then writes a scaled copy to a
 * target file through BitmapSaver and returns the file to use. compressToFile picks the limits.
 * Smart mode bounds the longest edge to MAX_EDGE at HIGH_QUALITY; otherwise the bitmap is fitted
 * into MAX_WIDTH by MAX_HEIGHT at LOW_QUALITY. Both paths go through saveBitmap, which works out
 * one uniform scale factor, while saveScaled instead stretches the bitmap to an exact size. Decode
 * failures in compressToFile are reported through Sniffer under sniffBusiness, a mutable static
 * shared by all calls.
 */
package com.sankuai.wme.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.Log;

import com.draletro.compress.BitmapSaver;
import com.meituan.android.common.sniffer.Sniffer;

import java.io.File;

public class PictureCompressor {

    public static final int MAX_WIDTH = 1080;
    public static final int MAX_HEIGHT = 1920;
    public static final int MAX_PIXELS = 14745600;
    public static final int MAX_EDGE = 1500;
    public static final int LOW_QUALITY = 80;
    public static final int HIGH_QUALITY = 100;
    public static final boolean SCALE_FLAG = true;
    public static String sniffBusiness = "default";
    public static final String SNIFF_MODULE = "wme_picture_compress";
    public static final String SNIFF_CATCH_TYPE = "wme_picture_compress_catch";
    public static final String TAG = PictureCompressor.class.getSimpleName();

    /**
     * 图片压缩
     *
     * @param sourcePicPath, 源文件
     * @param targetPicFile, 目标文件
     * @param isSmartCompress, true表示智能压缩缩放(最长边缩放到1500像素, 质量100),
     *                           否则按1080x1920、质量80压缩
     * @return File, 压缩后的文件
     */
    public static File compressToFile(String sourcePicPath, File targetPicFile, boolean isSmartCompress) {
        // Decoding always requests MAX_WIDTH by MAX_HEIGHT, even in smart mode. The request only
        // matters when decodeSampled decides to subsample.
        Bitmap bitmap = decodeSampled(sourcePicPath, MAX_WIDTH, MAX_HEIGHT);
        if (null == bitmap) {
            Sniffer.smell(sniffBusiness, SNIFF_MODULE, SNIFF_CATCH_TYPE, "compressToFile:bitmap is null", "");
            return null;
        }
        File pictureFile = null;
        if (bitmap.getHeight() == 0 || (bitmap.getWidth() == 0)) {
            Sniffer.smell(sniffBusiness, SNIFF_MODULE, SNIFF_CATCH_TYPE, "compressToFile:Height:" + bitmap.getHeight() + "Width:" + bitmap.getWidth());
            return pictureFile;
        }
        if (isSmartCompress) {
            // The longest edge is mapped to MAX_EDGE: a 3000x2000 bitmap gives maxScale 0.5 and
            // limits of 1500x1000. A smaller image such as 1000x800 gets limits of 1500x1200 that
            // it already fits, so saveBitmap keeps scale 1 and never enlarges it.
            float maxScale = (float) MAX_EDGE / Math.max(bitmap.getWidth(), bitmap.getHeight());
            int maxWidth = (int) (maxScale * bitmap.getWidth());
            int maxHeight = (int) (maxScale * bitmap.getHeight());
            pictureFile = saveBitmap(sourcePicPath, bitmap, targetPicFile, HIGH_QUALITY, SCALE_FLAG, maxWidth, maxHeight);

        } else {
            pictureFile = saveBitmap(sourcePicPath, bitmap, targetPicFile, LOW_QUALITY, SCALE_FLAG, MAX_WIDTH, MAX_HEIGHT);

        }
        return pictureFile;
    }

    /**
     * 压缩并缩放到指定大小
     * @param width 指定宽度
     * @param height 指定高度
     */
    public static File saveScaled(String sourcePicPath, File targetPicFile, int width, int height) {
        Bitmap bitmap = decodeSampled(sourcePicPath, width, height);
        if (bitmap == null) {
            return null;
        }
        String savePath = targetPicFile.getAbsolutePath();


        if (bitmap != null) {
            long startTime = System.currentTimeMillis();
            // The whole source (srcRect null) is drawn into the full width-by-height rectangle, so
            // the aspect ratio is not kept. The filter flags smooth the resampling.
            Bitmap dest = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dest);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            Rect srcRect = null;
            Rect dstRect = new Rect(0, 0, width, height);
            canvas.drawBitmap(bitmap, srcRect, dstRect, null);
            BitmapSaver.saveBitmap(dest, savePath);
            Log.e("LightCompressCore", String.format("saveBitmapWithScale cost:%d ms", System.currentTimeMillis() - startTime));
        }

        // An empty output file falls back to the source file, and a missing one returns null.
        if (targetPicFile != null && targetPicFile.exists()) {
            if (targetPicFile.length() == 0) {
                return new File(sourcePicPath);
            } else {
                return targetPicFile;
            }

        }

        return null;

    }


    public static File saveBitmap(String sourcePicPath, Bitmap bitmap, File targetPicFile, int quality, boolean isScaled, int maxWidth, int maxHeight) {
        // Scale factor 1 is passed when both the width and the height are already within their limits.
        if (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight) {
            BitmapSaver.saveBitmapWithScale(bitmap, quality, targetPicFile.getAbsolutePath(), isScaled, 1);
        } else {
            // Fits the bitmap inside the box by scaling along the side that overflows relatively
            // more. For 2160x1440 against 1080x1920, the ratio 1.5 is above 0.5625, so scale is
            // 1080/2160 = 0.5, giving 1080x720. For 1080x2400, the ratio 0.45 is below it, so
            // scale is 1920/2400 = 0.8, giving 864x1920.
            float imgRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            float maxRatio = (float) maxWidth / (float) maxHeight;
            float scale;
            if (imgRatio >= maxRatio) {
                scale = (float) maxWidth / (float) bitmap.getWidth();
            } else {
                scale = (float) maxHeight / (float) bitmap.getHeight();
            }
            // Scale can be 0 here only when the chosen limit is 0, and then nothing is written.
            if (scale == 0) {
                return null;
            }
            BitmapSaver.saveBitmapWithScale(bitmap, quality, targetPicFile.getAbsolutePath(), isScaled, scale);
        }

        // Same result rule as saveScaled: empty output returns the source file, and missing output
        // returns null.
        if (targetPicFile != null && targetPicFile.exists()) {
            if (targetPicFile.length() == 0) {
                return new File(sourcePicPath);
            } else {
                return targetPicFile;
            }

        }

        return null;
    }

    private static Bitmap decodeSampled(String filePath, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions, without pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Subsampling applies only past the threshold. A 3000x2000 image gives 3000*2000*4 =
        // 24,000,000, which is above 14,745,600, so ImageUtil2 supplies inSampleSize. Below the
        // threshold, the default sample size keeps full resolution.
        if (options.outHeight * options.outWidth * 4 > MAX_PIXELS) {
            options.inSampleSize = ImageUtil2.calculateInSampleSize(options, reqWidth, reqHeight);
        }
        // Must be reset, or the second decode would again return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    // ---- 调用方使用的其他名字 ----

    public static File compress(String sourcePicPath, Bitmap bitmap, File targetPicFile, int quality, boolean isScaled, int maxWidth, int maxHeight) {
        // Alias of saveBitmap for callers that use this name.
        return saveBitmap(sourcePicPath, bitmap, targetPicFile, quality, isScaled, maxWidth, maxHeight);
    }
}
