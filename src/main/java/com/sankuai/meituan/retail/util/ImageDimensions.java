/*
 * Reads an image's width and height from the file header without building a bitmap. From them it
 * gives the raw size, a height-to-width ratio or a large-image flag. Each method sets
 * inJustDecodeBounds on a fresh BitmapFactory.Options, passes it to
 * ImageUtil2.decodeFileWithOptions, and reads outWidth and outHeight afterwards. Exceptions are
 * logged through AppLogger and mapped to a fallback value: false, -1, 0 or an array of zeros.
 */
package com.sankuai.meituan.retail.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;

import java.io.File;

/**
 * 获取图片宽高，判断是否是大图工具类
 */
public final class ImageDimensions {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4131079179869410039L);
    }

    /**
     * 获取图片是否是大图
     */
    public static boolean isLargeImage(String path) {
        // When PatchProxy reports a replacement for this method, its result is returned and the
        // decode below is skipped. The other methods here follow the same pattern.
        Object[] args = {path};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "7415df5d84821c7181524db33d1789b9",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "7415df5d84821c7181524db33d1789b9");
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        boolean isLargeImage = false;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bitmap不分配内存，仅获取宽高,不进行图片解码
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = true;
            ImageUtil2.decodeFileWithOptions(path, options);
            // An image counts as large only when height/width is 1 or 0.75 by floatEquals and the
            // width is at least 600. For example, 800x600 gives 0.75 and is true, 600x800 gives
            // about 1.33 and is false, and 500x500 fails on width. A width that is zero or
            // negative always fails the width test, whatever the ratio.
            if ((NumberUtils.floatEquals((float) options.outHeight / options.outWidth, 1f)
                    || NumberUtils.floatEquals((float) options.outHeight / options.outWidth, 0.75f))
                    && options.outWidth >= 600) {
                isLargeImage = true;
            }
        } catch (Exception e) {
            // Any exception is logged and treated as not large.
            isLargeImage = false;
            AppLogger.logThrowableWithTag(e);
        }
        return isLargeImage;
    }

    /**
     * 获取图片宽高比例
     */
    public static float getAspectRatio(String path) {
        Object[] args = {path};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "d221def930fdce2f6d3cacf9e4416fb5",
                4611686018427387904L)) {
            return (Float) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "d221def930fdce2f6d3cacf9e4416fb5");
        }
        if (TextUtils.isEmpty(path)) {
            // -1 means no ratio, both for an empty path and for unreadable bounds.
            return -1;
        }
        float ratio = -1;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bitmap不分配内存，仅获取宽高,不进行图片解码
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = true;
            ImageUtil2.decodeFileWithOptions(path, options);
            // Both sides must be positive before dividing, so a failed read keeps -1. For example,
            // 1200 wide by 900 high gives 0.75.
            if (options.outWidth > 0 && options.outHeight > 0) {
                ratio = (float) options.outHeight / options.outWidth;
            }
        } catch (Exception e) {
            ratio = -1;
            AppLogger.logThrowableWithTag(e);
        }
        return ratio;
    }

    /**
     * 获取图片宽度
     */
    public static int getImageWidth(File file) {
        Object[] args = {file};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6e87bca2edc1d809935c9d4b5247b578",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "6e87bca2edc1d809935c9d4b5247b578");
        }
        if (file == null) {
            // A null file gives 0, the same as a decode that throws.
            return 0;
        }
        int width = 0;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bitmap不分配内存，仅获取宽高,不进行图片解码
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = true;
            ImageUtil2.decodeFileWithOptions(file.getAbsolutePath(), options);
            // outWidth is returned as the decode left it, with no check that it is positive,
            // unlike getAspectRatio.
            width = options.outWidth;
        } catch (Exception e) {
            width = 0;
            AppLogger.logThrowableWithTag(e);
        }
        return width;
    }

    /**
     * 获取图片高度
     */
    public static int getImageHeight(File file) {
        Object[] args = {file};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a2ae3b15a1fa8e0fc8adaf091ded0b94",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "a2ae3b15a1fa8e0fc8adaf091ded0b94");
        }
        if (file == null) {
            return 0;
        }
        int height = 0;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bitmap不分配内存，仅获取宽高,不进行图片解码
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = true;
            ImageUtil2.decodeFileWithOptions(file.getAbsolutePath(), options);
            // As in getImageWidth, outHeight is returned without a check that it is positive.
            height = options.outHeight;
        } catch (Exception e) {
            height = 0;
            AppLogger.logThrowableWithTag(e);
        }
        return height;
    }

    /**
     * 获取图片大小  width  height
     */
    public static int[] getImageSize(File file) {
        Object[] args = {file};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b1f2d09e0e9810c02e067d4cdf548190",
                4611686018427387904L)) {
            return (int[]) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "b1f2d09e0e9810c02e067d4cdf548190");
        }
        if (file == null) {
            // A null file gives a new array of two zeros rather than null, so callers can always
            // index 0 and 1.
            return new int[2];
        }
        int[] size = new int[2];
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bitmap不分配内存，仅获取宽高,不进行图片解码
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = true;
            ImageUtil2.decodeFileWithOptions(file.getAbsolutePath(), options);
            // Index 0 holds the width and index 1 the height.
            size[0] = options.outWidth;
            size[1] = options.outHeight;
        } catch (Exception e) {
            // Both assignments come after the decode, so if the decode throws, the array stays at
            // zeros.
            AppLogger.logThrowableWithTag(e);
        }
        return size;
    }

}
