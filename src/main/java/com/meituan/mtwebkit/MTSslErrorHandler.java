package com.meituan.mtwebkit;

/**
 * Answers an SSL error: proceed loads the page anyway, cancel stops it.
 */
public abstract class MTSslErrorHandler {
    public abstract void proceed();

    public abstract void cancel();
}
