package com.sankuai.wme.fragment.page;

/**
 * Loads one page for a PagingLoader: page (or cursor), load type and whether more pages were
 * expected. Owners implement it under one of the names below; the loader's call reaches it
 * through onPagingLoadResult.
 */
public interface PagingListener extends PagingResultListener {

    default void onLoad(int page, PagingLoader.PagingLoadType type, boolean hasMore) {
    }

    default void loadPage(int page, PagingLoader.PagingLoadType type, boolean hasMore) {
    }

    default void onLoadPage(int page, PagingLoader.PagingLoadType type, boolean hasMore) {
    }

    default void onPageLoad(int page, PagingLoader.PagingLoadType type, boolean hasMore) {
    }

    @Override
    default void onPagingLoadResult(int page, PagingLoader.PagingLoadType type, boolean hasMore) {
        onLoad(page, type, hasMore);
        loadPage(page, type, hasMore);
        onLoadPage(page, type, hasMore);
        onPageLoad(page, type, hasMore);
    }
}
