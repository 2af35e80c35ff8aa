/*
 * Helpers for creating bitmaps and resolving typefaces by font-family name. The bitmap helpers
 * turn creation exceptions into a logged null, and getNonNullBitmap swaps a null bitmap for a 1x1
 * placeholder. loadTypeface walks a comma-separated family list in order and asks
 * createTypefaceFromModule for each name, which delegates to MsiEnvironment. It returns the first
 * usable result. The shared systemFontFamily cache is filled lazily by loadSystemFontFamily before
 * each comparison that needs it.
 */
package com.meituan.msc.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.lib.interfaces.IFontfaceModule;
import com.meituan.msc.modules.apploader.LaunchInfo;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msi.MsiEnvironment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.annotation.Nullable;

public final class BitmapTypefaceUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the default typeface's family name once resolved. It stays null until loadTypeface
     * reaches a non-blank name, and no code here resets it afterwards. It is volatile so threads
     * see each other's writes.
     */
    public static volatile String systemFontFamily;

    static {
        Paladin.record(-2152836152543512246L);
        systemFontFamily = null;
    }

    public static Bitmap getNonNullBitmap(Bitmap bitmap) {
        Object[] objArr = {bitmap};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a registered redirect reports support for this method, the call is forwarded and
        // its result returned instead of running the body below; the other methods follow the same
        // pattern.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8c47475f0ea3a9b453dd5c0e10ec8c1d", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8c47475f0ea3a9b453dd5c0e10ec8c1d");
        } else if (bitmap == null) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
        } else {
            return bitmap;
        }
    }

    @Nullable
    public static Bitmap createBitmapSafely(int i, int i2, Bitmap.Config config) {
        Object[] objArr = {new Integer(i), new Integer(i2), config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2b45deb70a5be427e4708ddcfbe90e60", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2b45deb70a5be427e4708ddcfbe90e60");
        }
        // Bitmap.createBitmap throws IllegalArgumentException for a width or height of zero or
        // less. Such exceptions are logged and become a null return, so callers must handle null.
        try {
            return Bitmap.createBitmap(i, i2, config);
        } catch (Exception e2) {
            ReporterLogger.logError("createBitmapSafely", e2);
            return null;
        }
    }

    @Nullable
    public static Bitmap createScaledBitmapSafely(Bitmap bitmap, int i, int i2, boolean z) {
        Object[] objArr = {bitmap, new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7d74a1b96dcd50774e18cef0631831d6", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7d74a1b96dcd50774e18cef0631831d6");
        }
        try {
            // An invalid target size or a recycled source bitmap makes this call throw, which the
            // catch below turns into a logged null.
            return Bitmap.createScaledBitmap(bitmap, i, i2, z);
        } catch (Exception e2) {
            ReporterLogger.logError("createScaledBitmapSafely", e2);
            return null;
        }
    }

    public static Typeface loadTypeface(String str, Context context, EngineContext engineContext) {
        Object[] objArr = {str, context, engineContext};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8c1462791b07968ec43b10cb9e0e2ab0", 4611686018427387904L)) {
            return (Typeface) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8c1462791b07968ec43b10cb9e0e2ab0");
        }
        // An empty family list, a missing context or a missing engine returns null before the
        // system family cache is touched.
        if (TextUtils.isEmpty(str) || engineContext == null || context == null) {
            return null;
        }
        AssetManager assets = context.getAssets();
        LaunchInfo launchInfo = engineContext.getModule(LaunchInfo.class);
        IFontfaceModule iFontfaceModule = engineContext.getModule(IFontfaceModule.class);
        if (iFontfaceModule == null || assets == null) {
            return null;
        }
        // Names are tried in the order written. For example, "a, ,b" yields "a", " " and "b", and
        // the blank middle entry is skipped after trimming.
        for (String trim : str.split(",")) {
            String trim2 = trim.trim();
            if (!TextUtils.isEmpty(trim2)) {
                // This must run before the comparison below, because systemFontFamily may still be
                // null there. Once it returns, the cache is non-empty. For example, with
                // "serif,sans-serif" and a cached "sans-serif", a DEFAULT returned for "serif" is
                // skipped, while a DEFAULT for "sans-serif" is returned.
                loadSystemFontFamily();
                Typeface createTypefaceFromModule = createTypefaceFromModule(launchInfo, iFontfaceModule, trim2, 0, assets);
                // Typeface.DEFAULT is only accepted when the requested family is the system default family
                if (createTypefaceFromModule != null && (Typeface.DEFAULT != createTypefaceFromModule || systemFontFamily.equals(trim2))) {
                    return createTypefaceFromModule;
                }
            }
        }
        // Reached when every name is blank or none produced an accepted typeface.
        return null;
    }

    private static void loadSystemFontFamily() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9006f956bd523b4265a79f278ec10f18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9006f956bd523b4265a79f278ec10f18");
        } else if (TextUtils.isEmpty(systemFontFamily)) {
            // Reads the default typeface's family name by reflection, falling back to "sans-serif"
            try {
                systemFontFamily = (String) StackViewHandle.getFieldValue(Typeface.class, Typeface.DEFAULT, "mSystemFontFamilyName");
            } catch (Exception e2) {
                ReporterLogger.logError("getTypeFace Typeface.DEFAULT_FAMILY error:", e2);
            }
            // Covers both a reflection failure and an empty field value. The fallback keeps the
            // cache non-empty, so the equals call in loadTypeface cannot hit null.
            if (TextUtils.isEmpty(systemFontFamily)) {
                systemFontFamily = "sans-serif";
            }
        }
    }

    public static Typeface createTypefaceFromModule(LaunchInfo launchInfo, IFontfaceModule iFontfaceModule, String str, int i, AssetManager assetManager) {
        Object[] objArr = {launchInfo, iFontfaceModule, str, new Integer(i), assetManager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2ff55a22fda6fb736d86e4d285b84612", 4611686018427387904L)) {
            return (Typeface) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2ff55a22fda6fb736d86e4d285b84612");
        }
        // Only the family name and style reach the environment's typeface factory; the other
        // arguments are not used in this body.
        return MsiEnvironment.getInstance().createTypeface(str, i);
    }
}
