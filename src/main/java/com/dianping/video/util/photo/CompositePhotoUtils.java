/*
 * Builds a composed photo from a source bitmap in a fixed order: crop with rotation, then a
 * lookup-table color filter run through GPUImage, then sticker bitmaps drawn onto a canvas.
 * composite passes each step's output into the next step, and skips any step whose parameters are
 * null. crop and addFilter return their input bitmap when their parameters are missing, out of
 * range or the work fails, so one failed step does not abort the chain. Sticker position and size
 * are stored as ratios of the canvas dimensions, so one sticker model fits pictures of any size.
 */
package com.dianping.video.util.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.dianping.codelog.NovaCodeLog;
import com.dianping.video.videofilter.gpuimage.GPUImage;
import com.dianping.video.videofilter.gpuimage.GPUImageLookupFilter;
import com.meituan.android.paladin.Paladin;

import java.util.List;

public class CompositePhotoUtils {

    static {
        Paladin.record(6542393075997240003L);
    }

    /**
     * 依次裁剪、加滤镜、贴贴纸
     *
     * @param originBitmap            原图
     * @param context                 上下文
     * @param compositePhotoCropModel 裁剪参数
     * @param compositeFilterModel    滤镜参数
     * @param stickerInfoList         贴纸信息
     * @return 合成后的bitmap
     */
    public static Bitmap composite(Bitmap originBitmap, Context context, CompositePhotoCropModel compositePhotoCropModel, CompositeFilterModel compositeFilterModel,
                                   List<CompositeStickerModel> stickerInfoList) {
        NovaCodeLog.i(CompositePhotoUtils.class, "composite() called with: originBitmap = [" + originBitmap + "], context = [" + context + "], compositePhotoCropModel = [" + compositePhotoCropModel + "], compositeFilterModel = [" + compositeFilterModel + "], stickerInfoList = [" + stickerInfoList + "]");
        // A null source returns null at once, and none of the later steps run.
        if (originBitmap == null) {
            return null;
        }

        // Because result is threaded through the steps, the filter sees the cropped and rotated
        // image, and the sticker ratios are measured against the size after cropping.
        Bitmap result = originBitmap;

        NovaCodeLog.i(CompositePhotoUtils.class, "composite Picture,before crop, originBitmap:" + result);

        //1.先裁剪
        if (compositePhotoCropModel != null) {
            result = crop(result, compositePhotoCropModel);
        }

        NovaCodeLog.i(CompositePhotoUtils.class, "composite Picture,after crop, result:" + result);

        //2.再加滤镜
        if (context != null && compositeFilterModel != null) {
            result = addFilter(result, context, compositeFilterModel);
        }

        NovaCodeLog.i(CompositePhotoUtils.class, "composite Picture,after addFilter, result:" + result);

        //3.再贴贴纸
        if (stickerInfoList != null) {
            result = addSticker(result, stickerInfoList);
        }

        NovaCodeLog.i(CompositePhotoUtils.class, "composite Picture,after addSticker, result:" + result);

        return result;
    }

