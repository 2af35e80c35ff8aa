package com.sankuai.meituan.retrofit2;

import java.io.File;

/**
 * {@link RequestBodyBuilder} under another name.
 */
public final class NotificationBuilders {

    private NotificationBuilders() {
    }

    public static RequestBody build(byte[] content, String contentType) {
        return RequestBodyBuilder.build(content, contentType);
    }

    public static RequestBody create(File file, String contentType) {
        return RequestBodyBuilder.build(file, contentType);
    }
}
