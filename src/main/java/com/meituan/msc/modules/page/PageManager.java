package com.meituan.msc.modules.page;

/**
 * The page stack of a runtime in the older page model (the "legacy page" that containers and page
 * controllers hand out).
 */
public class PageManager {
}
