package com.meituan.msc.common.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.meituan.msc.lib.interfaces.IFontfaceModule;
import com.meituan.msc.modules.apploader.LaunchInfo;

/**
 * Typeface creation for a font family; the same factory as BitmapTypefaceUtils.createTypefaceFromModule,
 * which it hands on to.
 */
public final class FontUtils {

    public static Typeface createTypeface(LaunchInfo launchInfo, IFontfaceModule fontfaceModule, String fontFamily, int style, AssetManager assets) {
        return BitmapTypefaceUtils.createTypefaceFromModule(launchInfo, fontfaceModule, fontFamily, style, assets);
    }
}
