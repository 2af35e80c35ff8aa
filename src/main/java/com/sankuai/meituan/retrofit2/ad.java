package com.sankuai.meituan.retrofit2;

import java.nio.charset.Charset;

/**
 * {@link RequestBodyFactory} under another name: {@code a(type, content, charsetName)} makes a
 * text body, in the named charset when one is given.
 */
public final class ad {

    private ad() {
    }

    public static RequestBody a(MediaType2 mediaType, String content, String charsetName) {
        Charset charset = charsetName == null || charsetName.isEmpty() ? null : Charset.forName(charsetName);
        return RequestBodyFactory.create(mediaType, content, charset);
    }
}
