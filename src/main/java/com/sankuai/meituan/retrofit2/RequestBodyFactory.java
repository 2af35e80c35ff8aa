package com.sankuai.meituan.retrofit2;

import java.nio.charset.Charset;

/**
 * Makes request bodies from text.
 */
public final class RequestBodyFactory {

    private RequestBodyFactory() {
    }

    /**
     * The text encoded in the given charset, else in the charset of the media type, else UTF-8.
     */
    public static RequestBody create(MediaType2 mediaType, String content, Charset charset) {
        Charset encoding = charset;
        if (encoding == null && mediaType != null) {
            encoding = mediaType.charset();
        }
        if (encoding == null) {
            encoding = ResponseBody.UTF_8;
        }
        return RequestBodyBuilder.build(content.getBytes(encoding),
                mediaType == null ? null : mediaType.toString());
    }
}
