/*
 * Forwards a name-keyed typeface store to LocalGlyphRasterizer through static put, remove and
 * lookup methods. Each method offers the call to an installed patch redirect first and otherwise
 * delegates with the same arguments. This class keeps no mapping of its own, so all state lives in
 * LocalGlyphRasterizer.
 */
package com.meituan.mtmap.engine;

import android.graphics.Typeface;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtmap.rendersdk.LocalGlyphRasterizer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TypefaceRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4466551396895584496L);
    }

    public static void putTypeface(String fontName, Typeface typeface) {
        Object[] params = {fontName, typeface};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch accepts the call, the typeface never reaches LocalGlyphRasterizer.
        if (PatchProxy.isSupport(params, null, redirect, true, "05b9d90bddbddc9ced8b7d3392b7361b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "05b9d90bddbddc9ced8b7d3392b7361b");
        } else {
            // The font name is the key that removeTypeface and getTypeface must later use to find
            // this typeface.
            LocalGlyphRasterizer.putTypeface(fontName, typeface);
        }
    }

    public static void removeTypeface(String fontName) {
        Object[] params = {fontName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "f21de4a1befae8221878cdab42e77f98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "f21de4a1befae8221878cdab42e77f98");
        } else {
            // Removal goes by the same name that was used when the typeface was stored.
            LocalGlyphRasterizer.removeTypeface(fontName);
        }
    }

    private static Typeface getTypeface(String fontName) {
        Object[] params = {fontName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "2baa3618668a041c3377d8147b52421a", 4611686018427387904L)) {
            // A patched lookup must return a Typeface, or null, for this cast to succeed.
            return (Typeface) PatchProxy.accessDispatch(params, null, redirect, true, "2baa3618668a041c3377d8147b52421a");
        }
        // The result is whatever LocalGlyphRasterizer currently holds for this name.
        return LocalGlyphRasterizer.getTypeface(fontName);
    }
}
