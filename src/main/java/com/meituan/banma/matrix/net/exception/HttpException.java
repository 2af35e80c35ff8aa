/*
 * FilterCatException subtype that adds a numeric statusCode next to the message, so a
 * FilterCatException catch also catches it.
 */
package com.meituan.banma.matrix.net.exception;

import com.meituan.android.paladin.Paladin;

public class HttpException extends FilterCatException {

    static {
        Paladin.record(5546829886283639784L);
    }

    public int statusCode;

    public HttpException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }


}
