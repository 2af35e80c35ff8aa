package com.sankuai.meituan.retrofit2;

import java.nio.charset.Charset;

/**
 * A {@link MediaType2} whose type is in {@code f}; {@code a(string)} parses, {@code a()} is the
 * charset.
 */
public final class ae extends MediaType2 {
    public final String f;

    private ae(okhttp3.MediaType mediaType) {
        super(mediaType);
        this.f = mediaType.type();
    }

    /**
     * The media type of the string, or null when it is null or not well-formed.
     */
    public static ae a(String string) {
        if (string == null) {
            return null;
        }
        okhttp3.MediaType parsed = okhttp3.MediaType.parse(string);
        return parsed == null ? null : new ae(parsed);
    }

    public Charset a() {
        return charset();
    }
}
