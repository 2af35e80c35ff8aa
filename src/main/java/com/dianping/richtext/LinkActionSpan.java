/*
 * A URLSpan for rich text that, on click, opens its URL only when one is set and then reports the
 * URL and its action string to the clicked view if that view is a LinkActionListener.
 */
package com.dianping.richtext;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LinkActionSpan extends URLSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5178514574484997202L);
    }
    public String mAction;

    public boolean mIsSetTextColor = false;

    public boolean mIsSetUnderline = false;

    public LinkActionSpan(String url, String action) {
        super(url);
        this.mAction = action;
        mIsSetTextColor = false;
        mIsSetUnderline = false;
    }

    public LinkActionSpan(String url, String action, boolean isSetTextColor, boolean isSetUnderline) {
        super(url);
        this.mAction = action;
        this.mIsSetTextColor = isSetTextColor;
        this.mIsSetUnderline = isSetUnderline;
    }

    /**
     * The listener is notified even when the URL is empty, so an action-only link still reaches
     * it.
     */
    @Override
    public void onClick(View widget) {
        if(!TextUtils.isEmpty(getURL())){
            super.onClick(widget);
        }
        if (widget instanceof LinkActionListener) {
            ((LinkActionListener) widget).onClick(getURL(), mAction);
        }
    }

    /**
     * super is never called, so when a flag is true the paint keeps whatever color or underline
     * state it already had.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        // A false flag means this span applies its own color, opaque RGB 51/136/187.
        if (!mIsSetTextColor) {
            ds.setColor(Color.argb(255, 51, 136, 187));
        }
        if (!mIsSetUnderline) {
            ds.setUnderlineText(true);
        }
    }
}
