/*
 * Value holder for one registered icon font: its name, its loaded Typeface, and a map from glyph
 * name to the one-character string that draws that glyph. IconFontManager builds these in
 * parseFontData, and IconFontComponent reads typeface and glyphs directly from the public fields.
 */
package com.sankuai.wme.machpro.iconfont;

import android.graphics.Typeface;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class IconFont {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<String, String> glyphs;
    public String fontName;
    public Typeface typeface;

    static {
        Paladin.record(-7399580984494492086L);
    }

    /**
     * Stores the given references as they are; when PatchProxy dispatches the constructor, all
     * three fields stay null.
     */
    public IconFont(String str, Typeface typeface2, Map<String, String> map) {
        Object[] objArr = {str, typeface2, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10b149c8cd5a97c0c08b534f1cf09d9e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10b149c8cd5a97c0c08b534f1cf09d9e");
            return;
        }
        this.fontName = str;
        this.typeface = typeface2;
        this.glyphs = map;
    }

    private String getFontName() {
        return this.fontName;
    }

    private Typeface getTypeface() {
        return this.typeface;
    }

    private Map<String, String> getGlyphs() {
        return this.glyphs;
    }
}
