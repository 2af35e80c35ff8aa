package com.meituan.banma.errand.quickpublish.view;

/**
 * Pages a LoadMoreListView: whether another page exists and loading it.
 */
public interface LoadMoreListener {
    boolean hasMore();

    void onLoadMore();
}
