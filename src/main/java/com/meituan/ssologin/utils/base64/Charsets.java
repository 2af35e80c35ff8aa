package com.meituan.ssologin.utils.base64;

import java.nio.charset.Charset;

/**
 * Charsets Base64Converter converts with; INTERNAL is the charset of the SDK's own byte data,
 * UTF-8.
 */
final class Charsets {
    static final Charset US_ASCII = Charset.forName("US-ASCII");
    static final Charset UTF_8 = Charset.forName("UTF-8");
    static final Charset UTF_16 = Charset.forName("UTF-16");
    static final Charset UTF_16BE = Charset.forName("UTF-16BE");
    static final Charset UTF_16LE = Charset.forName("UTF-16LE");
    static final Charset INTERNAL = UTF_8;

    private Charsets() {
    }
}
