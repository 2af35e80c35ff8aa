package com.dianping.dataservice.mapi;

import com.dianping.util.WrapInputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

/**
 * Form body of an MApi POST, built from alternating names and values: ("a", "1", "b", "x y")
 * becomes "a=1&b=x+y". Values are URL-encoded as UTF-8; an odd last name is dropped.
 */
public class MApiFormInputStream extends WrapInputStream {

    private static final String CHARSET = "UTF-8";

    private final String[] params;

    public MApiFormInputStream(String... params) {
        this.params = params == null ? new String[0] : params;
    }

    public String[] params() {
        return params;
    }

    private String encode() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(params[i]).append('=');
            if (params[i + 1] != null) {
                sb.append(URLEncoder.encode(params[i + 1], CHARSET));
            }
        }
        return sb.toString();
    }

    @Override
    public InputStream wrappedInputStream() throws IOException {
        return new ByteArrayInputStream(encode().getBytes(CHARSET));
    }
}
