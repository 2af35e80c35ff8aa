/*
 * Converts a color string into an Android ARGB int. The string may be a lowercase CSS-style name,
 * or a hex code in #rgb, #rrggbb or #rrggbbaa form. parseColor first swaps a known name for its
 * hex string from the shared colorNames table, then checks the result with isHexColor and decodes
 * it according to its length. Every input that is neither a listed name nor a valid hex code,
 * including null, yields 0.
 */
package com.meituan.msi.lib.map.utils;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static-only utility whose only state is the name table, filled once in the static initializer
 * before any method runs.
 */
public final class ColorParser {

    /**
     * Maps lowercase names to hex strings. Lookups are exact, so "Red" or " red" are not found and
     * fall through to hex validation, which rejects them. The map is public and mutable, so
     * entries added elsewhere are honoured by parseColor as long as their value passes isHexColor.
     */
    public static HashMap<String, String> colorNames = new HashMap<>();

    static {
        // The gray and grey spellings are separate keys with identical values, so either spelling
        // resolves to the same color.
        colorNames.put("aliceblue", "#f0f8ff");
        colorNames.put("antiquewhite", "#faebd7");
        colorNames.put("aqua", "#00ffff");
        colorNames.put("aquamarine", "#7fffd4");
        colorNames.put("azure", "#f0ffff");
        colorNames.put("beige", "#f5f5dc");
        colorNames.put("bisque", "#ffe4c4");
        colorNames.put("black", "#000000");
        colorNames.put("blanchedalmond", "#ffebcd");
        colorNames.put("blue", "#0000ff");
        colorNames.put("blueviolet", "#8a2be2");
        colorNames.put("brown", "#a52a2a");
        colorNames.put("burlywood", "#deb887");
        colorNames.put("cadetblue", "#5f9ea0");
        colorNames.put("chartreuse", "#7fff00");
        colorNames.put("chocolate", "#d2691e");
        colorNames.put("coral", "#ff7f50");
        colorNames.put("cornflowerblue", "#6495ed");
        colorNames.put("cornsilk", "#fff8dc");
        colorNames.put("crimson", "#dc143c");
        colorNames.put("cyan", "#00ffff");
        colorNames.put("darkblue", "#00008b");
        colorNames.put("darkcyan", "#008b8b");
        colorNames.put("darkgoldenrod", "#b8860b");
        colorNames.put("darkgray", "#a9a9a9");
        colorNames.put("darkgrey", "#a9a9a9");
        colorNames.put("darkgreen", "#006400");
        colorNames.put("darkkhaki", "#bdb76b");
        colorNames.put("darkmagenta", "#8b008b");
        colorNames.put("darkolivegreen", "#556b2f");
        colorNames.put("darkorange", "#ff8c00");
        colorNames.put("darkorchid", "#9932cc");
        colorNames.put("darkred", "#8b0000");
        colorNames.put("darksalmon", "#e9967a");
        colorNames.put("darkseagreen", "#8fbc8f");
        colorNames.put("darkslateblue", "#483d8b");
        colorNames.put("darkslategray", "#2f4f4f");
        colorNames.put("darkslategrey", "#2f4f4f");
        colorNames.put("darkturquoise", "#00ced1");
        colorNames.put("darkviolet", "#9400d3");
        colorNames.put("deeppink", "#ff1493");
        colorNames.put("deepskyblue", "#00bfff");
        colorNames.put("dimgray", "#696969");
        colorNames.put("dimgrey", "#696969");
        colorNames.put("dodgerblue", "#1e90ff");
        colorNames.put("firebrick", "#b22222");
        colorNames.put("floralwhite", "#fffaf0");
        colorNames.put("forestgreen", "#228b22");
        colorNames.put("fuchsia", "#ff00ff");
        colorNames.put("gainsboro", "#dcdcdc");
        colorNames.put("ghostwhite", "#f8f8ff");
        colorNames.put("gold", "#ffd700");
        colorNames.put("goldenrod", "#daa520");
        colorNames.put("gray", "#808080");
        colorNames.put("grey", "#808080");
        colorNames.put("green", "#008000");
        colorNames.put("greenyellow", "#adff2f");
        colorNames.put("honeydew", "#f0fff0");
        colorNames.put("hotpink", "#ff69b4");
        colorNames.put("indianred", "#cd5c5c");
        colorNames.put("indigo", "#4b0082");
        colorNames.put("ivory", "#fffff0");
        colorNames.put("khaki", "#f0e68c");
        colorNames.put("lavender", "#e6e6fa");
        colorNames.put("lavenderblush", "#fff0f5");
        colorNames.put("lawngreen", "#7cfc00");
        colorNames.put("lemonchiffon", "#fffacd");
        colorNames.put("lightblue", "#add8e6");
        colorNames.put("lightcoral", "#f08080");
        colorNames.put("lightcyan", "#e0ffff");
        colorNames.put("lightgoldenrodyellow", "#fafad2");
        colorNames.put("lightgray", "#d3d3d3");
        colorNames.put("lightgrey", "#d3d3d3");
        colorNames.put("lightgreen", "#90ee90");
        colorNames.put("lightpink", "#ffb6c1");
        colorNames.put("lightsalmon", "#ffa07a");
        colorNames.put("lightseagreen", "#20b2aa");
        colorNames.put("lightskyblue", "#87cefa");
        colorNames.put("lightslategray", "#778899");
        colorNames.put("lightslategrey", "#778899");
        colorNames.put("lightsteelblue", "#b0c4de");
        colorNames.put("lightyellow", "#ffffe0");
        colorNames.put("lime", "#00ff00");
        colorNames.put("limegreen", "#32cd32");
        colorNames.put("linen", "#faf0e6");
        colorNames.put("magenta", "#ff00ff");
        colorNames.put("maroon", "#800000");
        colorNames.put("mediumaquamarine", "#66cdaa");
        colorNames.put("mediumblue", "#0000cd");
        colorNames.put("mediumorchid", "#ba55d3");
        colorNames.put("mediumpurple", "#9370db");
        colorNames.put("mediumseagreen", "#3cb371");
        colorNames.put("mediumslateblue", "#7b68ee");
        colorNames.put("mediumspringgreen", "#00fa9a");
        colorNames.put("mediumturquoise", "#48d1cc");
        colorNames.put("mediumvioletred", "#c71585");
        colorNames.put("midnightblue", "#191970");
        colorNames.put("mintcream", "#f5fffa");
        colorNames.put("mistyrose", "#ffe4e1");
        colorNames.put("moccasin", "#ffe4b5");
        colorNames.put("navajowhite", "#ffdead");
        colorNames.put("navy", "#000080");
        colorNames.put("oldlace", "#fdf5e6");
        colorNames.put("olive", "#808000");
        colorNames.put("olivedrab", "#6b8e23");
        colorNames.put("orange", "#ffa500");
        colorNames.put("orangered", "#ff4500");
        colorNames.put("orchid", "#da70d6");
        colorNames.put("palegoldenrod", "#eee8aa");
        colorNames.put("palegreen", "#98fb98");
        colorNames.put("paleturquoise", "#afeeee");
        colorNames.put("palevioletred", "#db7093");
        colorNames.put("papayawhip", "#ffefd5");
        colorNames.put("peachpuff", "#ffdab9");
        colorNames.put("peru", "#cd853f");
        colorNames.put("pink", "#ffc0cb");
        colorNames.put("plum", "#dda0dd");
        colorNames.put("powderblue", "#b0e0e6");
        colorNames.put("purple", "#800080");
        colorNames.put("rebeccapurple", "#663399");
        colorNames.put("red", "#ff0000");
        colorNames.put("rosybrown", "#bc8f8f");
        colorNames.put("royalblue", "#4169e1");
        colorNames.put("saddlebrown", "#8b4513");
        colorNames.put("salmon", "#fa8072");
        colorNames.put("sandybrown", "#f4a460");
        colorNames.put("seagreen", "#2e8b57");
        colorNames.put("seashell", "#fff5ee");
        colorNames.put("sienna", "#a0522d");
        colorNames.put("silver", "#c0c0c0");
        colorNames.put("skyblue", "#87ceeb");
        colorNames.put("slateblue", "#6a5acd");
        colorNames.put("slategray", "#708090");
        colorNames.put("slategrey", "#708090");
        colorNames.put("snow", "#fffafa");
        colorNames.put("springgreen", "#00ff7f");
        colorNames.put("steelblue", "#4682b4");
        colorNames.put("tan", "#d2b48c");
        colorNames.put("teal", "#008080");
        colorNames.put("thistle", "#d8bfd8");
        colorNames.put("tomato", "#ff6347");
        colorNames.put("turquoise", "#40e0d0");
        colorNames.put("violet", "#ee82ee");
        colorNames.put("wheat", "#f5deb3");
        colorNames.put("white", "#ffffff");
        colorNames.put("whitesmoke", "#f5f5f5");
        colorNames.put("yellow", "#ffff00");
        colorNames.put("yellowgreen", "#9acd32");
        // This is the only eight-digit entry. Its last two digits are alpha, so it decodes through
        // the #rrggbbaa branch to 0, the same value parseColor returns when parsing fails.
        colorNames.put("transparent", "#00000000");
    }

