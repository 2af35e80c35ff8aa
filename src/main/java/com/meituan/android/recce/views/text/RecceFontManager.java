package com.meituan.android.recce.views.text;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Resolves font family names to typefaces. A family is looked up in the app assets as
 * fonts/family[_bold|_italic|_bold_italic].ttf or .otf; a family not found there is created by
 * name from the system fonts. Typefaces are cached per family and style.
 */
public class RecceFontManager {

    private static final String[] EXTENSIONS = {"", "_bold", "_italic", "_bold_italic"};
    private static final String[] FILE_EXTENSIONS = {".ttf", ".otf"};
    private static final String FONTS_ASSET_PATH = "fonts/";

    private static RecceFontManager sInstance;

    private final Map<String, Typeface[]> mFontCache = new HashMap<>();

    private RecceFontManager() {
    }

    public static synchronized RecceFontManager getInstance() {
        if (sInstance == null) {
            sInstance = new RecceFontManager();
        }
        return sInstance;
    }

    public Typeface getTypeface(String fontFamilyName, int style, AssetManager assetManager) {
        return getTypeface(fontFamilyName, style, TypefaceStyle.UNSET, assetManager);
    }

    public Typeface getTypeface(String fontFamilyName, int style, int weight, AssetManager assetManager) {
        Typeface typeface = getAssetOrSystemTypeface(fontFamilyName, style, assetManager, true);
        return weight == TypefaceStyle.UNSET ? typeface : new TypefaceStyle(style, weight).apply(typeface);
    }

    /**
     * The first family of the list found in the assets wins; when none is, the first family is
     * created from the system fonts.
     */
    public Typeface getTypefaceFromArray(String[] fontFamilyNames, int style, int weight, AssetManager assetManager) {
        for (String name : fontFamilyNames) {
            String family = name.trim();
            if (family.isEmpty()) {
                continue;
            }
            Typeface typeface = getAssetOrSystemTypeface(family, style, assetManager, false);
            if (typeface != null) {
                return weight == TypefaceStyle.UNSET ? typeface : new TypefaceStyle(style, weight).apply(typeface);
            }
        }
        String first = fontFamilyNames.length > 0 ? fontFamilyNames[0].trim() : "";
        return getTypeface(first, style, weight, assetManager);
    }

    @Nullable
    private synchronized Typeface getAssetOrSystemTypeface(String fontFamilyName, int style, AssetManager assetManager, boolean systemFallback) {
        int safeStyle = style < 0 || style >= EXTENSIONS.length ? Typeface.NORMAL : style;
        Typeface[] styles = mFontCache.get(fontFamilyName);
        if (styles == null) {
            styles = new Typeface[EXTENSIONS.length];
            mFontCache.put(fontFamilyName, styles);
        }
        Typeface typeface = styles[safeStyle];
        if (typeface == null) {
            typeface = createAssetTypeface(fontFamilyName, safeStyle, assetManager);
            if (typeface != null) {
                styles[safeStyle] = typeface;
            } else if (systemFallback) {
                typeface = Typeface.create(fontFamilyName, safeStyle);
            }
        }
        return typeface;
    }

    @Nullable
    private static Typeface createAssetTypeface(String fontFamilyName, int style, AssetManager assetManager) {
        if (assetManager == null) {
            return null;
        }
        String extension = EXTENSIONS[style];
        for (String fileExtension : FILE_EXTENSIONS) {
            String fileName = FONTS_ASSET_PATH + fontFamilyName + extension + fileExtension;
            try {
                return Typeface.createFromAsset(assetManager, fileName);
            } catch (RuntimeException e) {
                // not in the assets under this name, try the next one
            }
        }
        return null;
    }
}
