package com.meituan.msi.provider;

import android.graphics.Typeface;

public interface FontProvider {

    /**
     * Maps a font family name to a Typeface for rendering.
     */
    Typeface loadTypeface(String fontFamily);
}
