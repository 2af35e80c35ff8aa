/*
 * Holds one set of text-style values for a markdown theme and combines such sets. copy() makes a
 * field-by-field duplicate, and merge() lays another set over a duplicate of this one, leaving
 * both inputs unchanged. Negative numbers act as "unset" for size, spacing, margins, paddings and
 * indent, while Typeface.DEFAULT and Color.BLACK act as "unset" for typeface and color. Only
 * values the overriding set actually changed replace the base values.
 */
package com.meituan.android.markdown.theme;

import android.graphics.Color;
import android.graphics.Typeface;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 主题属性
 */
public final class ThemeAttributes {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * -1 means no font size is set; merge takes the other set's value only when it is zero or
     * more.
     */
    public int fontSize = -1;
    public int lineSpacing = -1;
    public Typeface typeface = Typeface.DEFAULT;
    public int textColor = Color.BLACK;
    public boolean bold = false;
    /**
     * marginTop starts unset (-1), but marginBottom, the paddings and indent start at 0, which
     * merge treats as a real value, so an untouched override still writes 0 over them.
     */
    public int marginTop = -1;
    public int marginBottom = 0;
    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int paddingLeft = 0;
    public int paddingRight = 0;
    public int indent = 0;


    static {
        Paladin.record(-627935135291862312L);
    }

    public ThemeAttributes() {
    }

    /**
     * Returns a new instance with all twelve style fields copied; the Typeface reference is
     * shared, not cloned.
     */
    public final ThemeAttributes copy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the call and its result go through
        // PatchProxy instead of the body below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2db13383965414bb584643b7e6ffe066", 4611686018427387904L)) {
            return (ThemeAttributes) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2db13383965414bb584643b7e6ffe066");
        }
        ThemeAttributes copy = new ThemeAttributes();
        copy.fontSize = this.fontSize;
        copy.lineSpacing = this.lineSpacing;
        copy.marginTop = this.marginTop;
        copy.textColor = this.textColor;
        copy.bold = this.bold;
        copy.marginBottom = this.marginBottom;
        copy.paddingTop = this.paddingTop;
        copy.typeface = this.typeface;
        copy.paddingLeft = this.paddingLeft;
        copy.paddingBottom = this.paddingBottom;
        copy.paddingRight = this.paddingRight;
        copy.indent = this.indent;
        return copy;
    }

    /**
     * Starts from copy() so this instance is never modified, then overwrites each field the other
     * set has set.
     */
    public final ThemeAttributes merge(ThemeAttributes other) {
        Object[] objArr = {other};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51ce8dd9b64520803e7afe3d3ac0185c", 4611686018427387904L)) {
            return (ThemeAttributes) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51ce8dd9b64520803e7afe3d3ac0185c");
        } else if (other == null) {
            // A null override returns this same instance rather than a copy, so changing the
            // result also changes this.
            return this;
        } else {
            ThemeAttributes copy = copy();
            if (other.fontSize >= 0) {
                copy.fontSize = other.fontSize;
            }
            if (other.lineSpacing >= 0) {
                copy.lineSpacing = other.lineSpacing;
            }
            // A null or Typeface.DEFAULT typeface in the override keeps the base typeface;
            // Typeface.MONOSPACE, for example, replaces it.
            if (!(other.typeface == null || other.typeface == Typeface.DEFAULT)) {
                copy.typeface = other.typeface;
            }
            // Black is read as unset, so an override cannot turn a non-black base color back to
            // black.
            if (other.textColor != Color.BLACK) {
                copy.textColor = other.textColor;
            }
            // bold has no unset value, so the override always wins, including false over a bold
            // base.
            copy.bold = other.bold;
            if (other.marginTop >= 0) {
                copy.marginTop = other.marginTop;
            }
            if (other.marginBottom >= 0) {
                copy.marginBottom = other.marginBottom;
            }
            if (other.paddingTop >= 0) {
                copy.paddingTop = other.paddingTop;
            }
            if (other.paddingBottom >= 0) {
                copy.paddingBottom = other.paddingBottom;
            }
            if (other.paddingLeft >= 0) {
                copy.paddingLeft = other.paddingLeft;
            }
            if (other.paddingRight >= 0) {
                copy.paddingRight = other.paddingRight;
            }
            if (other.indent >= 0) {
                copy.indent = other.indent;
            }
            return copy;
        }
    }
}
