/*
 * Callback that receives an integer level and the exception being reported.
 */
package com.meituan.banma.base.common.utils.exception;

public interface ExceptionListener {
    void onException(int i, Exception exc);
}
