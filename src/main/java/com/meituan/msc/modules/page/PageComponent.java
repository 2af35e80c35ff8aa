package com.meituan.msc.modules.page;

/**
 * Marks a part of a page (the page itself, its view or its renderer holder).
 */
public interface PageComponent {
}
