/*
 * Caches Typeface objects per family in a ConcurrentHashMap, keyed by "msi_" plus the family name,
 * with "#" and the style appended for non-normal styles. Fonts registered through setTypeface
 * become the base for styled lookups. Families that were never registered are looked up in the
 * app's assets under fonts/, trying .ttf and then .otf, and otherwise fall back to Typeface.create
 * by name. Each lookup result is stored, so later calls return the same object. Re-registering a
 * family clears its styled entries, so they are rebuilt from the new font.
 */
package com.meituan.msi.api.font;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.log.MsiLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MsiFontProvider implements FontProvider {

    public static final String CACHE_PREFIX = "msi_";
    public static final String FONT_DIR = "fonts/";
    public static final String[] FONT_SUFFIXES = {
            ".ttf", ".otf"
    };
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by all lookups; because it is a ConcurrentHashMap, setTypeface can remove keys while
     * iterating keySet without a ConcurrentModificationException.
     */
    public final Map<String, Typeface> typefaceCache = new ConcurrentHashMap<>();

    static {
        Paladin.record(7641909130195674263L);
    }

    @Override
    public final void setTypeface(@NonNull String family, @NonNull Typeface typeface) {
        // Null inputs are ignored without any error despite the @NonNull annotations, so nothing
        // is cached or cleared.
        if (typeface == null || family == null) {
            return;
        }
        String familyKey = cacheKey(family);
        typefaceCache.put(familyKey, typeface);
        // Styled entries derived from an earlier typeface of this family are dropped.
        String styledPrefix = familyKey + "#";
        for (String key : typefaceCache.keySet()) {
            if (key.startsWith(styledPrefix)) {
                typefaceCache.remove(key);
            }
        }
    }

    @NonNull
    @Override
    public final Typeface getTypeface(@NonNull String family) {
        // Normal style maps to the bare family key, so this shares its entries with setTypeface
        // and getCachedTypeface.
        return getTypefaceWithStyle(family, Typeface.NORMAL);
    }

    @Nullable
    @Override
    public final Typeface getCachedTypeface(@NonNull String family) {
        Object[] args = {family};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "777c755ac1a9e9eb12297bc303198b53",
                4611686018427387904L)) {
            return (Typeface) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "777c755ac1a9e9eb12297bc303198b53");
        }
        // Never creates a font; it returns null unless the key was filled by setTypeface or by an
        // earlier normal-style lookup.
        return typefaceCache.get(cacheKey(family));
    }

    @NonNull
    @Override
    public final Typeface getTypefaceWithStyle(@NonNull String family, int style) {
        Object[] args = {family, Integer.valueOf(style)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "469bd2364ba4f56126d9da0a4eae27e0",
                4611686018427387904L)) {
            return (Typeface) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "469bd2364ba4f56126d9da0a4eae27e0");
        }
        // The key includes a non-normal style, so each style of a family is cached separately. A
        // style missing from the cache is derived from the family's cached (e.g. loaded) typeface.
        String familyKey = cacheKey(family);
        // Family "X" with style 1 gives the key "msi_X#1"; with Typeface.NORMAL (0) the key is
        // just "msi_X".
        String key = style == Typeface.NORMAL ? familyKey : familyKey + "#" + style;
        Typeface value = typefaceCache.get(key);
        if (value == null) {
            Typeface base = style == Typeface.NORMAL ? null : typefaceCache.get(familyKey);
            // A normal-style miss always goes to createTypeface, as does a styled miss when the
            // family has no normal entry yet; the result is cached even when it is a fallback
            // font.
            value = base != null ? Typeface.create(base, style) : createTypeface(family, style);
            typefaceCache.put(key, value);
        }
        return value;
    }

    @NonNull
    private static Typeface createTypeface(@NonNull String family, int style) {
        Object[] args = {family, Integer.valueOf(style)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "59550110b9e266ed2a30e21f14e101db",
                4611686018427387904L)) {
            return (Typeface) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "59550110b9e266ed2a30e21f14e101db");
        }

        if (family != null) {
            // Suffixes are tried in order, for example "fonts/Foo.ttf" then "fonts/Foo.otf". The
            // first asset that loads is returned; a missing one throws RuntimeException, which is
            // logged before the next suffix is tried.
            for (String suffix : FONT_SUFFIXES) {
                // 外部assets资源type，需要加 assets内的路径fonts/
                String fullPath = FONT_DIR + family + suffix;
                try {
                    return Typeface.createFromAsset(MsiEnvironment.getContext().getAssets(), fullPath);
                } catch (RuntimeException e) {
                    MsiLogger.e("MSIFontProvider createTypeface RuntimeException" + e.getMessage());
                }
            }
        }
        // Reached when no asset loaded; Typeface.create looks the name up among system fonts and
        // applies the style.
        return Typeface.create(family, style);
    }

    private String cacheKey(@NonNull String family) {
        Object[] args = {family};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "72246b233f81c15a55e28a46d9bfe0c2",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "72246b233f81c15a55e28a46d9bfe0c2");
        }
        // Every cache path goes through here, so a family's normal and styled keys always share
        // the same "msi_"-prefixed stem.
        return CACHE_PREFIX + family;
    }
}
