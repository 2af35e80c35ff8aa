/*
 * Checked exception that carries an integer code and its own message field; getMessage returns
 * that field rather than the Throwable message, since the constructor passes nothing to the
 * superclass.
 */
package com.meituan.msc.dev.devtools.debugger.utils;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;

public class CommonException extends Throwable {
    static {
        Paladin.record(-760170067897845824L);
    }

    public final int code;
    public final String message;

    public CommonException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    @Nullable
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "CommonException{" + "code=" + code + ", message='" + message + '\'' + '}';
    }
}
