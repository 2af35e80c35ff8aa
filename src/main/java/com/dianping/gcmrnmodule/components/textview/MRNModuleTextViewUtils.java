/*
 * Copies a text model's attributes onto a rich text view: text, auto-sizing, font size and color,
 * shadow, padding, strike and underline, alignment, truncation, line spacing and line count, with
 * styled spans applied last. Two helpers sit beside it: one checks that a color string can be
 * parsed, and one converts dp to pixels.
 */
package com.dianping.gcmrnmodule.components.textview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;

import com.dianping.richtext.BaseRichTextView;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MRNModuleTextViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Auto-size bounds and step, in sp, used only when the fit-width branch in updateView applies;
     * a step of 1 lets the size shrink one sp at a time.
     */
    public static int AUTO_SIZE_MIN_TEXT_SIZE = 1;
    public static int AUTO_SIZE_MAX_TEXT_SIZE = 100;
    public static int AUTO_SIZE_STEP_GRANULARITY = 1;

    static {
        Paladin.record(5270755785748926424L);
    }

    public static void updateView(BaseRichTextView textView, MRNModuleTextModel model) {
        // hotfix patch dispatch
        Object[] args = {textView, model};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "74bc40a576e0c8dc6da255fa55edfdf8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "74bc40a576e0c8dc6da255fa55edfdf8");
            return;
        }
        // A null model leaves the view exactly as it was.
        if (model == null) {
            return;
        }
        textView.setText(model.text);
        //adjustsFitWidth要在textView宽度确定时才有效,反之width，height都需要出现才有效
        if (model.adjustsFitWidth && model.width > 0.0f && model.height > 0.0f && model.numberOfLines == 1 && !model.isJsonText) {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, AUTO_SIZE_MIN_TEXT_SIZE, AUTO_SIZE_MAX_TEXT_SIZE, AUTO_SIZE_STEP_GRANULARITY, TypedValue.COMPLEX_UNIT_SP);
        } else {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, model.textSize);
        textView.setTextColor(model.finalTextColor);
        textView.setShadowLayer(model.textShadowRadius,
                model.textShadowOffsetX, model.textShadowOffsetY, model.finalTextShadowColor);

        int paddingLeft = 0;
        int paddingTop = 0;
        int paddingRight = 0;
        int paddingBottom = 0;
        // Per-side values take precedence. If any side is nonzero, all four sides come from the
        // per-side fields, zeros included. For example, padding=8 with paddingLeft=4 gives left 4
        // and the other sides 0. Only when every side is 0 is the uniform padding copied to all
        // four.
        if (model.padding == 0 && model.paddingLeft == 0 && model.paddingRight == 0 && model.paddingTop == 0 && model.paddingBottom == 0) {
            //默认不处理
        } else if (model.paddingLeft == 0 && model.paddingRight == 0 && model.paddingTop == 0 && model.paddingBottom == 0) {
            paddingLeft = model.padding;
            paddingRight = paddingLeft;
            paddingTop = paddingRight;
            paddingBottom = paddingTop;
        } else {
            paddingLeft = model.paddingLeft;
            paddingRight = model.paddingRight;
            paddingTop = model.paddingTop;
            paddingBottom = model.paddingBottom;
        }

        // Always called, so an all-zero model resets any earlier padding to 0.
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        textView.getPaint().setStrikeThruText(model.strikethrough);
        textView.getPaint().setUnderlineText(model.underline);
        textView.setGravity(model.textAlignment);

        textView.setEllipsize(model.finalLineBreakMode.truncateAt);
        // A breakStrategy of -1 leaves the view's strategy unchanged; setBreakStrategy exists only
        // from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && model.finalLineBreakMode.breakStrategy != -1) {
            textView.setBreakStrategy(model.finalLineBreakMode.breakStrategy);
        }
        textView.getPaint().setTypeface(model.textTypeface);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Passes model.lineSpacing with a multiplier of 1.0, and only on M and later.
            textView.setOriginalLineSpacing(model.lineSpacing, 1.0f);
        }
        // Zero or negative counts also take the single-line path. setSingleLine(true) turns
        // horizontal scrolling on, so it is switched back off afterwards.
        if (model.numberOfLines <= 1) {
            textView.setSingleLine(true);
            textView.setHorizontallyScrolling(false);
        } else {
            textView.setSingleLine(false);
            textView.setMaxLines(model.numberOfLines);
        }

        //文本样式
        if (model.textStringBuilder != null) {
            textView.setSpannableString(model.textStringBuilder);
        }
    }

    /**
     * True only when the string is non-empty and Color.parseColor accepts it; any exception from
     * parsing yields false.
     */
    public static boolean isValidColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * With a null context, the dp value is returned truncated, as if density were 1. Otherwise it
     * adds 0.5 toward the sign before the cast, which truncates toward zero. For example, at
     * density 2.0, 10.3 becomes 21 and -1.3 becomes -3.
     */
    public static int dip2px(Context context, float dpValue) {
        if (context == null) {
            return (int) dpValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (scale * dpValue + (dpValue > 0 ? 0.5f : -0.5f));
    }
}
