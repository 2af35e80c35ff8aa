package com.dianping.richtext;

/**
 * Implemented by a text view that handles taps on rich text links itself.
 */
public interface LinkActionListener {
    void onClick(String url, String action);
}
