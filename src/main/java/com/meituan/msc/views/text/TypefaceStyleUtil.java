package com.meituan.msc.views.text;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;

/**
 * Builds the typeface for a text style: a font family (from the app's assets/fonts when it holds
 * the file, else the system's), a style (Typeface.NORMAL or ITALIC, -1 to keep the base's) and a
 * weight (100 to 900, -1 or 0 to keep the base's boldness).
 */
public class TypefaceStyleUtil {

    private static final String[] FONT_EXTENSIONS = {".ttf", ".otf"};
    private static final String FONTS_ASSET_PATH = "fonts/";

    public static Typeface applyStyles(Typeface typeface, int style, int weight, String fontFamily, AssetManager assetManager, Context context) {
        boolean italic = style == Typeface.ITALIC || (style == TypefaceUtils.UNSET && typeface != null && typeface.isItalic());
        boolean bold = weight > 0 ? weight >= 600 : typeface != null && typeface.isBold();
        int typefaceStyle = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        Typeface base = typeface;
        if (!TextUtils.isEmpty(fontFamily)) {
            base = fromAssets(fontFamily, assetManager);
            if (base == null) {
                base = Typeface.create(fontFamily, typefaceStyle);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && weight > 0) {
            return Typeface.create(base, weight, italic);
        }
        return Typeface.create(base, typefaceStyle);
    }

    private static Typeface fromAssets(String fontFamily, AssetManager assetManager) {
        if (assetManager == null) {
            return null;
        }
        for (String extension : FONT_EXTENSIONS) {
            String path = FONTS_ASSET_PATH + fontFamily + extension;
            try {
                assetManager.open(path).close();
            } catch (Exception e) {
                continue;
            }
            return Typeface.createFromAsset(assetManager, path);
        }
        return null;
    }
}
