package com.sankuai.xm.chatkit.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text view of a chat message whose links (the URL spans of its text, e.g. those the message
 * parser added) are clickable: a click goes to {@link #onLinkClick}, that is to the
 * {@link OnLinkClickListener}, and opens the link when that does not handle it; a long click on
 * the text goes first to the {@link OnLinkLongClickListener}.
 */
public class LinkTextView extends TextView {

    public interface OnLinkClickListener {
        /**
         * @return true when handled
         */
        boolean onLinkClick(String url);
    }

    public interface OnLinkLongClickListener {
        /**
         * @return true when handled
         */
        boolean onLinkLongClick(Object object);
    }

    private OnLinkClickListener mOnLinkClickListener;
    private OnLinkLongClickListener mOnLinkLongClickListener;
    private boolean mHasLinks;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        mOnLinkClickListener = listener;
    }

    public void setOnLongLinkClickListener(OnLinkLongClickListener listener) {
        mOnLinkLongClickListener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        mHasLinks = false;
        if (!(text instanceof Spanned) || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            if (span instanceof ClickSpan) {
                continue;
            }
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new ClickSpan(span), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mHasLinks = spans.length > 0;
        if (mHasLinks) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        super.setText(spannable, mHasLinks ? BufferType.SPANNABLE : type);
    }

    /**
     * A click on the link of the url; true when handled.
     */
    public boolean onLinkClick(String url) {
        return mOnLinkClickListener != null && mOnLinkClickListener.onLinkClick(url);
    }

    @Override
    public boolean performLongClick() {
        if (mHasLinks && mOnLinkLongClickListener != null && mOnLinkLongClickListener.onLinkLongClick(getText())) {
            return true;
        }
        return super.performLongClick();
    }

    /**
     * Keeps the look of the span it replaces and routes its click to {@link #onLinkClick}.
     */
    private class ClickSpan extends URLSpan {
        private final URLSpan mOrigin;

        ClickSpan(URLSpan origin) {
            super(origin.getURL());
            mOrigin = origin;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            mOrigin.updateDrawState(ds);
        }

        @Override
        public void onClick(View widget) {
            if (!onLinkClick(getURL())) {
                super.onClick(widget);
            }
        }
    }
}
