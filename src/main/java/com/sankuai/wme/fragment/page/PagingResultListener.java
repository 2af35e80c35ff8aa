/*
 * Receives a paging load outcome as a result code, the load type and a more-data flag.
 */
package com.sankuai.wme.fragment.page;

public interface PagingResultListener {
    void onPagingLoadResult(int code, PagingLoader.PagingLoadType type, boolean hasMore);
}
