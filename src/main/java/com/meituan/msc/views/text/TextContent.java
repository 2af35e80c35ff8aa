package com.meituan.msc.views.text;

/**
 * The content of a text node: its text as shown (value, with any spans) and as a plain string.
 */
public class TextContent {

    public final CharSequence value;
    public final String text;

    public TextContent(CharSequence value) {
        this.value = value;
        this.text = String.valueOf(value);
    }
}