    /**
     * True only for '#' followed by exactly 3, 6 or 8 hex digits of either case; null returns
     * false.
     */
    private static boolean isHexColor(String code) {
        if(code == null) {
            return false;
        }
        final int length = code.length();
        // The patterns are anchored only at the start and used with find(), so the length checks
        // in the return are what reject trailing characters. For example, "#abcxyz" has length 7
        // and fails the six-digit pattern, even though the three-digit pattern would find "#abc".
        Pattern short_pattern = Pattern.compile("^#([A-Fa-f0-9]){3}");
        Pattern full_pattern = Pattern.compile("^#([A-Fa-f0-9]){6}");
        Pattern full_alpha_pattern = Pattern.compile("^#([A-Fa-f0-9]){8}");
        return (length == 4 && short_pattern.matcher(code).find()) ||
                (length == 7 && full_pattern.matcher(code).find()) ||
                (length == 9 && full_alpha_pattern.matcher(code).find());
    }

    /**
     * Exact-key lookup in colorNames; a null name is rejected before the map is touched.
     */
    private static boolean isColorName(String name) {
        if (name == null) return false;
        return colorNames.get(name) != null;
    }

    /**
     * Resolves color to an ARGB int, returning 0 when the input is null, an unknown name or
     * malformed hex.
     */
    public static int parseColor(String color, String def) {
        String usedHex;
        // Names are replaced by their hex value first, so a table entry goes through the same
        // validation and decoding as literal hex input.
        if (isColorName(color)) {
            usedHex = colorNames.get(color);
        } else {
            usedHex = color;
        }
        // Only strings that passed validation reach the decoding branches, so each branch can
        // index characters and take substrings at fixed positions without bounds checks.
        if (isHexColor(usedHex)) {
            try {
                final int length = usedHex.length();
                //#rgb
                if(length == 4){
                    // Each shorthand digit is doubled, so "#f0a" becomes "#ff00aa" and is then
                    // decoded as a six-digit code.
                    char r = usedHex.charAt(1), g = usedHex.charAt(2), b = usedHex.charAt(3);
                    String input = "#" + r + r + g + g + b + b;
                    return Color.parseColor(input);
                }
                //#rrggbb
                if(length == 7){
                    // Color.parseColor reads six digits as RGB with full alpha, so "#ff0000" gives
                    // 0xFFFF0000.
                    return Color.parseColor(usedHex);
                }
                //#rrggbbaa
                if(length == 9){
                    // In this form alpha comes last, unlike Android's #AARRGGBB, so the six RGB
                    // digits and the two alpha digits are parsed separately and then reassembled.
                    long value = Long.parseLong(usedHex.substring(1, 7), 16);
                    long alpha = Long.parseLong(usedHex.substring(7, 9), 16);
                    // Shifting alpha into the top byte produces ARGB. For "#11223380": value is
                    // 0x112233 and alpha is 0x80, giving 0x80112233, which becomes a negative int
                    // after the cast. The long arithmetic keeps the intermediate value positive,
                    // and the cast keeps the low 32 bits.
                    return (int) (alpha << 24 | value);
                }
            }
            catch (Exception e) {
                String.format(Locale.getDefault(), "color:%s,exception:%s", usedHex, e.getMessage());
                // Any exception during decoding collapses to 0 rather than propagating to the
                // caller.
                return 0;
            }
        }
        String.format(Locale.getDefault(), "color:%s", usedHex);
        // Reached for input that failed isHexColor. Because 0 is also the result for
        // "transparent", callers cannot tell a rejected string from a transparent color by the
        // returned value alone.
        return 0;
    }
}
