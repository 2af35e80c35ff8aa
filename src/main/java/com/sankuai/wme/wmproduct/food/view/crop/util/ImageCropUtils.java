/*
 * Turns a detected crop rectangle into a 4:3 (width:height) crop inside the image, and converts
 * bitmaps to packed RGB bytes. adjustCropRect pads the rectangle by CROP_MARGIN and picks a target
 * size from its height and the image size. It then recentres a box of that size with
 * clampCenteredRect and trims it with alignRectToRatio.
 */
package com.sankuai.wme.wmproduct.food.view.crop.util;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.meituan.android.paladin.Paladin;

import java.nio.ByteBuffer;

/**
 * 图片裁剪逻辑工具类
 */
public final class ImageCropUtils {
    /**
     * Fallback crop size when the padded rectangle covers under 1% of the image; MIN_HEIGHT is
     * also the floor for a short rectangle's height. 600:450 is itself 4:3.
     */
    public static final float MIN_WIDTH = 600f;
    public static final float MIN_HEIGHT = 450f;

    /**
     * 裁剪框边缘向外扩展的Margin(上下左右各扩展一点)
     */
    public static final float CROP_MARGIN = 20f;

    static {
        Paladin.record(1016569991305478391L);
    }

    /**
     * Changes the caller's cropRect in place in step 1 and returns a new rectangle. Example on a
     * 1000x800 image with (100,100,300,250): padding gives (80,80,320,270), which is 240x190. The
     * height is raised to 450, and 450*4/3=600 fits, so the target is 600x450. Centred at
     * (200,175), that lands at (0,0,600,450), which alignment keeps.
     */
    public static RectF adjustCropRect(RectF cropRect, int imageWidth, int imageHeight) {
        RectF trimmedRect = new RectF();
        // 1. 原始裁剪区域向外扩展CROP_MARGIN, 并限制在图片范围内
        cropRect.set(Math.max(0, cropRect.left - CROP_MARGIN),
                Math.max(0, cropRect.top - CROP_MARGIN),
                Math.min(imageWidth, cropRect.right + CROP_MARGIN),
                Math.min(imageHeight, cropRect.bottom + CROP_MARGIN));
        float targetHeight;
        float targetWidth;
        float originalHeight = cropRect.height();
        float originalWidth = cropRect.width();
        // 2. 计算新裁剪框的大小
        // 2.1 边界保护, 如果裁剪面积小于总面积的1%, 裁剪框就为最小裁剪框频宽
        if (cropRect.height() * cropRect.width() < imageWidth * 0.01 * imageHeight) {
            targetHeight = MIN_HEIGHT;
            targetWidth = MIN_WIDTH;
        } else {
            // 2.2 如果原始裁剪区域高小于最小限制高, 则直接按照最小高宽在原始裁剪区域中心裁剪
            if (originalHeight < MIN_HEIGHT) {
                trimmedRect.set(clampCenteredRect(cropRect, MIN_HEIGHT, originalWidth, imageHeight, imageWidth));
                originalHeight = trimmedRect.height();
                originalWidth = trimmedRect.width();
            }
            //2.3 根据中心点不变 按照裁剪宽/高度调整另外一边值
            // 2.3.1 如果调整高后的宽度小于图片最大宽, 大于宽度调整前, 调整后的宽=原始调整时,多余的边平分左右
            float newHeight3 = (float) Math.floor(originalHeight * 4f / 3f);
            if ((int) newHeight3 <= imageWidth && newHeight3 >= originalWidth) {
                targetWidth = newHeight3;
                targetHeight = originalHeight;
            } else if ((int) newHeight3 <= imageWidth && newHeight3 < originalWidth) {
                //2.3.2 如果调整高后的宽度小于图片最大宽, 小于原始宽, 则宽度不变 高度多余边平分上下
                float newHeightAdd = (float) Math.floor(originalWidth * 3f / 4f);
                // When 3/4 of the width is taller than the image, the height is capped at the
                // image height and the width is derived from it.
                if (newHeightAdd > imageHeight) {
                    targetHeight = imageHeight;
                    targetWidth = (float) Math.floor(4f * imageHeight / 3f);
                } else {
                    targetHeight = newHeightAdd;
                    targetWidth = originalWidth;
                }
            } else if ((int) newHeight3 > imageWidth) {
                //2.3.3 如果按照新高的宽度4/3比例调整后, 大于图片最大宽, 宽不变, 高由拿宽按照另外比例调整
                targetHeight = (float) Math.floor(3f * imageWidth / 4f);
                targetWidth = imageWidth;
            } else {
                // 不支持
                targetHeight = targetWidth = 0;
            }
        }
        // 3. 中心点不变 按照包裹框与图片的关系上下左右 调整外接框宽高值
        trimmedRect.set(clampCenteredRect(cropRect, targetHeight, targetWidth, imageHeight, imageWidth));

        //4. 按4:3(宽:高)的比例单位对齐宽高
        int[] IMAGE_SCALE_W_AND_H = new int[]{4, 3};
        trimmedRect.set(alignRectToRatio(trimmedRect, IMAGE_SCALE_W_AND_H));
        return trimmedRect;
    }

