/*
 * Converts CSS-style color strings into Android packed ARGB ints. parseColor picks a path by
 * prefix: rgba() and rgb() text is split into channels that parseColorComponent reads and clamps,
 * strings starting with "#" go to ColorParser, and anything else is looked up case-insensitively
 * in a table of named colors whose hex value then also goes through ColorParser. The named table
 * is shared static state, filled by initNamedColors on the first name lookup. Empty input yields
 * white, and an unknown name throws IllegalArgumentException.
 */
package com.meituan.msc.mmpviews.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.meituan.msc.mmpviews.shell.background.ColorParser;

import java.util.HashMap;
import java.util.Map;

public final class CssColorParser {

    /**
     * Maps lowercase color names to "#RRGGBB" strings. Because it is public and mutable, its
     * emptiness is the only signal parseColor uses to decide whether initNamedColors still has to
     * run.
     */
    public static final Map<String, String> namedColors = new HashMap<>();

    /**
     * Fills the name table with fixed pairs. Each put overwrites, so a repeat call leaves the same
     * contents.
     */
    private static void initNamedColors() {
        namedColors.put("aliceblue", "#F0F8FF");
        namedColors.put("antiquewhite", "#FAEBD7");
        namedColors.put("aqua", "#00FFFF");
        namedColors.put("aquamarine", "#7FFFD4");
        namedColors.put("azure", "#F0FFFF");
        namedColors.put("beige", "#F5F5DC");
        namedColors.put("bisque", "#FFE4C4");
        namedColors.put("black", "#000000");
        namedColors.put("blanchedalmond", "#FFEBCD");
        namedColors.put("blue", "#0000FF");
        namedColors.put("blueviolet", "#8A2BE2");
        namedColors.put("brown", "#A52A2A");
        namedColors.put("burlywood", "#DEB887");
        namedColors.put("cadetblue", "#5F9EA0");
        namedColors.put("chartreuse", "#7FFF00");
        namedColors.put("chocolate", "#D2691E");
        namedColors.put("coral", "#FF7F50");
        namedColors.put("cornflowerblue", "#6495ED");
        namedColors.put("cornsilk", "#FFF8DC");
        namedColors.put("crimson", "#DC143C");
        namedColors.put("cyan", "#00FFFF");
        namedColors.put("darkblue", "#00008B");
        namedColors.put("darkcyan", "#008B8B");
        namedColors.put("darkgoldenrod", "#B8860B");
        namedColors.put("darkgray", "#A9A9A9");
        namedColors.put("darkgreen", "#006400");
        namedColors.put("darkkhaki", "#BDB76B");
        namedColors.put("darkmagenta", "#8B008B");
        namedColors.put("darkolivegreen", "#556B2F");
        namedColors.put("darkorange", "#FF8C00");
        namedColors.put("darkorchid", "#9932CC");
        namedColors.put("darkred", "#8B0000");
        namedColors.put("darksalmon", "#E9967A");
        namedColors.put("darkseagreen", "#8FBC8F");
        namedColors.put("darkslateblue", "#483D8B");
        namedColors.put("darkslategray", "#2F4F4F");
        namedColors.put("darkturquoise", "#00CED1");
        namedColors.put("darkviolet", "#9400D3");
        namedColors.put("deeppink", "#FF1493");
        namedColors.put("deepskyblue", "#00BFFF");
        namedColors.put("dimgray", "#696969");
        namedColors.put("dodgerblue", "#1E90FF");
        namedColors.put("firebrick", "#B22222");
        namedColors.put("floralwhite", "#FFFAF0");
        namedColors.put("forestgreen", "#228B22");
        namedColors.put("fuchsia", "#FF00FF");
        namedColors.put("gainsboro", "#DCDCDC");
        namedColors.put("ghostwhite", "#F8F8FF");
        namedColors.put("gold", "#FFD700");
        namedColors.put("goldenrod", "#DAA520");
        namedColors.put("gray", "#808080");
        namedColors.put("green", "#008000");
        namedColors.put("greenyellow", "#ADFF2F");
        namedColors.put("honeydew", "#F0FFF0");
        namedColors.put("hotpink", "#FF69B4");
        namedColors.put("indianred", "#CD5C5C");
        namedColors.put("indigo", "#4B0082");
        namedColors.put("ivory", "#FFFFF0");
        namedColors.put("khaki", "#F0E68C");
        namedColors.put("lavender", "#E6E6FA");
        namedColors.put("lavenderblush", "#FFF0F5");
        namedColors.put("lawngreen", "#7CFC00");
        namedColors.put("lemonchiffon", "#FFFACD");
        namedColors.put("lightblue", "#ADD8E6");
        namedColors.put("lightcoral", "#F08080");
        namedColors.put("lightcyan", "#E0FFFF");
        namedColors.put("lightgoldenrodyellow", "#FAFAD2");
        namedColors.put("lightgray", "#D3D3D3");
        namedColors.put("lightgreen", "#90EE90");
        namedColors.put("lightpink", "#FFB6C1");
        namedColors.put("lightsalmon", "#FFA07A");
        namedColors.put("lightseagreen", "#20B2AA");
        namedColors.put("lightskyblue", "#87CEFA");
        namedColors.put("lightslategray", "#778899");
        namedColors.put("lightsteelblue", "#B0C4DE");
        namedColors.put("lightyellow", "#FFFFE0");
        namedColors.put("lime", "#00FF00");
        namedColors.put("limegreen", "#32CD32");
        namedColors.put("linen", "#FAF0E6");
        namedColors.put("magenta", "#FF00FF");
        namedColors.put("maroon", "#800000");
        namedColors.put("mediumaquamarine", "#66CDAA");
        namedColors.put("mediumblue", "#0000CD");
        namedColors.put("mediumorchid", "#BA55D3");
        namedColors.put("mediumpurple", "#9370DB");
        namedColors.put("mediumseagreen", "#3CB371");
        namedColors.put("mediumslateblue", "#7B68EE");
        namedColors.put("mediumspringgreen", "#00FA9A");
        namedColors.put("mediumturquoise", "#48D1CC");
        namedColors.put("mediumvioletred", "#C71585");
        namedColors.put("midnightblue", "#191970");
        namedColors.put("mintcream", "#F5FFFA");
        namedColors.put("mistyrose", "#FFE4E1");
        namedColors.put("moccasin", "#FFE4B5");
        namedColors.put("navajowhite", "#FFDEAD");
        namedColors.put("navy", "#000080");
        namedColors.put("oldlace", "#FDF5E6");
        namedColors.put("olive", "#808000");
        namedColors.put("olivedrab", "#6B8E23");
        namedColors.put("orange", "#FFA500");
        namedColors.put("orangered", "#FF4500");
        namedColors.put("orchid", "#DA70D6");
        namedColors.put("palegoldenrod", "#EEE8AA");
        namedColors.put("palegreen", "#98FB98");
        namedColors.put("paleturquoise", "#AFEEEE");
        namedColors.put("palevioletred", "#DB7093");
        namedColors.put("papayawhip", "#FFEFD5");
        namedColors.put("peachpuff", "#FFDAB9");
        namedColors.put("peru", "#CD853F");
        namedColors.put("pink", "#FFC0CB");
        namedColors.put("plum", "#DDA0DD");
        namedColors.put("powderblue", "#B0E0E6");
        namedColors.put("purple", "#800080");
        namedColors.put("red", "#FF0000");
        namedColors.put("rosybrown", "#BC8F8F");
        namedColors.put("royalblue", "#4169E1");
        namedColors.put("saddlebrown", "#8B4513");
        namedColors.put("salmon", "#FA8072");
        namedColors.put("sandybrown", "#F4A460");
        namedColors.put("seagreen", "#2E8B57");
        namedColors.put("seashell", "#FFF5EE");
        namedColors.put("sienna", "#A0522D");
        namedColors.put("silver", "#C0C0C0");
        namedColors.put("skyblue", "#87CEEB");
        namedColors.put("slateblue", "#6A5ACD");
        namedColors.put("slategray", "#708090");
        namedColors.put("snow", "#FFFAFA");
        namedColors.put("springgreen", "#00FF7F");
        namedColors.put("steelblue", "#4682B4");
        namedColors.put("tan", "#D2B48C");
        namedColors.put("teal", "#008080");
        namedColors.put("thistle", "#D8BFD8");
        namedColors.put("tomato", "#FF6347");
        namedColors.put("turquoise", "#40E0D0");
        namedColors.put("violet", "#EE82EE");
        namedColors.put("wheat", "#F5DEB3");
        namedColors.put("white", "#FFFFFF");
        namedColors.put("whitesmoke", "#F5F5F5");
        namedColors.put("yellow", "#FFFF00");
        namedColors.put("yellowgreen", "#9ACD32");
    }

