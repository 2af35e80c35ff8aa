/*
 * A clickable span whose text is drawn in the yellow from R.color.yellow_F89800, without an
 * underline. DialogClickableSpan extends it.
 */
package com.sankuai.wme.baseui.customview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.TextResources;

public abstract class YellowClickableSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setColor(TextResources.getColor4(R.color.yellow_F89800));
        textPaint.setUnderlineText(false);
    }
}
