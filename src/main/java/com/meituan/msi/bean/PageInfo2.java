package com.meituan.msi.bean;

/**
 * Information about a container page, passed along with page lifecycle events.
 */
public class PageInfo2 {
}
