package com.meituan.android.markdown.api;

/**
 * Receives the link of a clicked link span.
 */
public interface LinkClickListener {
    void onLinkClick(String link);
}
