/*
 * Converts style strings and codes from the text props into Android typeface values. Font-weight
 * and font-style strings become numbers, with -1 meaning unset, and font-variant codes become a
 * font-feature-settings string. applyStyles then merges a requested style and weight with an
 * existing Typeface's bold and italic bits. It either restyles that typeface or looks the family
 * up through RecceFontManager, splitting comma-separated family lists. All members are static and
 * hold no state apart from the redirect field that most methods check through PatchProxy first.
 */
package com.meituan.android.recce.views.text;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class RecceTypefaceUtils {

    public static final int FONT_WEIGHT_BOLD_FLOOR = 500;

    /**
     * Sentinel returned by the parsers for unknown or null input; applyStyles reads it as "keep
     * the bold or italic bit of the existing typeface".
     */
    public static final int UNSET = -1;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3386038986555134020L);
    }

    public static int parseFontWeight(@Nullable String weightString) {
        ChangeQuickRedirect changeQuickRedirect = RecceTypefaceUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{weightString}, null, changeQuickRedirect, true, "2b5f792a7a4f746bfc2b396aab2dec3b", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{weightString}, null, changeQuickRedirect, true, "2b5f792a7a4f746bfc2b396aab2dec3b");
        }
        // Null skips numeric parsing. A non-null string is tried as a numeric weight first and the
        // keywords below override that result; for example, "bold" yields -1 and then 700, and
        // "600" yields 600.
        int weightNumeric = weightString != null ? parseNumericFontWeight(weightString) : UNSET;
        if ("bold".equals(weightString)) {
            weightNumeric = 700;
        } else if ("normal".equals(weightString)) {
            weightNumeric = 400;
        }
        return weightNumeric;
    }

    public static int parseFontStyle(@Nullable String styleString) {
        ChangeQuickRedirect changeQuickRedirect = RecceTypefaceUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{styleString}, null, changeQuickRedirect, true, "93c8564d2550b5f92d6d22ff43fc44c3", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{styleString}, null, changeQuickRedirect, true, "93c8564d2550b5f92d6d22ff43fc44c3");
        }
        // Only the exact lowercase strings match; "Italic", "oblique" or null leave UNSET.
        int style = UNSET;
        if ("italic".equals(styleString)) {
            style = Typeface.ITALIC;
        } else if ("normal".equals(styleString)) {
            style = Typeface.NORMAL;
        }
        return style;
    }

    /**
     * Maps a font variant index to a font feature setting.
     *
     * @param fontVariantIndex the font variant index.
     * @return a font-feature-settings string for the given font variant, or
     *     an empty string if the index is unknown.
     */
    @Nullable
    public static String parseFontVariant(int fontVariantIndex) {
        ChangeQuickRedirect changeQuickRedirect = RecceTypefaceUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{fontVariantIndex}, null, changeQuickRedirect, true, "518cccf13b21fa4cd99b56a3b0085c77", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{fontVariantIndex}, null, changeQuickRedirect, true, "518cccf13b21fa4cd99b56a3b0085c77");
        }

        // The list never holds more than one tag, so the join adds no separator; for example,
        // index 3 gives 'tnum' with its quotes.
        List<String> variantList = new ArrayList<>();
        switch (fontVariantIndex) {
            case 0: {
                variantList.add("'smcp'");
                break;
            }
            case 1: {
                variantList.add("'onum'");
                break;
            }
            case 2: {
                variantList.add("'lnum'");
                break;
            }
            case 3: {
                variantList.add("'tnum'");
                break;
            }
            case 4: {
                variantList.add("'pnum'");
                break;
            }
            default:
                break;
        }

        return TextUtils.join(", ", variantList);
    }

    public static Typeface applyStyles(
            @Nullable Typeface typeface,
            int style,
            int weight,
            @Nullable String family,
            AssetManager assetManager) {
        ChangeQuickRedirect changeQuickRedirect = RecceTypefaceUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{typeface, new Integer(style), new Integer(weight), family, assetManager}, null, changeQuickRedirect, true, "7a0af73a295c6442c643b3d71ef40956", 4611686018427387904L)) {
            return (Typeface) PatchProxy.accessDispatch(new Object[]{typeface, new Integer(style), new Integer(weight), family, assetManager}, null, changeQuickRedirect, true, "7a0af73a295c6442c643b3d71ef40956");
        }
        // A null typeface counts as having no bold or italic bits.
        int oldStyle = typeface == null ? Typeface.NORMAL : typeface.getStyle();
        int newStyle = Typeface.NORMAL;
        // Bold is set when weight equals Typeface.BOLD, or when weight is UNSET and the old
        // typeface was bold; for example, a bold-italic typeface with style and weight both UNSET
        // keeps BOLD|ITALIC.
        if (weight == Typeface.BOLD
                || ((oldStyle & Typeface.BOLD) != 0 && weight == UNSET)) {
            newStyle = newStyle | Typeface.BOLD;
        }

        // Italic follows the same rule: it is set by an explicit ITALIC, or inherited from the old
        // typeface only when style is UNSET, so an explicit Typeface.NORMAL style drops it.
        if (style == Typeface.ITALIC
                || ((oldStyle & Typeface.ITALIC) != 0 && style == UNSET)) {
            newStyle = newStyle | Typeface.ITALIC;
        }

        // Built from the merged style and the raw weight, but used only in the branch without a
        // family.
        TypefaceStyle typefaceStyle = new TypefaceStyle(newStyle, weight);

        // With no family, the existing typeface, or DEFAULT if it is null, is restyled. Otherwise
        // a comma turns the family into a list for getTypefaceFromArray without trimming, so "A,
        // B" becomes "A" and " B". A single name goes to getTypeface.
        if (family == null) {
            return typefaceStyle.apply(typeface == null ? Typeface.DEFAULT : typeface);
        } else if (family.contains(",")) {
            String[] familyList = family.split(",");
            return RecceFontManager.getInstance().getTypefaceFromArray(familyList, newStyle, weight, assetManager);
        } else {
            return RecceFontManager.getInstance().getTypeface(family, newStyle, weight, assetManager);
        }
    }

    private static int parseNumericFontWeight(String fontWeightString) {
        ChangeQuickRedirect changeQuickRedirect = RecceTypefaceUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{fontWeightString}, null, changeQuickRedirect, true, "b8084d260beecb528a90c96e8827fc68", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{fontWeightString}, null, changeQuickRedirect, true, "b8084d260beecb528a90c96e8827fc68");
        }
        // Accepts exactly three characters, a digit 1 to 9 followed by "00"; for example, "300"
        // gives 3*100 = 300, while "050", "1000", "350" and "bold" all give UNSET.
        return fontWeightString.length() == 3
                && fontWeightString.endsWith("00")
                && fontWeightString.charAt(0) <= '9'
                && fontWeightString.charAt(0) >= '1'
                ? (fontWeightString.charAt(0) - '0') * 100
                : UNSET;
    }

    /**
     * Same separator that applyStyles splits family lists on.
     */
    public static final String FONT_FAMILY_NAME_SPLIT = ",";
}
