/*
 * Resolves font-family names to Typefaces and supplies drawables to show while a font downloads or
 * after the download fails.
 */
package com.sankuai.waimai.mach;

import android.graphics.Typeface;
import android.support.annotation.DrawableRes;

public interface TypefaceProvider {

    Typeface getTypeface(String fontFamily);

    /**
     * 字体下载中展示的图片资源
     */
    @DrawableRes
    int getLoadingRes();

    /**
     * 字体下载失败展示的图片资源
     */
    @DrawableRes
    int getErrorRes();
}
