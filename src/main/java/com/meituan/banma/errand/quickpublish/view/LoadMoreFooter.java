package com.meituan.banma.errand.quickpublish.view;

/**
 * The footer of a LoadMoreContainer, told about the container's loading state.
 */
public interface LoadMoreFooter {
    void attach(LoadMoreContainer container);

    void detach();

    void onLoading();

    /** Loading ended; hasMore tells whether a further page can be loaded. */
    void complete(boolean hasMore);

    void onChildrenChanged();

    void setLoadMoreEnabled(boolean enabled);
}
