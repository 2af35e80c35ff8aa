/*
 * Image span that always draws the Drawable given at construction. showDebuggerLaunchDialog uses
 * it to put the launch icon inline, setting the icon's bounds beforehand.
 */
package com.meituan.msc.dev.aop;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.meituan.robust.ChangeQuickRedirect;

public final class DrawableSpan extends DynamicDrawableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Drawable drawable;

    public DrawableSpan(int verticalAlignment, Drawable drawable) {
        super(verticalAlignment);
        this.drawable = drawable;
    }

    @Override
    public final Drawable getDrawable() {
        return drawable;
    }
}
