package com.sankuai.eh.component.service.utils;

import java.security.SecureRandom;

/**
 * Random ids (session ids of EH pages).
 */
public final class IdUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    private IdUtils() {
    }

    /** A random hex string of the given length. */
    public static String generateId(int length) {
        char[] chars = new char[Math.max(0, length)];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = HEX[RANDOM.nextInt(16)];
        }
        return new String(chars);
    }
}
