package com.sankuai.meituan.retail.modules.exfood.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A text span drawn in the given color without underline whose clicks go to the wrapped
 * listener; a null listener makes clicks do nothing.
 */
public class ClickableLinkSpan extends ClickableSpan {
    private final View.OnClickListener listener;
    private final int color;

    public ClickableLinkSpan(View.OnClickListener listener, int color) {
        this.listener = listener;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }
}
