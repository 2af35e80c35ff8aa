package com.sankuai.xm.imui.common.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import android.text.method.LinkMovementMethod;

/**
 * A text view whose web links are clickable; a click goes to the {@link OnLinkClickListener}, or
 * opens the link when there is none or it does not handle it.
 */
public class LinkTextView extends TextView {

    public interface OnLinkClickListener {
        /**
         * @return true when handled
         */
        boolean onLinkClick(View view, String url);
    }

    private OnLinkClickListener mOnLinkClickListener;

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

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);
            spannable.setSpan(new LinkSpan(span.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (spans.length > 0) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }

    /**
     * A click on the link of the url; true when handled.
     */
    public boolean onLinkClick(String url) {
        return mOnLinkClickListener != null && mOnLinkClickListener.onLinkClick(this, url);
    }

    private class LinkSpan extends URLSpan {
        LinkSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            if (!onLinkClick(getURL())) {
                super.onClick(widget);
            }
        }
    }
}
