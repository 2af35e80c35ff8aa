/*
 * Unchecked exception with an API result code and msg; its own message is always "API exception",
 * so details live in the fields.
 */
package com.meituan.banma.matrix.net.exception;

import com.meituan.android.paladin.Paladin;

public class ApiException extends FilterCatException {
    static {
        Paladin.record(-583222348128286948L);
    }

    public int code;
    public String msg;

    public ApiException(int code, String msg) {
        super("API exception");
        this.code = code;
        this.msg = msg;
    }
}
