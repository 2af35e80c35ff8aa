/*
 * Accumulates text in one SpannableStringBuilder and can wrap each appended piece in spans chosen
 * by a SpanStyle. append adds plain text. appendStyled forwards to appendClickable with no
 * listener, which appends the text and then attaches one span per set style field over just that
 * piece, so earlier pieces keep their own styling. Null or empty text is ignored, and so is a null
 * style on the styled path; each append returns this for chaining.
 */
package com.sankuai.meituan.retail.util.spanhelper;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RichTextBuilder {
    /**
     * Shared by every append and readable by callers for the finished text; each styled call takes
     * its span range from this builder's current length.
     */
    public final SpannableStringBuilder builder = new SpannableStringBuilder();
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8361350771239116782L);
    }

    private SpannableStringBuilder getBuilder() {
        return this.builder;
    }

    public final RichTextBuilder append(CharSequence charSequence) {
        Object[] objArr = {charSequence};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cff19505bfbe716ba089b82d8808ac49", 4611686018427387904L)) {
            return (RichTextBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cff19505bfbe716ba089b82d8808ac49");
        } else if (isEmpty(charSequence)) {
            return this;
        } else {
            this.builder.append(charSequence);
            return this;
        }
    }

    public final RichTextBuilder appendStyled(CharSequence charSequence, SpanStyle spanStyle) {
        Object[] objArr = {charSequence, spanStyle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29c7f85ea7de82c1d6e212fed932799f", 4611686018427387904L)) {
            return (RichTextBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29c7f85ea7de82c1d6e212fed932799f");
        } else if (isEmpty(charSequence) || spanStyle == null) {
            return this;
        } else {
            // No listener is passed, so appendClickable never adds a ClickableSpan on this path,
            // even when the style's clickable field is set.
            return appendClickable(charSequence, spanStyle, (View.OnClickListener) null);
        }
    }

    private RichTextBuilder appendClickable(CharSequence charSequence, final SpanStyle spanStyle, final View.OnClickListener onClickListener) {
        Object[] objArr = {charSequence, spanStyle, onClickListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70988f329398148313c99778804bb5b0", 4611686018427387904L)) {
            return (RichTextBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70988f329398148313c99778804bb5b0");
        } else if (isEmpty(charSequence) || spanStyle == null) {
            return this;
        } else {
            // start and end are read before the append so they cover exactly the new piece: with 5
            // chars already present and text "abc", the range is 5 to 8.
            int start = this.builder.length();
            int end = charSequence.length() + start;
            this.builder.append(charSequence);
            if (spanStyle.foregroundColor != null) {
                this.builder.setSpan(new ForegroundColorSpan(spanStyle.foregroundColor.intValue()), start, end, 33);
            }
            if (spanStyle.textSize != null) {
                // The true argument makes AbsoluteSizeSpan read textSize as density-independent
                // pixels rather than raw pixels.
                this.builder.setSpan(new AbsoluteSizeSpan(spanStyle.textSize.intValue(), true), start, end, 33);
            }
            // Boolean fields count only when they are set and true; null and false both skip the
            // span.
            if (spanStyle.strikethrough != null && spanStyle.strikethrough) {
                this.builder.setSpan(new StrikethroughSpan(), start, end, 33);
            }
            if (spanStyle.backgroundConfig != null) {
                // RoundBackgroundSpan's draw sets its own color and text size on the paint before
                // drawing the text, so for this range those replace what other color or size spans
                // set.
                this.builder.setSpan(new RoundBackgroundSpan(spanStyle.backgroundConfig), start, end, 33);
            }
            if (spanStyle.superscript != null && spanStyle.superscript) {
                this.builder.setSpan(new SuperscriptSpan(), start, end, 33);
            }
            if (spanStyle.subscript != null && spanStyle.subscript) {
                this.builder.setSpan(new SubscriptSpan(), start, end, 33);
            }
            if (spanStyle.underline != null && spanStyle.underline) {
                this.builder.setSpan(new UnderlineSpan(), start, end, 33);
            }
            if (spanStyle.backgroundColor != null) {
                this.builder.setSpan(new BackgroundColorSpan(spanStyle.backgroundColor.intValue()), start, end, 33);
            }
            // Unlike the other Boolean fields, clickable only has to be non-null, so a false value
            // still makes the range clickable once a listener is given.
            if (spanStyle.clickable != null && onClickListener != null) {
                this.builder.setSpan(new ClickableSpan() {
                    @Override
                    public final void onClick(View view) {
                        onClickListener.onClick(view);
                    }

                    @Override
                    public final void updateDrawState(TextPaint textPaint) {
                        // super gives the default link look of link color and underline; the lines
                        // below switch to the style's color if one is set, and remove the
                        // underline unless the style sets it.
                        super.updateDrawState(textPaint);
                        if (spanStyle.foregroundColor != null) {
                            textPaint.setColor(spanStyle.foregroundColor.intValue());
                        }
                        if (spanStyle.underline != null) {
                            textPaint.setUnderlineText(spanStyle.underline.booleanValue());
                        } else {
                            textPaint.setUnderlineText(false);
                        }
                    }
                }, start, end, 33);
            }
            return this;
        }
    }

    /**
     * Counts null and any object whose toString is empty as empty, so such pieces add nothing.
     */
    private boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        return obj.toString().length() <= 0;
    }

    private boolean isNotEmpty(Object obj) {
        Object[] objArr = {obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d69aefac6189d0460018766832384d73", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d69aefac6189d0460018766832384d73")).booleanValue();
        } else if (obj == null) {
            return false;
        } else {
            return obj.toString().length() > 0;
        }
    }
}
