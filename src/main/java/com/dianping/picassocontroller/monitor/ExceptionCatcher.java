/*
 * Callback contract through which code receives an Exception to handle.
 */
package com.dianping.picassocontroller.monitor;

/**
 * 异常回调
 */
public interface ExceptionCatcher {
    public abstract void onException(Exception e);
}
