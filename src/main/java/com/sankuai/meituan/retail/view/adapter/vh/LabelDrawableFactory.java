/*
 * Builds small rounded text-label drawables in fixed color schemes, each already sized so it can
 * be placed without further measuring. Every public factory ends in buildLabel, which sets 12dp
 * text, 2dp corners and a 0.5dp stroke in the fill color. The factory then sets the bounds to a
 * width from measureLabelWidth and a fixed 16dp height. createDefaultLabel and createFallbackLabel
 * delegate to createOrangeLabel, and createGrayLabel delegates to createDarkLabel. The private red
 * and blue variants use buildSmallLabel, which gives a 10dp outlined label with no fill set. All
 * methods are static and keep no state, and each first lets PatchProxy dispatch the call when
 * changeQuickRedirect supplies a redirect.
 */
package com.sankuai.meituan.retail.view.adapter.vh;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.labeltext.LabelCenterDrawable;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

public final class LabelDrawableFactory {
    /**
     * Together with charsPerUnit, this gives 56 / 4 = 14dp per character; because the constant is
     * a float, the division in measureLabelWidth stays in floating point.
     */
    public static final float charWidthDp = 56.0F;
    public static final int charsPerUnit = 4;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8996470012050881317L);
    }

    public static Drawable createWhiteOnRedLabel(@NonNull String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "7aa2b977ff69d8ab306d746591a2f4cd", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "7aa2b977ff69d8ab306d746591a2f4cd");
        }
        // As an ARGB color int, -1 is 0xFFFFFFFF, so the text is opaque white; the second color is
        // used for both the fill and the stroke.
        LabelCenterDrawable drawable = buildLabel(text, -1, Color.parseColor("#FFFF5F59"));
        // Bounds are set here because a Drawable's bounds start as an empty rect, so without this
        // it would draw at zero size; the width grows with the text length and the height is fixed
        // at 16dp.
        drawable.setBounds(0, 0, measureLabelWidth(text), DisplayUtil2.dpToPx(16.0F));
        return drawable;
    }

    public static Drawable createOrangeLabel(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "bae843ae268595a0274c32e2443ad3ab", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "bae843ae268595a0274c32e2443ad3ab");
        }
        // The first color is the text color and the second is the fill, which buildLabel also uses
        // for the stroke, so no separate border shows.
        LabelCenterDrawable drawable = buildLabel(text, Color.parseColor("#FFEC9100"), Color.parseColor("#FFFFEFD1"));
        drawable.setBounds(0, 0, measureLabelWidth(text), DisplayUtil2.dpToPx(16.0F));
        return drawable;
    }

    public static Drawable createDefaultLabel(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "a56cfb177ce907c2840a72a216bbe232", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "a56cfb177ce907c2840a72a216bbe232");
        }
        // Returns exactly the createOrangeLabel drawable, so any change to the orange scheme also
        // changes this label.
        return createOrangeLabel(text);
    }

    public static Drawable createFallbackLabel(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "4cb3613abfed3397a97f1924f1c61b7c", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "4cb3613abfed3397a97f1924f1c61b7c");
        }
        // Also delegates to createOrangeLabel, so default and fallback labels look the same.
        return createOrangeLabel(text);
    }

    public static Drawable createRedFillLabel(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "1744aeae8df6412cf33ffbd9c824c2e7", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "1744aeae8df6412cf33ffbd9c824c2e7");
        }
        // The text color #FFFFFFFF is the same value as the -1 in createWhiteOnRedLabel; only the
        // fill color differs between the two.
        LabelCenterDrawable drawable = buildLabel(text, Color.parseColor("#FFFFFFFF"), Color.parseColor("#FFD04843"));
        drawable.setBounds(0, 0, measureLabelWidth(text), DisplayUtil2.dpToPx(16.0F));
        return drawable;
    }

    public static Drawable createDarkLabel(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "265d68b577bc6387a640bc667253183d", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "265d68b577bc6387a640bc667253183d");
        }
        LabelCenterDrawable drawable = buildLabel(text, Color.parseColor("#FF36394D"), Color.parseColor("#FFE6EAFF"));
        drawable.setBounds(0, 0, measureLabelWidth(text), DisplayUtil2.dpToPx(16.0F));
        return drawable;
    }

    /**
     * Uses the small outlined builder: the stroke takes the first color, the text takes the white
     * color resource, and no background fill is set by the builder.
     */
    private static Drawable createRedLabel(@NonNull String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "961b99d3d1176677c8f76b7eb599d69e", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "961b99d3d1176677c8f76b7eb599d69e");
        }
        // Six-digit color strings are parsed by Color.parseColor as fully opaque RGB.
        LabelCenterDrawable drawable = buildSmallLabel(text, Color.parseColor("#FF5F59"), TextResources.getColor4(R.color.white));
        drawable.setBounds(0, 0, measureLabelWidth(text), DisplayUtil2.dpToPx(16.0F));
        // setColor is applied after build with the same color as the stroke; what it affects is
        // decided by LabelCenterDrawable.
        drawable.setColor(Color.parseColor("#FF5F59"));
        return drawable;
    }

    private static Drawable createBlueLabel(@NonNull String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "18a0472348fa1ca399f333c6fa75c2ca", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "18a0472348fa1ca399f333c6fa75c2ca");
        }
        // The stroke and the text share one color, giving an outline with matching text and no
        // fill set.
        LabelCenterDrawable drawable = buildSmallLabel(text, Color.parseColor("#5FA6ED"), Color.parseColor("#5FA6ED"));
        drawable.setBounds(0, 0, measureLabelWidth(text), DisplayUtil2.dpToPx(16.0F));
        return drawable;
    }

    public static Drawable createGrayLabel(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "639ba8ef43157539033e9812e89126ea", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "639ba8ef43157539033e9812e89126ea");
        }
        // Gray labels reuse the dark scheme unchanged.
        return createDarkLabel(text);
    }

    private static int measureLabelWidth(@NonNull String text) {
        if (PatchProxy.isSupport(new Object[]{text}, null, changeQuickRedirect, true, "1d9fbfe919a596a4288037c0fbb7dcd5", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{text}, null, changeQuickRedirect, true, "1d9fbfe919a596a4288037c0fbb7dcd5")).intValue();
        }
        // The width in dp is length × 56 / 4, i.e. 14dp per character; for example, a 3-character
        // text gives 42dp before dpToPx converts it to pixels. An empty string gives a width of 0,
        // a null text throws NullPointerException at length(), and characters outside the BMP
        // count as two.
        return DisplayUtil2.dpToPx(text.length() * charWidthDp / charsPerUnit);
    }

    @Deprecated
    private static LabelCenterDrawable buildSmallLabel(@NonNull String text, int strokeColor, int textColor) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(strokeColor), new Integer(textColor)}, null, changeQuickRedirect, true, "41e44d4c4898d736b8131d5dad50eacc", 4611686018427387904L)) {
            return (LabelCenterDrawable) PatchProxy.accessDispatch(new Object[]{text, new Integer(strokeColor), new Integer(textColor)}, null, changeQuickRedirect, true, "41e44d4c4898d736b8131d5dad50eacc");
        }
        LabelCenterDrawable.Builder builder = new LabelCenterDrawable.Builder();
        builder.textSize = DisplayUtil2.dpToPx(10.0F);
        builder.text = text;
        builder.cornerRadius = DisplayUtil2.dpToPx(2.0F);
        builder.shape = 0;
        // textColor is set on the builder that setStroke returns, and build is called on that same
        // builder.
        LabelCenterDrawable.Builder strokedBuilder = builder.setStroke(DisplayUtil2.dpToPx(0.5F), strokeColor);
        strokedBuilder.textColor = textColor;
        return strokedBuilder.build();
    }

    /**
     * Returns a drawable without bounds; every public caller sets the bounds immediately after,
     * using measureLabelWidth and a 16dp height.
     */
    private static LabelCenterDrawable buildLabel(@NonNull String text, int textColor, int backgroundColor) {
        if (PatchProxy.isSupport(new Object[]{text, new Integer(textColor), new Integer(backgroundColor)}, null, changeQuickRedirect, true, "824a3a723003574c69f7bf641d5b42cd", 4611686018427387904L)) {
            return (LabelCenterDrawable) PatchProxy.accessDispatch(new Object[]{text, new Integer(textColor), new Integer(backgroundColor)}, null, changeQuickRedirect, true, "824a3a723003574c69f7bf641d5b42cd");
        }
        LabelCenterDrawable.Builder builder = new LabelCenterDrawable.Builder();
        builder.textSize = DisplayUtil2.dpToPx(12.0F);
        builder.text = text;
        builder.cornerRadius = DisplayUtil2.dpToPx(2.0F);
        builder.shape = 0;
        // The stroke uses the fill color, so the 0.5dp border blends into the background instead
        // of outlining it.
        LabelCenterDrawable.Builder strokedBuilder = builder.setStroke(DisplayUtil2.dpToPx(0.5F), backgroundColor);
        strokedBuilder.backgroundColor = backgroundColor;
        strokedBuilder.textColor = textColor;
        return strokedBuilder.build();
    }
}
