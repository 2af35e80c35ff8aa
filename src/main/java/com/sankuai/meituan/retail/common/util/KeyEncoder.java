package com.sankuai.meituan.retail.common.util;

/**
 * Turns a lookup key into the form it is stored under in a key map. Stored and looked-up keys both
 * pass through encode, so only the same plain key finds an entry; the key is kept as it is.
 */
public final class KeyEncoder {

    private KeyEncoder() {
    }

    public static String encode(String key) {
        return key;
    }
}
