package com.sankuai.meituan.mapfoundation.starship;

import java.io.InputStream;
import java.util.Map;

/**
 * A response as the interceptors see it. Callers use both the short names (url(), code(),
 * message(), headers(), body()) and the getter names (getUrl(), getCode(), ...); each pair
 * forwards to the other, so an implementation provides one of the two.
 */
public interface Response2 {

    default String url() {
        return getUrl();
    }

    default int code() {
        return getCode();
    }

    default String message() {
        return getReason();
    }

    default Map<String, String> headers() {
        return getHeaders();
    }

    default Body2 body() {
        return getBody();
    }

    default String getUrl() {
        return url();
    }

    default int getCode() {
        return code();
    }

    default String getReason() {
        return message();
    }

    default Map<String, String> getHeaders() {
        return headers();
    }

    default Body2 getBody() {
        return body();
    }

    /** Response body; byteStream() and source() are the same stream under two names. */
    interface Body2 {

        String contentType();

        long contentLength();

        String string();

        default InputStream byteStream() {
            return source();
        }

        default InputStream source() {
            return byteStream();
        }

        void close();
    }
}
