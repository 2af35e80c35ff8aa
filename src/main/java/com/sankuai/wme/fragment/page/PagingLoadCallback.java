/*
 * Single-method callback that receives a paging load's type, more-data flag, first-load flag and
 * offset.
 */
package com.sankuai.wme.fragment.page;

public interface PagingLoadCallback {

    void onPagingLoad(PagingLoader.PagingLoadType type, boolean hasMore, boolean isFirstLoad, int offset);
}