    /**
     * Cuts the region x, y, width, height out of the bitmap and rotates it by degree, or returns
     * the input unchanged when the model is null or the region overruns the bitmap.
     */
    public static Bitmap crop(Bitmap originBitmap, CompositePhotoCropModel compositePhotoCropModel) {

        if (originBitmap == null) {
            return null;
        }
        if(compositePhotoCropModel == null){
            return originBitmap;
        }


        NovaCodeLog.i(CompositePhotoUtils.class, "on crop(), originBitmap.getWidth():" + originBitmap.getWidth()
                + ", originBitmap.getHeight():" + originBitmap.getHeight()
                + ", photoCropRotateModel.x:" + compositePhotoCropModel.x
                + ", photoCropRotateModel.y:" + compositePhotoCropModel.y
                + ", photoCropRotateModel.width:" + compositePhotoCropModel.width
                + ", photoCropRotateModel.height:" + compositePhotoCropModel.height
                + ", photoCropRotateModel.degree:" + compositePhotoCropModel.degree);


        // Only the far edges are checked, for example bitmap width 1000, x 200, crop width 900
        // gives 1100 > 1000, so the uncropped original is returned and an error is logged.
        if (compositePhotoCropModel.x + compositePhotoCropModel.width > originBitmap.getWidth()) {
            NovaCodeLog.e(CompositePhotoUtils.class, "x + width must be <= bitmap.width()");
            return originBitmap;
        }
        if (compositePhotoCropModel.y + compositePhotoCropModel.height > originBitmap.getHeight()) {
            NovaCodeLog.e(CompositePhotoUtils.class, "y + height must be <= bitmap.height()");
            return originBitmap;
        }

        // createBitmap with a rotation matrix returns a bitmap sized to the rotated bounds, so a
        // 400x300 region at 90 degrees comes out 300x400; the true flag asks for bilinear
        // filtering while transforming.
        Matrix m = new Matrix();
        m.postRotate(compositePhotoCropModel.degree);
        Bitmap cropedBitmap = Bitmap.createBitmap(originBitmap, compositePhotoCropModel.x, compositePhotoCropModel.y, compositePhotoCropModel.width, compositePhotoCropModel.height, m, true);
        return cropedBitmap;
    }

    /**
     * @param origin                原图
     * @param context               上下文
     * @param compositeFilterModel 滤镜参数
     * @return 返回滤镜作用后的bitmap
     */
    public static Bitmap addFilter(Bitmap origin, Context context, CompositeFilterModel compositeFilterModel) {
        NovaCodeLog.i(CompositePhotoUtils.class, "addFilter() called with: origin = [" + origin + "], context = [" + context + "], compositeFilterModel = [" + compositeFilterModel);
        // An intensity of exactly zero is treated as no filter, which avoids a GPU pass.
        if (origin == null ||
                context == null ||
                compositeFilterModel == null ||
                compositeFilterModel.filterBitmap == null ||
                compositeFilterModel.intensity == 0) {
            return origin;
        }

        GPUImageLookupFilter filter = new GPUImageLookupFilter();
        filter.setBitmap(compositeFilterModel.filterBitmap);
        filter.setIntensity(compositeFilterModel.intensity);
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(origin);
        gpuImage.setFilter(filter);
        Bitmap bitmap = null;
        // An OutOfMemoryError during rendering is caught, and the unfiltered input is returned
        // instead.
        try {
            bitmap = gpuImage.getBitmapWithFilterApplied();
        } catch (OutOfMemoryError oom) {
            NovaCodeLog.e(CompositePhotoUtils.class, "photo apply filter happen oom");
            return origin;
        }
        if (bitmap == null) {
            NovaCodeLog.e(CompositePhotoUtils.class, "photo apply filter error");
            return origin;
        } else {
            return bitmap;
        }
    }


    /**
     * Draws stickers over an existing bitmap with no rotation and no crop flag; origin is
     * dereferenced here, so it must not be null, and the 1080 upscaling in the overload never
     * applies.
     */
    public static Bitmap addSticker(Bitmap origin,List<CompositeStickerModel> stickerInfoList){
        NovaCodeLog.i(CompositePhotoUtils.class, "addSticker() called with: origin = [" + origin + "], stickerInfoList = [" + stickerInfoList + "]");

        int width = origin.getWidth();
        int height = origin.getHeight();
        int rotation = 0;

        return addSticker(stickerInfoList,origin,width,height,rotation,false);
    }

