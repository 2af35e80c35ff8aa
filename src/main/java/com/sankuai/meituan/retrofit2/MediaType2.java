package com.sankuai.meituan.retrofit2;

import java.nio.charset.Charset;

/**
 * A parsed Content-Type such as "text/plain; charset=utf-8". Parsing is done by OkHttp's MediaType.
 */
public class MediaType2 {
    private final okhttp3.MediaType mediaType;

    MediaType2(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * The media type of the string, or null when it is null or not a well-formed media type.
     */
    public static MediaType2 parse(String string) {
        if (string == null) {
            return null;
        }
        okhttp3.MediaType parsed = okhttp3.MediaType.parse(string);
        return parsed == null ? null : new MediaType2(parsed);
    }

    public String type() {
        return mediaType.type();
    }

    public String subtype() {
        return mediaType.subtype();
    }

    /**
     * The charset parameter, or null when there is none or it is not supported.
     */
    public Charset charset() {
        return mediaType.charset();
    }

    /**
     * The charset parameter, or the given default.
     */
    public Charset charset(Charset defaultValue) {
        return mediaType.charset(defaultValue);
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof MediaType2 && ((MediaType2) o).mediaType.equals(mediaType);
    }

    @Override
    public final int hashCode() {
        return mediaType.hashCode();
    }
}
