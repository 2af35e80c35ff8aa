/*
 * Builds tagged strings by prepending fixed markers, for example withCommRequestPrefix("x")
 * returns "MSCIDE::COMM>>x". The key, request and response markers all begin with PREFIX, so text
 * tagged by any helper also starts with PREFIX.
 */
package com.meituan.msc.dev.devtools.debugger.utils;

import com.meituan.android.paladin.Paladin;

public final class MessagePrefixes {

    public static final String PREFIX = "MSCIDE::";
    /**
     * Request and response markers differ only in ">>" versus "<<", which is the only thing that
     * tells the two directions apart.
     */
    public static final String KEY_PREFIX = PREFIX + "KEY::";
    public static final String COMM_REQUEST_PREFIX = PREFIX + "COMM>>";
    public static final String COMM_RESPONSE_PREFIX = PREFIX + "COMM<<";

    static {
        Paladin.record(-5521720959345256823L);
    }

    public static String withKeyPrefix(String input) {
        return KEY_PREFIX + input;
    }

    public static String withCommRequestPrefix(String input) {
        return COMM_REQUEST_PREFIX + input;
    }

    public static String withCommResponsePrefix(String input) {
        return COMM_RESPONSE_PREFIX + input;
    }

    public static String withPrefix(String input) {
        return PREFIX + input;
    }
}
