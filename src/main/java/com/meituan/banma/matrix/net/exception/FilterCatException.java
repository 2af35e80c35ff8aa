package com.meituan.banma.matrix.net.exception;

import com.meituan.android.paladin.Paladin;

/**
 * Unchecked base type shared by ApiException and HttpException; catching it catches both, but not
 * the other exceptions here.
 */
public class FilterCatException extends RuntimeException {

    static {
        Paladin.record(2731688168023923493L);
    }

    public FilterCatException(String message) {
        super(message);
    }


}
