package com.meituan.passport;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Makes the links in a privacy-terms text tappable, and tells linkClickListener (when set) that
 * a link was tapped before the link opens.
 */
public class PrivacyLinkMovementMethod extends LinkMovementMethod {

    /** Told when a link of the text is tapped. */
    public interface LinkClickListener {
        void onLinkClick();
    }

    private static PrivacyLinkMovementMethod instance;

    public LinkClickListener linkClickListener;

    public static PrivacyLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new PrivacyLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && linkClickListener != null) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
                if (links.length > 0) {
                    linkClickListener.onLinkClick();
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
