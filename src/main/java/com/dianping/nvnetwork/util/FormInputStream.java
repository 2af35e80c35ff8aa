package com.dianping.nvnetwork.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * An application/x-www-form-urlencoded body (UTF-8) made from a map. The text is built on the first read,
 * so entries put into {@link #form()} before that are sent too.
 */
public class FormInputStream extends InputStream {

    private static final String CHARSET = "UTF-8";

    private final HashMap<String, String> form;
    private InputStream stream;

    public FormInputStream(HashMap<String, String> form) {
        this.form = form == null ? new HashMap<String, String>() : form;
    }

    public HashMap<String, String> form() {
        return form;
    }

    private InputStream stream() throws IOException {
        if (stream == null) {
            stream = new ByteArrayInputStream(encode().getBytes(CHARSET));
        }
        return stream;
    }

    private String encode() throws UnsupportedEncodingException {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=');
            if (entry.getValue() != null) {
                text.append(URLEncoder.encode(entry.getValue(), CHARSET));
            }
        }
        return text.toString();
    }

    @Override
    public int read() throws IOException {
        return stream().read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return stream().read(b, off, len);
    }

    @Override
    public int available() throws IOException {
        return stream().available();
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
    }
}
