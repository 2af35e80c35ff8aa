/*
 * Produces an application/x-www-form-urlencoded body from a string map as a lazily opened stream.
 * LazyInputStream calls openStream on first read and again after each reset, and each call
 * re-encodes the current params into a fresh byte array. The charset is used both for URL-encoding
 * values and for converting the joined string to bytes.
 */
package com.sankuai.meituan.wmnetwork.retrofit.interceptor;

import com.meituan.android.paladin.Paladin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;

public final class FormInputStream2 extends LazyInputStream {
    public HashMap<String, String> params;
    public String charset;
    /**
     * Both constants hold the same value, so the two private constructors encode identically.
     */
    public static final String DEFAULT_CHARSET = "ISO-8859-1";
    public static final String FALLBACK_CHARSET = "ISO-8859-1";

    static {
        Paladin.record(878816455963116539L);
    }

    public FormInputStream2(HashMap<String, String> params, String charset) {
        this.params = params;
        this.charset = charset;
    }

    private FormInputStream2(HashMap<String, String> params) {
        this(params, DEFAULT_CHARSET);
    }

    /**
     * Reads the arguments as key, value pairs and ignores an odd trailing argument. For example,
     * ("a", "1", "b") gives {a=1}.
     */
    private FormInputStream2(String... params) {
        int hashMapCap = params.length / 2;
        HashMap<String, String> paramsMap = new HashMap<>(hashMapCap);
        for (int i = 0, len = params.length / 2; i < len; i++) {
            paramsMap.put(params[i*2], params[i*2+1]);
        }
        this.params = paramsMap;
        this.charset = FALLBACK_CHARSET;
    }

    private HashMap<String, String> getParams() {
        return params;
    }

    private String getCharset() {
        return charset;
    }

    /**
     * Only values are URL-encoded; keys are added as given. A null value produces "key=". Pair
     * order follows HashMap iteration and is not fixed. For example, {q="a b"} becomes "q=a+b".
     */
    private String encodeParams() throws UnsupportedEncodingException {
        StringBuilder value = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (value.length() > 0) {
                value.append('&');
            }

            value.append(entry.getKey()).append('=');
            String paramValue = entry.getValue();
            if (paramValue != null) {
                value.append(URLEncoder.encode(paramValue, charset));
            }
        }
        return value.toString();
    }

    @Override
    public final InputStream openStream() throws IOException {
        try {
            byte[] bytes = encodeParams().getBytes(charset);
            return new ByteArrayInputStream(bytes);
        } catch (UnsupportedCharsetException e) {
            throw new IOException(e.getMessage());
        }
    }

    @Override
    public final String toString() {
        try {
            return encodeParams();
        } catch (Exception e) {
            return "";
        }
    }
}
