/*
 * Holds a set of text style values, such as italic, bold, underline, strikethrough, font family,
 * feature settings, weight and a scaling flag, together with a dirty flag. Every field is public
 * and also has a private getter and setter, so other classes read and write the fields directly.
 * Nothing here sets dirty when a value changes, so code that writes a style value must set it too,
 * and clear it once the change has been handled.
 */
package com.meituan.msc.blink;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class TextStyleState {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean allowScaling;
    public boolean bold;
    /**
     * Not set or cleared by any method in this class; it is only changed through the field or its
     * private setter.
     */
    public boolean dirty;
    public String fontFamily;
    public String fontFeatureSettings;
    /**
     * Kept as a plain int alongside the separate bold flag; no method here ties the two together.
     */
    public int fontWeight;
    public boolean italic;
    public boolean strikethrough;
    public boolean underline;

    static {
        Paladin.record(5527207208110954431L);
    }

    private boolean getItalic() {
        return this.italic;
    }

    private void setItalic(boolean z) {
        this.italic = z;
    }

    private boolean getBold() {
        return this.bold;
    }

    private void setBold(boolean z) {
        this.bold = z;
    }

    private boolean getUnderline() {
        return this.underline;
    }

    private void setUnderline(boolean z) {
        this.underline = z;
    }

    private boolean getStrikethrough() {
        return this.strikethrough;
    }

    private void setStrikethrough(boolean z) {
        this.strikethrough = z;
    }

    private String getFontFamily() {
        return this.fontFamily;
    }

    private void setFontFamily(String str) {
        this.fontFamily = str;
    }

    private String getFontFeatureSettings() {
        return this.fontFeatureSettings;
    }

    private void setFontFeatureSettings(String str) {
        this.fontFeatureSettings = str;
    }

    private boolean getAllowScaling() {
        return this.allowScaling;
    }

    private void setAllowScaling(boolean z) {
        this.allowScaling = z;
    }

    private int getFontWeight() {
        return this.fontWeight;
    }

    private void setFontWeight(int i) {
        this.fontWeight = i;
    }

    private boolean isDirty() {
        return this.dirty;
    }

    private void setDirty(boolean z) {
        this.dirty = z;
    }
}
