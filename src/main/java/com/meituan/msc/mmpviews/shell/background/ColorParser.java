/*
 * Turns color strings into packed ARGB ints and adjusts the alpha byte of such ints. parseColor
 * tries three steps in order: an exact-case lookup in a table of named colors, then a
 * nine-character #RRGGBBAA form that it decodes itself, then parseColorSafely. parseColorSafely
 * expands #RGB shorthand and hands everything else to Android's Color.parseColor, and any failure
 * yields the caller's default. getAlphaType and applyAlpha read or rescale the top byte of such an
 * int. The name table is static and filled once when the class loads, and each parse first checks
 * the static redirect field.
 */
package com.meituan.msc.mmpviews.shell.background;

import android.graphics.Color;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * ColorParser is responsible for parsing property and attribute string to color value.
 */

public final class ColorParser {

    /**
     * Null unless assigned elsewhere; parseColor consults it before its own logic, so a non-null
     * value can replace the whole parse.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keys are all lowercase and matched exactly, so a lookup never normalizes case. The map is
     * public and mutable, so entries added at runtime also affect parsing.
     */
    public static Map<String, Integer> colorsByName = new HashMap<String, Integer>();

    static {
        Paladin.record(4498622343732982533L);
        colorsByName.put("red", 0xffff0000);
        colorsByName.put("darkred", 0xff8b0000);
        colorsByName.put("tan", 0xffd2b48c);
        colorsByName.put("linen", 0xfffaf0e6);
        colorsByName.put("sienna", 0xffa0522d);
        colorsByName.put("indianred", 0xffcd5c5c);
        colorsByName.put("teal", 0xff008080);
        colorsByName.put("grey", 0xff808080);
        colorsByName.put("green", 0xff008000);
        colorsByName.put("gray", 0xff808080);
        colorsByName.put("darkgrey", 0xffa9a9a9);
        colorsByName.put("darkgreen", 0xff006400);
        colorsByName.put("beige", 0xfff5f5dc);
        colorsByName.put("orange", 0xffffa500);
        colorsByName.put("darkgray", 0xffa9a9a9);
        colorsByName.put("orangered", 0xffff4500);
        colorsByName.put("khaki", 0xfff0e68c);
        colorsByName.put("seagreen", 0xff2e8b57);
        colorsByName.put("gold", 0xffffd700);
        colorsByName.put("darkorange", 0xffff8c00);
        colorsByName.put("darkkhaki", 0xffbdb76b);
        colorsByName.put("indigo", 0xff4b0082);
        colorsByName.put("goldenrod", 0xffdaa520);
        colorsByName.put("maroon", 0xff800000);
        colorsByName.put("gainsboro", 0xffdcdcdc);
        colorsByName.put("lime", 0xff00ff00);
        colorsByName.put("greenyellow", 0xffadff2f);
        colorsByName.put("darkgoldenrod", 0xffb8860b);
        colorsByName.put("slategrey", 0xff708090);
        colorsByName.put("slategray", 0xff708090);
        colorsByName.put("salmon", 0xfffa8072);
        colorsByName.put("darkseagreen", 0xff8fbc8f);
        colorsByName.put("seashell", 0xfffff5ee);
        colorsByName.put("darksalmon", 0xffe9967a);
        colorsByName.put("tomato", 0xffff6347);
        colorsByName.put("thistle", 0xffd8bfd8);
        colorsByName.put("darkslategrey", 0xff2f4f4f);
        colorsByName.put("cyan", 0xff00ffff);
        colorsByName.put("forestgreen", 0xff228b22);
        colorsByName.put("dimgrey", 0xff696969);
        colorsByName.put("darkslategray", 0xff2f4f4f);
        colorsByName.put("mistyrose", 0xffffe4e1);
        colorsByName.put("dimgray", 0xff696969);
        colorsByName.put("darkcyan", 0xff008b8b);
        colorsByName.put("black", 0xff000000);
        colorsByName.put("magenta", 0xffff00ff);
        colorsByName.put("limegreen", 0xff32cd32);
        colorsByName.put("coral", 0xffff7f50);
        colorsByName.put("darkmagenta", 0xff8b008b);
        colorsByName.put("azure", 0xfff0ffff);
        colorsByName.put("blue", 0xff0000ff);
        colorsByName.put("oldlace", 0xfffdf5e6);
        colorsByName.put("cornsilk", 0xfffff8dc);
        colorsByName.put("darkblue", 0xff00008b);
        colorsByName.put("skyblue", 0xff87ceeb);
        colorsByName.put("firebrick", 0xffb22222);
        colorsByName.put("orchid", 0xffda70d6);
        colorsByName.put("lightgrey", 0xffd3d3d3);
        colorsByName.put("lightgreen", 0xff90ee90);
        colorsByName.put("lightyellow", 0xffffffe0);
        colorsByName.put("lightgray", 0xffd3d3d3);
        colorsByName.put("darkorchid", 0xff9932cc);
        colorsByName.put("royalblue", 0xff4169e1);
        colorsByName.put("aqua", 0xff00ffff);
        colorsByName.put("steelblue", 0xff4682b4);
        colorsByName.put("bisque", 0xffffe4c4);
        colorsByName.put("crimson", 0xffdc143c);
        colorsByName.put("slateblue", 0xff6a5acd);
        colorsByName.put("dodgerblue", 0xff1e90ff);
        colorsByName.put("blanchedalmond", 0xffffebcd);
        colorsByName.put("lightseagreen", 0xff20b2aa);
        colorsByName.put("lightslategrey", 0xff778899);
        colorsByName.put("lightslategray", 0xff778899);
        colorsByName.put("brown", 0xffa52a2a);
        colorsByName.put("lightsalmon", 0xffffa07a);
        colorsByName.put("snow", 0xfffffafa);
        colorsByName.put("lightcyan", 0xffe0ffff);
        colorsByName.put("rosybrown", 0xffbc8f8f);
        colorsByName.put("sandybrown", 0xfff4a460);
        colorsByName.put("darkslateblue", 0xff483d8b);
        colorsByName.put("yellow", 0xffffff00);
        colorsByName.put("lightcoral", 0xfff08080);
        colorsByName.put("mintcream", 0xfff5fffa);
        colorsByName.put("aquamarine", 0xff7fffd4);
        colorsByName.put("saddlebrown", 0xff8b4513);
        colorsByName.put("honeydew", 0xfff0fff0);
        colorsByName.put("pink", 0xffffc0cb);
        colorsByName.put("lightblue", 0xffadd8e6);
        colorsByName.put("cadetblue", 0xff5f9ea0);
        colorsByName.put("wheat", 0xfff5deb3);
        colorsByName.put("lawngreen", 0xff7cfc00);
        colorsByName.put("white", 0xffffffff);
        colorsByName.put("aliceblue", 0xfff0f8ff);
        colorsByName.put("chocolate", 0xffd2691e);
        colorsByName.put("yellowgreen", 0xff9acd32);
        colorsByName.put("moccasin", 0xffffe4b5);
        colorsByName.put("navy", 0xff000080);
        colorsByName.put("chartreuse", 0xff7fff00);
        colorsByName.put("ivory", 0xfffffff0);
        colorsByName.put("palegreen", 0xff98fb98);
        // Both this key and "transparent" map to 0, the same value as the default used by
        // parseColor(String), so the two outcomes cannot be told apart by the result.
        colorsByName.put("alpha", 0x00000000);
        colorsByName.put("lavender", 0xffe6e6fa);
        colorsByName.put("hotpink", 0xffff69b4);
        colorsByName.put("olive", 0xff808000);
        colorsByName.put("fuchsia", 0xffff00ff);
        colorsByName.put("mediumseagreen", 0xff3cb371);
        colorsByName.put("silver", 0xffc0c0c0);
        colorsByName.put("olivedrab", 0xff6b8e23);
        colorsByName.put("darkturquoise", 0xff00ced1);
        colorsByName.put("turquoise", 0xff40e0d0);
        colorsByName.put("violet", 0xffee82ee);
        colorsByName.put("violetred", 0xffd02090);
        colorsByName.put("darkviolet", 0xff9400d3);
        colorsByName.put("palegoldenrod", 0xffeee8aa);
        colorsByName.put("whitesmoke", 0xfff5f5f5);
        colorsByName.put("springgreen", 0xff00ff7f);
        colorsByName.put("burlywood", 0xffdeb887);
        colorsByName.put("peru", 0xffcd853f);
        colorsByName.put("floralwhite", 0xfffffaf0);
        colorsByName.put("lightpink", 0xffffb6c1);
        colorsByName.put("darkolivegreen", 0xff556b2f);
        colorsByName.put("ghostwhite", 0xfff8f8ff);
        colorsByName.put("mediumblue", 0xff0000cd);
        colorsByName.put("mediumorchid", 0xffba55d3);
        colorsByName.put("lightsteelblue", 0xffb0c4de);
        colorsByName.put("lightslateblue", 0xff8470ff);
        colorsByName.put("transparent", 0x00000000);
        colorsByName.put("deepskyblue", 0xff00bfff);
        colorsByName.put("lightskyblue", 0xff87cefa);
        colorsByName.put("lightgoldenrodyellow", 0xfffafad2);
        colorsByName.put("plum", 0xffdda0dd);
        colorsByName.put("mediumaquamarine", 0xff66cdaa);
        colorsByName.put("mediumslateblue", 0xff7b68ee);
        colorsByName.put("blueviolet", 0xff8a2be2);
        colorsByName.put("midnightblue", 0xff191970);
        colorsByName.put("deeppink", 0xffff1493);
        colorsByName.put("lemonchiffon", 0xfffffacd);
        colorsByName.put("antiquewhite", 0xfffaebd7);
        colorsByName.put("paleturquoise", 0xffafeeee);
        colorsByName.put("powderblue", 0xffb0e0e6);
        colorsByName.put("navajowhite", 0xffffdead);
        colorsByName.put("mediumspringgreen", 0xff00fa9a);
        colorsByName.put("cornflowerblue", 0xff6495ed);
        colorsByName.put("palevioletred", 0xffdb7093);
        colorsByName.put("mediumvioletred", 0xffc71585);
        colorsByName.put("purple", 0xff800080);
        colorsByName.put("rebeccapurple", 0xff663399);
        colorsByName.put("lavenderblush", 0xfffff0f5);
        colorsByName.put("mediumturquoise", 0xff48d1cc);
        colorsByName.put("peachpuff", 0xffffdab9);
        colorsByName.put("mediumpurple", 0xff9370db);
        colorsByName.put("papayawhip", 0xffffefd5);
    }

