package com.meituan.msi.page;

/**
 * Listens to a view MSI created on a page.
 */
public interface IViewListener {
}
