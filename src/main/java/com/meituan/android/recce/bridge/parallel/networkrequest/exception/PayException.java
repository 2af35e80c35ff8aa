package com.meituan.android.recce.bridge.parallel.networkrequest.exception;

import java.io.IOException;

/**
 * Written for ResponseDecryptor (the original class is absent): a failed pay request, carrying
 * its code, the message shown to the user, a level and extra text. The meaning of the third and
 * fourth constructor arguments is a guess from the one call.
 */
public class PayException extends IOException {
    public final int code;
    public final int level;
    public final String extra;

    public PayException(int code, String message, int level, String extra) {
        super(message);
        this.code = code;
        this.level = level;
        this.extra = extra;
    }
}
