/*
 * A clickable span that keeps the default link styling from ClickableSpan but removes the
 * underline.
 */
package com.sankuai.wme.baseui.customview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class NoUnderlineClickableSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
