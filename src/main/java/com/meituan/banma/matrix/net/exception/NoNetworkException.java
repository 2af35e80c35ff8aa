/*
 * Unchecked exception holding just a message; it sits outside FilterCatException, so it needs a
 * catch of its own.
 */
package com.meituan.banma.matrix.net.exception;

import com.meituan.android.paladin.Paladin;

public class NoNetworkException extends RuntimeException {
    static {
        Paladin.record(1310786873310738609L);
    }

    public NoNetworkException(String message) {
        super(message);
    }
}
