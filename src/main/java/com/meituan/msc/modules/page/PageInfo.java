package com.meituan.msc.modules.page;

/**
 * What identifies one page: its id and its path with query.
 */
public class PageInfo {
    public int pageId;
    public String pagePath;
}