    /**
     * @param stickerInfoList  贴纸详细信息
     * @param origin           原图
     * @param width            原图宽
     * @param height           原图高
     * @param rotation         旋转信息
     * @param isCropped        是否已裁剪
     * @return 贴上贴纸后的bitmap
     */
    public static Bitmap addSticker(List<CompositeStickerModel> stickerInfoList, Bitmap origin,
                                    int width, int height, int rotation, boolean isCropped) {

        NovaCodeLog.i(CompositePhotoUtils.class, "addSticker() called with: stickerInfoList = [" + stickerInfoList + "], origin = [" + origin + "], width = [" + width + "], height = [" + height + "], rotation = [" + rotation + "], isCropped = [" + isCropped + "]");

        // With no stickers the caller gets back the very same bitmap, not a copy.
        if (stickerInfoList == null || stickerInfoList.isEmpty()) {
            return origin;
        }

        // For quarter turns the canvas size is swapped, so a 1920x1080 input at rotation 90 is
        // treated as 1080 wide and 1920 high.
        if (rotation == 90 || rotation == 270) {
            int temp = width;
            width = height;
            height = temp;
        }

        // Only a blank canvas (no origin, not cropped) narrower than 1080 is scaled up with its
        // aspect ratio kept, for example 720x1280 becomes 1080 by 1080*1280/720 = 1920; the
        // integer division truncates.
        if (width < 1080 && origin == null && !isCropped) {
            int baseWidth = 1080;
            int baseHeight = baseWidth * height / width;
            width = baseWidth;
            height = baseHeight;
        }

        Bitmap result = null;

        // A new transparent ARGB_8888 bitmap is used when there is no source; otherwise a mutable
        // copy is drawn on, so the caller's bitmap is left unchanged.
        if (origin == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } else {
            result = origin.copy(Bitmap.Config.ARGB_8888, true);
        }
        Canvas canvas = new Canvas(result);
        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int stickerInfoListSize = stickerInfoList.size();
        NovaCodeLog.i(CompositePhotoUtils.class, "stickerInfoList size is " + stickerInfoListSize);
        // Stickers are drawn in list order, so later entries cover earlier ones; null entries and
        // entries without a bitmap are skipped.
        for (int i = 0; i < stickerInfoList.size(); i++) {
            CompositeStickerModel compositeStickerInfo = stickerInfoList.get(i);
            if (compositeStickerInfo == null) {
                continue;
            }
            Bitmap stickerBitmap = compositeStickerInfo.stickerBitmap;
            if (stickerBitmap == null) {
                NovaCodeLog.i(CompositePhotoUtils.class, "stickerToBitmap stickerBitmap is null");
                continue;
            }
            matrix.reset();
            double stickerSizeRatioWidth = compositeStickerInfo.stickerSizeRatioWidth;
            // The sticker width is a ratio of the canvas width, and its height follows the
            // sticker's own aspect: ratio 0.25 on width 1080 gives 270, and a 200x100 sticker then
            // gets height 135.
            float stickerFinalWidth = (float) (stickerSizeRatioWidth * width);
            float stickerFinalHeight = ((stickerFinalWidth * stickerBitmap.getHeight()) / stickerBitmap.getWidth());
            // The left margin is a fraction of the canvas width, and the top margin a fraction of
            // the canvas height.
            float finalStickerLeft = (float) (compositeStickerInfo.stickerLeftMargin * width);
            double stickerTopMargin = compositeStickerInfo.stickerTopMargin;
            float finalStickerTop = (float) (stickerTopMargin * height);
            float scaleWidth = stickerFinalWidth / stickerBitmap.getWidth();
            // Both scales are taken from the width, so scaling is uniform and keeps the aspect; in
            // the example both are 270/200 = 1.35.
            float scaleHeight = stickerFinalWidth / stickerBitmap.getWidth();
            matrix.setScale(scaleWidth, scaleHeight);
            // Rotation pivots on the centre of the scaled sticker while it still sits at the
            // origin, so the sticker turns in place; the modulo keeps the angle between -360 and
            // 360.
            matrix.postRotate(compositeStickerInfo.stickerRotation % 360, stickerFinalWidth / 2, stickerFinalHeight / 2);
            // Translating last moves the already scaled and rotated sticker to its margins without
            // shifting the rotation pivot.
            matrix.postTranslate(finalStickerLeft, finalStickerTop);
            canvas.drawBitmap(stickerBitmap, matrix, paint);
        }

        return result;
    }

}
