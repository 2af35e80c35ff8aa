/*
 * Handles touches on text holding RichTextLinkSpan spans. A touch-down selects the span's text and
 * a touch-up runs its onClick, and the event is consumed in both cases. Touches that miss such a
 * span, and every other action, fall back to LinkMovementMethod. getInstance hands out one shared
 * instance, created on first use.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.richtext;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpanClickMovementMethod extends LinkMovementMethod {
    /**
     * Shared instance created lazily by getInstance. The class keeps no per-view state, so one
     * object can serve any number of TextViews.
     */
    public static SpanClickMovementMethod instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1871085861182196170L);
    }

    @Override // android.text.method.LinkMovementMethod, android.text.method.ScrollingMovementMethod, android.text.method.BaseMovementMethod
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        Object[] objArr = {textView, spannable, motionEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a75555f6cc5dd446f60515b9797bf782", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a75555f6cc5dd446f60515b9797bf782")).booleanValue();
        }
        int action = motionEvent.getAction();
        // Action 1 is MotionEvent.ACTION_UP and 0 is ACTION_DOWN. Moves and cancels go straight to
        // the superclass.
        if (action == 1 || action == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // Converts view coordinates to layout coordinates by subtracting padding and adding
            // scroll. Example: a tap at x=50 with 10px left padding and 5px horizontal scroll
            // lands at layout x=45.
            int totalPaddingLeft = x - textView.getTotalPaddingLeft();
            int totalPaddingTop = y - textView.getTotalPaddingTop();
            int scrollX = totalPaddingLeft + textView.getScrollX();
            int scrollY = totalPaddingTop + textView.getScrollY();
            Layout layout = textView.getLayout();
            // Finds the line under the touch's y, then the character offset nearest x on that
            // line. A zero-width getSpans query at that offset returns the spans covering it.
            int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX);
            ClickableSpan[] richTextLinkSpanArr = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, RichTextLinkSpan.class);
            if (richTextLinkSpanArr.length != 0) {
                if (action == 1) {
                    // When spans overlap, only the first one returned is acted on.
                    richTextLinkSpanArr[0].onClick(textView);
                } else if (action == 0) {
                    // On down, the whole span's text is selected, from its start to its end.
                    Selection.setSelection(spannable, spannable.getSpanStart(richTextLinkSpanArr[0]), spannable.getSpanEnd(richTextLinkSpanArr[0]));
                }
                return true;
            }
            return super.onTouchEvent(textView, spannable, motionEvent);
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }

    public static MovementMethod getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fcd24d8c064acff1e0f2b41e00017671", 4611686018427387904L)) {
            return (MovementMethod) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fcd24d8c064acff1e0f2b41e00017671");
        }
        // Created on the first call and returned on every later call.
        if (instance == null) {
            instance = new SpanClickMovementMethod();
        }
        return instance;
    }
}
