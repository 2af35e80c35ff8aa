package com.sankuai.meituan.retrofit2;

import java.io.File;

/**
 * {@link RequestBodyBuilder} under its other name.
 */
public final class al {

    private al() {
    }

    public static RequestBody a(byte[] content, String contentType) {
        return RequestBodyBuilder.build(content, contentType);
    }

    public static RequestBody a(File file, String contentType) {
        return RequestBodyBuilder.build(file, contentType);
    }

    public static RequestBody a(File file, String contentType,
            RequestBodyBuilder.ProgressListener listener) {
        return RequestBodyBuilder.build(file, contentType, listener);
    }
}
