package com.meituan.msi.page;

/**
 * The container (activity or fragment host) a page lives in ({@link IPage#getPageContainer()}).
 */
public interface PageContainer {
}