    /**
     * Returns a packed ARGB int. Malformed plain numbers inside rgb()/rgba() propagate
     * NumberFormatException, and unknown names throw IllegalArgumentException.
     */
    public static int parseColor(String colorString) {
        // Null and "" both end up here and give opaque white, not an exception.
        if (TextUtils.isEmpty(colorString)) {
            return Color.WHITE;
        }
        int color;
        // This test must come before the "rgb" test, because every "rgba" string also starts with
        // "rgb" and would otherwise be read as three channels.
        if (colorString.startsWith("rgba")) {
            color = Color.WHITE;
            // strip the function name, parentheses and whitespace
            String colorComma = colorString.replaceAll("[rgba()\\s]", "");
            // After stripping, "rgba(255, 0, 0, 0.5)" becomes "255,0,0,0.5" and splits into four
            // parts. An empty middle part, as in "1,,2,1", reaches parseColorComponent as "" and
            // reads as 0.
            String[] rgba = colorComma.split(",");
            // Any other part count, such as "rgba(1,2,3)", skips parsing and returns the white set
            // just above.
            if (rgba.length == 4) {
                int r = (int) parseColorComponent(rgba[0], 255);
                int g = (int) parseColorComponent(rgba[1], 255);
                int b = (int) parseColorComponent(rgba[2], 255);
                // Alpha is clamped to the range 0 to 1 instead of 0 to 255, so "0.5" stays 0.5 and
                // "2" becomes 1.
                float alpha = parseColorComponent(rgba[3], 1);
                // Alpha is scaled and truncated: 0.5 times 255 is 127.5, which becomes 127.
                color = Color.argb((int) (alpha * 255), r, g, b);
            }
            return color;
        } else if (colorString.startsWith("rgb")) {
            color = Color.WHITE;
            String colorComma = colorString.replaceAll("[rgba()\\s]", "");
            String[] rgba = colorComma.split(",");
            // rgb() takes exactly three parts. Each is parsed and clamped like an rgba() channel,
            // so a non-numeric plain part throws NumberFormatException.
            if (rgba.length == 3) {
                int r = (int) parseColorComponent(rgba[0], 255);
                int g = (int) parseColorComponent(rgba[1], 255);
                int b = (int) parseColorComponent(rgba[2], 255);
                color = Color.rgb(r, g, b);
            }
            return color;
        } else if (colorString.startsWith("#")) {
            // Hex strings are handed to ColorParser unchanged, with -1 as its second argument.
            return ColorParser.parseColor(colorString, -1);
        } else {
            // the named color table is filled lazily on first lookup
            if (namedColors.isEmpty()) {
                initNamedColors();
            }
            // Lowercasing makes "Red" and "RED" match the "red" entry.
            String hexColor = namedColors.get(colorString.toLowerCase());
            if (hexColor == null) {
                // "transparent" is not in the table, so it is checked only after a miss and maps
                // to Color.TRANSPARENT.
                if ("transparent".equalsIgnoreCase(colorString)) {
                    return Color.TRANSPARENT;
                }
                throw new IllegalArgumentException("MSC Color not found: " + colorString);
            }
            // The table's "#RRGGBB" value goes through the same ColorParser call as a literal hex
            // string.
            return ColorParser.parseColor(hexColor, -1);
        }
    }

    /**
     * Reads one channel as a float in the range 0 to max. Percent values are scaled against max,
     * and plain numbers are clamped. The caller truncates the result to an int for the color
     * channels.
     */
    private static float parseColorComponent(String component, int max) {
        // A part that is missing or empty counts as 0 instead of failing.
        if (component == null || component.isEmpty()) {
            return 0;
        }
        component = component.trim();
        // "50%" with max 255 gives 0.5 times 255, which is 127.5, and the caller truncates it to
        // 127. A value above 100% is capped at max. An unparsable number before the "%" returns 0
        // instead of throwing.
        if (component.endsWith("%")) {
            try {
                float percentage = Float.parseFloat(component.substring(0, component.length() - 1));
                float value = (percentage / 100f) * max;
                return value > max ? max : value;
            } catch (NumberFormatException e) {
                return 0;
            }
        } else {
            // This path has no catch, so text like "abc" throws NumberFormatException out through
            // parseColor. Decimals are kept here: "12.9" survives and is only truncated to 12 by
            // the caller.
            float value = Float.parseFloat(component);
            // Clamps to both ends: with max 255, "-5" becomes 0 and "300" becomes 255.
            value = value < 0 ? 0 : value;
            value = value > max ? max : value;
            return value;
        }
    }
}
