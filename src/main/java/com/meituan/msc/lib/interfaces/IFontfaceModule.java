package com.meituan.msc.lib.interfaces;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * The engine module that caches typefaces by font family (FontfaceModule): a family put once is
 * handed out again by getTypeface.
 */
public interface IFontfaceModule {
    void putTypeface(String fontFamily, Typeface typeface);

    Typeface getTypeface(String fontFamily, int style, AssetManager assets);
}