    /**
     * Uses 0 (fully transparent black) as the fallback, so an unparseable string and "transparent"
     * both return 0.
     */
    public static int parseColor(String colorString) {
        return parseColor(colorString, 0);
    }

    public static int parseColor(String colorString, int defaultValue) {
        // The arguments are boxed into an array because the redirect dispatch takes them as
        // Object[].
        Object[] objArr = {colorString, new Integer(defaultValue)};
        ChangeQuickRedirect changeQuickRedirect = ColorParser.changeQuickRedirect;
        // When the redirect reports support for this call, its returned Integer is the result and
        // none of the parsing below runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "3cf21f81928339214cc65c2772c85197",
                4611686018427387904L))
            return (Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true,
                    "3cf21f81928339214cc65c2772c85197");
        // Covers both null and "", which also guarantees that charAt(0) below cannot throw.
        if (TextUtils.isEmpty(colorString)) {
            return defaultValue;
        }
        // The lookup is case-sensitive, so "Red" misses here and falls through to
        // Color.parseColor, which decides on its own whether to accept it.
        if (colorsByName.containsKey(colorString)) {
            return colorsByName.get(colorString);
        }
        // #RRGGBBAA
        if (colorString.charAt(0) == '#' && colorString.length() == 9) {
            // Every nine-character string starting with '#' is handled here, so Android's own
            // #AARRGGBB form is never reached through parseColor. Such a string is always read
            // with alpha last.
            long rgb;
            long alpha;
            try {
                // Characters 1 to 6 give the RGB part and characters 7 and 8 give alpha. A non-hex
                // digit throws NumberFormatException, which returns the default.
                rgb = Long.parseLong(colorString.substring(1, 7), 16);
                alpha = Long.parseLong(colorString.substring(7, 9), 16);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
            // The alpha is shifted into bits 24 to 31 and ORed over the 24-bit RGB; the cast keeps
            // the low 32 bits. For example, "#11223380" gives rgb 0x112233 and alpha 0x80, so the
            // result is 0x80112233.
            return (int) (alpha << 24 | rgb);
        }
        // Reached for every non-empty string that is neither a table name nor nine characters with
        // a leading '#'.
        return parseColorSafely(colorString, defaultValue);
    }

    /**
     * The emptiness check repeats the caller's so this method stays correct if it is called
     * directly.
     */
    private static int parseColorSafely(String colorString, int defaultValue) {
        if (TextUtils.isEmpty(colorString)) {
            return defaultValue;
        }
        String safeColor;
        // Only the exact four-character "#RGB" form is expanded; any other length goes to
        // Color.parseColor as is.
        if (colorString.charAt(0) == '#' && colorString.length() == 4) {
            char pR = colorString.charAt(1);
            char pG = colorString.charAt(2);
            char pB = colorString.charAt(3);
            // Each digit is doubled, so "#f80" becomes "#ff8800", which Color.parseColor returns
            // as the opaque 0xffff8800. A non-hex digit makes the parse throw, and the catch
            // returns the default.
            safeColor = "#" + pR + pR + pG + pG + pB + pB;
            try {
                return Color.parseColor(safeColor);
            } catch (Exception e) {
                return defaultValue;
            }
        } else {
            try {
                // Covers #RRGGBB, #AARRGGBB of other lengths and the platform's own color names.
                // The unknown-color IllegalArgumentException is caught and mapped to the default.
                return Color.parseColor(colorString);
            } catch (Exception e) {
                return defaultValue;
            }
        }
    }

    // -1 opaque, -2 fully transparent, -3 translucent
    public static int getAlphaType(int color) {
        // The unsigned shift yields the alpha byte as 0 to 255 even when the int is negative. A
        // signed shift would give -1 for 0xFF.
        int alpha = color >>> 24;
        if (alpha == 0xFF)
            return -1;
        if (alpha == 0)
            return -2;
        return -3;
    }

    /**
     * Scales the color's existing alpha by the given alpha (expected in 0 to 255) and keeps the
     * RGB bits untouched.
     */
    public static int applyAlpha(int rgb, int alpha) {
        // Full opacity leaves the color unchanged, which also skips the arithmetic.
        if (alpha == 0xFF)
            return rgb;
        if (alpha == 0)
            return rgb &= 0xFFFFFF; // fully transparent - no color anyway
        // The unsigned shift gives the existing alpha as 0 to 255.
        int originalAlpha = rgb >>> 24;
        // Adding the top bit maps 0 to 255 onto 0 to 256, so 255 becomes 256 and the shift by 8
        // below divides exactly. For example, alpha 128 becomes 129, times an original of 255
        // gives 32895, and 32895 >> 8 is 128.
        alpha += alpha >> 7;
        alpha *= originalAlpha;
        alpha >>= 8;
        // The old alpha byte is cleared before the scaled alpha is ORed back into bits 24 to 31.
        rgb &= 0xFFFFFF;
        rgb |= (alpha << 24);
        return rgb;
    }
}
