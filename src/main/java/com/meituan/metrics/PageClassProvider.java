package com.meituan.metrics;

/**
 * A container page that reports the class of the page it hosts as its page name.
 */
public interface PageClassProvider {
    Class getPageClass();
}
