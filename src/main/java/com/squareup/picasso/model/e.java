package com.squareup.picasso.model;

/**
 * A network image request: its url and an optional tag (for example the http client to use).
 */
public class e {
    private final String url;
    private final Object tag;

    public e(String url, Object tag) {
        this.url = url;
        this.tag = tag;
    }

    public Object a() {
        return tag;
    }

    public String b() {
        return url;
    }
}
