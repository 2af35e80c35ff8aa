/*
 * Measures text and places text baselines from a TextPaint's font metrics. Every method that takes
 * textSize first writes it into the paint, so the caller's paint keeps that size afterwards. Only
 * the two-argument getCenteredBaselineY reads whatever size the paint already has. In Android font
 * metrics, top lies above the baseline and is negative, while bottom lies below it and is
 * positive, so baselines come from subtracting these offsets.
 */
package com.sankuai.meituan.retail.common.util;

import android.graphics.Paint;
import android.text.TextPaint;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TextPaintUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7365469491483602957L);
    }
    private static float measureTextWidth(String text, TextPaint textPaint, int textSize) {
        if (PatchProxy.isSupport(new Object[]{text, textPaint, new Integer(textSize)}, null, changeQuickRedirect, true, "3954d2e659a7bf4a27cb3799e357be38", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{text, textPaint, new Integer(textSize)}, null, changeQuickRedirect, true, "3954d2e659a7bf4a27cb3799e357be38");
        }
        // Null or empty text returns 0 before the size is set, so in that case the paint is left
        // unchanged.
        if (text == null || text.isEmpty()) {
            return 0f;
        }
        textPaint.setTextSize(textSize);
        return textPaint.measureText(text);
    }

    private static float getTextHeight(TextPaint textPaint, int textSize) {
        if (PatchProxy.isSupport(new Object[]{textPaint, new Integer(textSize)}, null, changeQuickRedirect, true, "ac0820963eae527ba880f1a6fe27107b", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{textPaint, new Integer(textSize)}, null, changeQuickRedirect, true, "ac0820963eae527ba880f1a6fe27107b");
        }
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Full line extent from the topmost to the lowest glyph bound; for example, top -30 and
        // bottom 8 give 38.
        return fontMetrics.bottom - fontMetrics.top;
    }

    private static float getFontDescent(TextPaint textPaint, int textSize) {
        if (PatchProxy.isSupport(new Object[]{textPaint, new Integer(textSize)}, null, changeQuickRedirect, true, "4d65d4b177930a55351bc07d431b5bfb", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{textPaint, new Integer(textSize)}, null, changeQuickRedirect, true, "4d65d4b177930a55351bc07d431b5bfb");
        }
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Returns the bottom metric, the largest extent below the baseline, not the paint's
        // descent value.
        return fontMetrics.bottom;
    }

    /**
     * 获取文字上顶格时的baseline的Y值
     */
    private static float getTopAlignedY(float top, TextPaint textPaint, int textSize) {
        if (PatchProxy.isSupport(new Object[]{new Float(top), textPaint, new Integer(textSize)}, null, changeQuickRedirect, true, "674cccdbbda326b7e4d27772ddaec4dc", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{new Float(top), textPaint, new Integer(textSize)}, null, changeQuickRedirect, true, "674cccdbbda326b7e4d27772ddaec4dc");
        }
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Subtracting the negative top moves the baseline down so the tallest glyphs touch top:
        // with top 0 and metric top -30, the baseline is at 30.
        return top - fontMetrics.top;
    }

    /**
     * 获取文字下顶格时的baseline的Y值
     */
    private static float getBottomAlignedY(float bottom, TextPaint textPaint, int textSize) {
        if (PatchProxy.isSupport(new Object[]{new Float(bottom), textPaint, new Integer(textSize)}, null, changeQuickRedirect, true, "0dd6abae2f0e5360b0588f4f188068df", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{new Float(bottom), textPaint, new Integer(textSize)}, null, changeQuickRedirect, true, "0dd6abae2f0e5360b0588f4f188068df");
        }
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Lifting the baseline by the bottom metric lets the lowest glyph bound touch bottom:
        // bottom 200 with metric bottom 8 gives 192.
        return bottom - fontMetrics.bottom;
    }

    /**
     * 获取垂直居中baseLine的y值
     *
     * @param top       垂直居中的中心线Y坐标
     * @param textPaint 画笔
     */
    public static float getCenteredBaselineY(float top, TextPaint textPaint, int textSize) {
        if (PatchProxy.isSupport(new Object[]{new Float(top), textPaint, new Integer(textSize)}, null, changeQuickRedirect, true, "744395b8b7a23199d4e115979a170d68", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{new Float(top), textPaint, new Integer(textSize)}, null, changeQuickRedirect, true, "744395b8b7a23199d4e115979a170d68");
        }
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Places the middle of the top-to-bottom box on the given y by going half the line height
        // down and then subtracting bottom. With y 100, metric top -30 and bottom 8: 100 + 19 - 8
        // = 111, so the box spans 81 to 119, centred on 100.
        return top + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
    }

    /**
     * 获取垂直居中baseLine的y值
     *
     * @param top       垂直居中的中心线Y坐标
     * @param textPaint 画笔，需要先设置textPaint.setTextSize()
     */
    public static float getCenteredBaselineY(float top, TextPaint textPaint) {
        if (PatchProxy.isSupport(new Object[]{new Float(top), textPaint}, null, changeQuickRedirect, true, "a79a45d6d7153100dffa997559c4a7c8", 4611686018427387904L)) {
            return (float) PatchProxy.accessDispatch(new Object[]{new Float(top), textPaint}, null, changeQuickRedirect, true, "a79a45d6d7153100dffa997559c4a7c8");
        }
        // Same formula without setting a size, so the paint must already carry the intended size,
        // and it is left untouched.
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return top + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
    }
}
