/*
 * An ImageSpan for an inline image whose reported width is the drawable's right bound, while the
 * line's ascent, descent, top and bottom come from the surrounding text's paint. The image
 * therefore does not make its line taller than the text. Drawing and vertical placement are
 * inherited from ImageSpan.
 */
package com.sankuai.xm.chatkit.widget;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class SmileyImageSpan extends ImageSpan {
    /**
     * Static hook checked by each PatchProxy.isSupport call in this class. In getSize a supported
     * call returns the dispatched value instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The inherited default alignment for this constructor is ALIGN_BOTTOM.
     */
    public SmileyImageSpan(Drawable drawable) {
        super(drawable);
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "a8d0b50cea24efd896fb37b1d1c33592", 6917529027641081856L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "a8d0b50cea24efd896fb37b1d1c33592", new Class[]{Drawable.class}, Void.TYPE);
        }
    }

    /**
     * verticalAlignment only affects how the inherited draw places the image within the line.
     */
    public SmileyImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
        if (PatchProxy.isSupport(new Object[]{drawable, new Integer(verticalAlignment)}, this, changeQuickRedirect, false, "ababe1d2167ea8afa632e7a8148b95ca", 6917529027641081856L, new Class[]{Drawable.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable, new Integer(verticalAlignment)}, this, changeQuickRedirect, false, "ababe1d2167ea8afa632e7a8148b95ca", new Class[]{Drawable.class, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt completeMetrics) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{paint, text, new Integer(start), new Integer(end), completeMetrics}, this, changeQuickRedirect, false, "c211e5387ff20c079e91a83090bd66df", 6917529027641081856L, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{paint, text, new Integer(start), new Integer(end), completeMetrics}, this, changeQuickRedirect, false, "c211e5387ff20c079e91a83090bd66df", new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        }
        // The drawable must have bounds set before the text is measured. A drawable that never had
        // setBounds called has empty bounds and yields a width of 0.
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        // Metrics are filled only when the caller asks for them, using the paint's font rather
        // than the image height. For bounds (0,0,48,48) with a paint ascent of -30 and descent of
        // 8, the result is width 48 and metrics -30 and 8, so the line stays 38 px tall instead of
        // growing for the 48 px image. leading is left unchanged.
        if (completeMetrics != null) {
            Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
            paint.getFontMetricsInt(fm);
            completeMetrics.ascent = fm.ascent;
            completeMetrics.descent = fm.descent;
            completeMetrics.top = fm.top;
            completeMetrics.bottom = fm.bottom;
        }
        // The right edge rather than the width is returned, so a left offset in the bounds widens
        // the advance: bounds (4,0,52,48) give 52.
        return rect.right;
    }
}
