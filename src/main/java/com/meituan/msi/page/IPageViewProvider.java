package com.meituan.msi.page;

/**
 * Provides the views MSI components create on a page.
 */
public interface IPageViewProvider {
}
