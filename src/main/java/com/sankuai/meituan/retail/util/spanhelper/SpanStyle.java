/*
 * Carries the optional formatting that RichTextBuilder.appendClickable turns into spans. Every
 * field is a reference that may be null, and null means that effect is left out, so a fresh
 * instance adds no spans. Setters return this for chaining.
 */
package com.sankuai.meituan.retail.util.spanhelper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpanStyle {
    /**
     * Color passed to ForegroundColorSpan, and also set on the paint of a clickable range.
     */
    public Integer foregroundColor;
    /**
     * Read by AbsoluteSizeSpan as density-independent pixels.
     */
    public Integer textSize;
    public Boolean strikethrough;
    /**
     * When set, the range gets a RoundBackgroundSpan built from this config, which draws its own
     * background and text.
     */
    public RoundBackgroundConfig backgroundConfig;
    public Integer backgroundColor;
    /**
     * When true it adds an UnderlineSpan, and it also sets the underline of a clickable range,
     * where null or false removes the default link underline.
     */
    public Boolean underline;
    public Boolean superscript;
    public Boolean subscript;
    /**
     * Only checked for null, so any non-null value, even false, asks for a click span when a
     * listener is supplied.
     */
    public Boolean clickable;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3794133949215849806L);
    }

    private Integer getForegroundColor() {
        return this.foregroundColor;
    }

    public final SpanStyle setForegroundColor(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0a92561e680d8eb5491c9d4148892711", 4611686018427387904L)) {
            return (SpanStyle) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0a92561e680d8eb5491c9d4148892711");
        }
        // Boxing keeps 0 as a set color, because appendClickable skips only null.
        this.foregroundColor = Integer.valueOf(i);
        return this;
    }

    private Integer getTextSize() {
        return this.textSize;
    }

    private SpanStyle setTextSize(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7053093f83d62f3ce19719e4903dcea1", 4611686018427387904L)) {
            return (SpanStyle) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7053093f83d62f3ce19719e4903dcea1");
        }
        this.textSize = Integer.valueOf(i);
        return this;
    }

    private SpanStyle setClickable(Boolean bool) {
        this.clickable = bool;
        return this;
    }

    private Boolean getClickable() {
        return this.clickable;
    }

    private SpanStyle setStrikethrough(Boolean bool) {
        this.strikethrough = bool;
        return this;
    }

    private Boolean getStrikethrough() {
        return this.strikethrough;
    }

    private RoundBackgroundConfig getBackgroundConfig() {
        return this.backgroundConfig;
    }

    private SpanStyle setBackgroundConfig(RoundBackgroundConfig roundBackgroundConfig) {
        this.backgroundConfig = roundBackgroundConfig;
        return this;
    }

    private Boolean getUnderline() {
        return this.underline;
    }

    private SpanStyle setUnderline(Boolean bool) {
        this.underline = bool;
        return this;
    }

    private Boolean getSuperscript() {
        return this.superscript;
    }

    private SpanStyle setSuperscript(Boolean bool) {
        this.superscript = bool;
        return this;
    }

    private Boolean getSubscript() {
        return this.subscript;
    }

    private SpanStyle setSubscript(Boolean bool) {
        this.subscript = bool;
        return this;
    }

    private Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Takes an Integer, so passing null clears a color set earlier.
     */
    private SpanStyle setBackgroundColor(Integer num) {
        this.backgroundColor = num;
        return this;
    }
}
