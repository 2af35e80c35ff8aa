/*
 * An unchecked exception carrying only a message, thrown by BasicAdapter when a required
 * dependency is null.
 */
package com.meituan.fd.xiaodai.adapter.exception;

import android.support.annotation.Keep;

/**
 * 如果未初始化 会异常
 */
@Keep
public class NonNullException extends RuntimeException {
    public NonNullException(String msg) {
        super(msg);
    }
}
