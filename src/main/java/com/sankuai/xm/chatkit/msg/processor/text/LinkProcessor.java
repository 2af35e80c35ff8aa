package com.sankuai.xm.chatkit.msg.processor.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Marks the web addresses ("http://..." spans) and phone numbers ("tel:" spans) of a text as
 * links, drawn in the link color and, when set, underlined.
 */
public class LinkProcessor implements Processor {

    private static final Pattern PHONE = Pattern.compile("(\\+?\\d[\\d\\-]{5,18}\\d)");

    private int mLinkColor = 0xFF3D7DD6;
    private boolean mHasUnderLine;

    public LinkProcessor() {
    }

    public void setLinkColor(int color) {
        mLinkColor = color;
    }

    public void setHasUnderLine(boolean hasUnderLine) {
        mHasUnderLine = hasUnderLine;
    }

    @Override
    public CharSequence process(CharSequence text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        SpannableStringBuilder builder = text instanceof SpannableStringBuilder ? (SpannableStringBuilder) text : new SpannableStringBuilder(text);
        Matcher web = Patterns.WEB_URL.matcher(builder);
        while (web.find()) {
            String url = web.group();
            if (!url.contains("://")) {
                url = "http://" + url;
            }
            addSpan(builder, url, web.start(), web.end());
        }
        Matcher phone = PHONE.matcher(builder);
        while (phone.find()) {
            if (builder.getSpans(phone.start(), phone.end(), URLSpan.class).length == 0) {
                addSpan(builder, "tel:" + phone.group(), phone.start(), phone.end());
            }
        }
        return builder;
    }

    private void addSpan(SpannableStringBuilder builder, String url, int start, int end) {
        builder.setSpan(new LinkSpan(url, mLinkColor, mHasUnderLine), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * A link drawn in its own color, underlined or not.
     */
    public static class LinkSpan extends URLSpan {
        private final int mColor;
        private final boolean mUnderLine;

        public LinkSpan(String url, int color, boolean underLine) {
            super(url);
            mColor = color;
            mUnderLine = underLine;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mColor);
            ds.setUnderlineText(mUnderLine);
        }
    }
}
