/*
 * Caches typefaces by font family name in a map that is safe for concurrent use. Callers can
 * register typefaces directly, or ask for a family and style. On a cache miss, the family is
 * loaded from the app's fonts asset folder, or else from the system by name. The result is cached
 * under the family, then turned into the requested style.
 */
package com.meituan.msc.modules.core;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.lib.interfaces.IFontfaceModule;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.manager.ModuleName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@ModuleName(name = FontfaceModule.MODULE_NAME)
public class FontfaceModule extends ModuleBase implements IFontfaceModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String MODULE_NAME = "FontfaceModule";

    /**
     * Together with FONT_EXTENSIONS, this forms asset paths such as "fonts/Roboto.ttf" and then
     * "fonts/Roboto.otf".
     */
    public static final String FONTS_DIR = "fonts/";

    static {
        Paladin.record(4486590171310739434L);
    }

    // fontFamily --- Typeface
    public final Map<String, Typeface> typefaceCache = new ConcurrentHashMap<>();

    public static final String[] FONT_EXTENSIONS =
            { ".ttf", ".otf" };

    @Override
    public final void putTypeface(String fontFamily, Typeface typeface) {
        Object[] objArr = { fontFamily, typeface };
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the patch proxy reports support for this call, the call is handed to it, and the
        // cache is not touched here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ffc87d58413b2026de717db079385ee7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ffc87d58413b2026de717db079385ee7");
        } else if (typeface != null) {
            typefaceCache.put(fontFamily, typeface);
        }
    }

    @Override
    @Nullable
    public final Typeface getTypeface(String fontFamily, int style, AssetManager assets) {
        // The cache key is only the family; a cached typeface of another style is derived into
        // the requested style.
        Typeface typeface = typefaceCache.get(fontFamily);
        if (typeface == null) {
            typeface = createTypeface(fontFamily, style, assets);
            typefaceCache.put(fontFamily, typeface);
        }
        // A typeface loaded from an asset keeps the file's own style, so a mismatch is fixed here
        // by deriving the requested style.
        if (typeface.getStyle() != style) {
            typeface = Typeface.create(typeface, style);
        }
        return typeface;
    }

    @Nullable
    private static Typeface createTypeface(String fontFamily, int style, AssetManager assetManager) {
        // Extensions are tried in order, and the first asset that loads wins. A RuntimeException,
        // for example from a missing file, moves on to the next extension.
        for (String extension : FONT_EXTENSIONS) {
            String filePath = FONTS_DIR + fontFamily + extension;
            try {
                return Typeface.createFromAsset(assetManager, filePath);
            } catch (RuntimeException e) {
                // ignored
            }
        }
        // If neither asset loaded, the system font with this family name is used, in the requested
        // style.
        return Typeface.create(fontFamily, style);
    }
}
