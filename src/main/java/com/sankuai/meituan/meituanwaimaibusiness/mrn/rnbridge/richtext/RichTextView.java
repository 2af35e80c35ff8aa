package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.richtext;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;

import com.facebook.react.views.text.ReactTextUpdate;
import com.facebook.react.views.text.ReactTextView;

/**
 * The native view of the "RichText" component: the text JS gives is HTML (with font size and del
 * tags), shown with its links opened through app routing.
 */
public class RichTextView extends ReactTextView {

    /** Integer.MAX_VALUE means no limit. */
    public int numberOfLines = Integer.MAX_VALUE;

    /** Where text that does not fit is cut; WMBRichTextViewManager applies it after each update. */
    public TextUtils.TruncateAt ellipsizeLocation = TextUtils.TruncateAt.END;

    public RichTextView(Context context) {
        super(context);
        setMovementMethod(SpanClickMovementMethod.getInstance());
    }

    @Override
    public void setNumberOfLines(int numberOfLines) {
        this.numberOfLines = numberOfLines <= 0 ? Integer.MAX_VALUE : numberOfLines;
        super.setNumberOfLines(numberOfLines);
    }

    @Override
    public void setEllipsizeLocation(TextUtils.TruncateAt ellipsizeLocation) {
        this.ellipsizeLocation = ellipsizeLocation;
    }

    /** Parses the update's text as HTML and shows it; each link becomes a RichTextLinkSpan. */
    public void setText(ReactTextUpdate update) {
        Spannable text = update.a();
        if (text == null) {
            setText((CharSequence) null);
            return;
        }
        Spanned spanned = RichTextHandler.parseRichText(text.toString(), new CustomerTagHandler(), this);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (URLSpan urlSpan : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(urlSpan);
            int end = builder.getSpanEnd(urlSpan);
            int flags = builder.getSpanFlags(urlSpan);
            builder.removeSpan(urlSpan);
            builder.setSpan(new RichTextLinkSpan(getContext(), urlSpan.getURL()), start, end, flags);
        }
        setText(builder);
    }
}
