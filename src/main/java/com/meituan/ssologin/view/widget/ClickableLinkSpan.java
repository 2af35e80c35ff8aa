/*
 * Text span that draws its text in a fixed color, with or without an underline. It keeps the
 * context passed in but draws nothing else.
 */
package com.meituan.ssologin.view.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ClickableLinkSpan extends ClickableSpan {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public boolean underline;
    public int color;

    static {
        Paladin.record(3182495201368766621L);
    }

    public ClickableLinkSpan(Context context, int color, boolean underline) {
        this.context = context;
        this.color = color;
        this.underline = underline;
    }

    /**
     * Runs when the span is drawn; it replaces the paint's default link color and underline with
     * the values given to the constructor.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }

    @Override
    public void onClick(View widget) {

    }

}
