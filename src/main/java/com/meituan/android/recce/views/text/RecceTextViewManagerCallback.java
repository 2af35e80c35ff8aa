package com.meituan.android.recce.views.text;

import android.text.Spannable;

/** Lets the owner of a text manager post-process the spannable built for a text node. */
public interface RecceTextViewManagerCallback {

    void onPostProcessSpannable(Spannable text);
}
