/*
 * Unchecked exception with only a message, extending RuntimeException directly, so a catch of
 * FilterCatException won't catch it.
 */
package com.meituan.banma.matrix.net.exception;

import com.meituan.android.paladin.Paladin;

public class FrequencyControlException extends RuntimeException {
    static {
        Paladin.record(-418354512674718220L);
    }

    public FrequencyControlException(String message) {
        super(message);
    }
}