    /**
     * 计算居中矩形
     *
     * @param original    原始的矩形区域
     * @param targetH     目标高度
     * @param targetW     目标宽度
     * @param imageHeight 整张图片高度
     * @param imageWidth  整张图片宽度
     * @return RectF 居中矩形
     */
    private static RectF clampCenteredRect(RectF original, float targetH,
                                           float targetW, float imageHeight, float imageWidth) {
        // Works per axis. On the side nearer the image edge, the half size is capped at the
        // distance to that edge and the rest goes to the far side, so a box near an edge slides
        // inward instead of crossing it. Example: centre x 200 in width 1000 with target 600 gives
        // left 0, right 600.
        RectF centerRect = new RectF();
        float cx = (original.left + original.right) / 2f;
        float cy = (original.top + original.bottom) / 2f;
        float left, top, right, bottom;
        if (cx < (imageWidth - cx)) {
            float l = Math.min(cx, targetW / 2);
            left = cx - l;
            right = cx + (targetW - l);
        } else {
            float idleRight = imageWidth - cx;
            float r = Math.min(idleRight, targetW / 2);
            right = cx + r;
            left = cx - (targetW - r);
        }
        if (cy < (imageHeight - cy)) {
            float hh = Math.min(cy, targetH / 2);
            top = cy - hh;
            bottom = cy + (targetH - hh);
        } else {
            float hh = Math.min(imageHeight - cy, targetH / 2);
            bottom = cy + hh;
            top = cy - (targetH - hh);
        }
        centerRect.set(left, top, right, bottom);
        return centerRect;
    }

    /**
     * 将矩形按照指定比例调整, 不得大于原来矩形的长宽, 注意：这里入参要求Rect宽和高都要能整除
     *
     * @param source 原始区域
     * @param scale  调整比例
     * @return 调整后的区域
     */
    private static RectF alignRectToRatio(RectF source, int[] scale) {
        // tmp is the largest whole unit that fits the longer side 4 times and the shorter side 3
        // times. Each side is then cut down to a multiple of tmp from the right and bottom, with
        // edges truncated to int. Example: 610x450 gives tmp = min(152, 150) = 150 and leaves
        // 600x450.
        RectF destRect = new RectF();
        int maxLength = Math.max((int) source.width(), (int) source.height());
        int minLength = Math.min((int) source.width(), (int) source.height());
        int maxScale = Math.max(scale[0], scale[1]);
        int minScale = Math.min(scale[0], scale[1]);
        int tmp = Math.min(maxLength / maxScale, minLength / minScale);
        int remWidth = (int) source.width() % tmp;
        int remHeight = (int) source.height() % tmp;
        destRect.set((int) source.left, (int) source.top, (int) source.right - remWidth,
                (int) source.bottom - remHeight);
        return destRect;
    }

    /**
     * Copies the pixel bytes and keeps the first three of each group of four, so the output is
     * three quarters of getByteCount(). This assumes four bytes per pixel.
     */
    public static byte[] bitmapToRgbBytes(Bitmap bitmap) {
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] rgba = buffer.array();
        byte[] rgb = new byte[rgba.length / 4 * 3];
        for (int i = 0; i < rgba.length / 4; i++) {
            rgb[i * 3] = rgba[i * 4];           // R
            rgb[i * 3 + 1] = rgba[i * 4 + 1];   // G
            rgb[i * 3 + 2] = rgba[i * 4 + 2];   // B
        }
        return rgb;
    }
}
