package com.meituan.crashreporter;

/**
 * A container page that names the class of the page it hosts, for crash reports and page names.
 */
public interface CrashPageProvider {
    Class getPageClass();
}
